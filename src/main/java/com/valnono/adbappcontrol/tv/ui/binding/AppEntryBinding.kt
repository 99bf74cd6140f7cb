package com.valnono.adbappcontrol.tv.ui.binding

import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of activity_apps_entry, the settings screen: dark theme, start-up password, Save. */
class AppEntryBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val saveButton: Button,
    @JvmField val enabledCheckbox: CheckBox,
    @JvmField val nameInput: EditText,
)
