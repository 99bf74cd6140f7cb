package com.valnono.adbappcontrol.tv.ui.binding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/**
 * Views of dialog_auth_info (the licence information screen, AuthInfoFragment), in the order
 * AuthInfoFragment.onCreateView passes them.
 */
class AuthInfoBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val authInfoButton: MaterialButton,
    /** Holds deviceText; shown when the licence reports registered devices. */
    @JvmField val authInfoLayout: LinearLayout,
    /** The licence text. */
    @JvmField val titleText: TextView,
    /** Devices in use and the limit. */
    @JvmField val deviceText: TextView,
)
