package com.valnono.adbappcontrol.tv.ui.binding

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText

/**
 * Views of activity_screen_aurora (MainActivity), in the order MainActivity.onCreate passes them.
 */
class ScreenBinding(
    @JvmField val root: ConstraintLayout,
    /** The start-up password field. */
    @JvmField val input: TextInputEditText,
    /** Holds the password field; shown while the password is asked. */
    @JvmField val container: FrameLayout,
)
