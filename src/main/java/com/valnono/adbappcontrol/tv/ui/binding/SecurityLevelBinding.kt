package com.valnono.adbappcontrol.tv.ui.binding

import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of fragment_security_level: the three level buttons, the chosen level and Apply. */
class SecurityLevelBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnApply: Button,
    @JvmField val btnBasic: Button,
    @JvmField val btnMedium: Button,
    @JvmField val btnHigh: Button,
    @JvmField val txtSelection: TextView,
)
