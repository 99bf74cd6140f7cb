/*
 * Autocomplete text field whose drop-down can never open. Typing and filtering behave as in
 * MaterialAutoCompleteTextView. @JvmOverloads supplies the (Context) and (Context, AttributeSet)
 * constructors used for XML inflation.
 */
package com.valnono.adbappcontrol.tv.ui.presentation.models

import com.google.android.material.textfield.MaterialAutoCompleteTextView

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.Keep

@Keep
class ConsoleMaterialAutoCompleteTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MaterialAutoCompleteTextView(context, attrs) {
    // Suggestions are never shown as a drop-down.
    override fun showDropDown() {
    }
}
