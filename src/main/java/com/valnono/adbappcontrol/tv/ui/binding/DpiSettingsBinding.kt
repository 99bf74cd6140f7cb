package com.valnono.adbappcontrol.tv.ui.binding

import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of fragment_dpi_settings (DpiSettingsFragment), in the order its onCreateView passes them.
 */
class DpiSettingsBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val applyButton: Button,
    /** Opens the quick-set menu of common resolutions. */
    @JvmField val quickSetButton: Button,
    @JvmField val resetButton: Button,
    /** "Calibrated": the density follows the entered width and height. */
    @JvmField val calibratedCheckBox: CheckBox,
    /** The density (dpi) field; computed when calibrated. */
    @JvmField val resultField: EditText,
    @JvmField val widthField: EditText,
    @JvmField val heightField: EditText,
    /** Shown while the entered values are out of range. */
    @JvmField val warningText: TextView,
)
