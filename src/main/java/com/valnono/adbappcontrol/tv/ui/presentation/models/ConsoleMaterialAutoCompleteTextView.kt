package com.valnono.adbappcontrol.tv.ui.presentation.models

import V1.u_2

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.Keep

@Keep
class ConsoleMaterialAutoCompleteTextView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) : u_2(ctx, attrs) {
    // Suggestions are never shown as a drop-down.
    override fun showDropDown() {
    }
}
