package com.valnono.adbappcontrol.tv.ui.binding

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of dialog_confirm (the licence screen, SetupFragment2), in the order
 * SetupFragment2.onCreateView passes them.
 */
class ConfirmDialogBinding(
    @JvmField val root: ConstraintLayout,
    /** Enter an activation code. */
    @JvmField val primaryButton: Button,
    /** Buy the licence on Google Play; shows the price once it is known. */
    @JvmField val secondaryButton: Button,
    @JvmField val contentLayout: LinearLayout,
    /** Shown while the store is asked. */
    @JvmField val loadingLayout: LinearLayout,
    @JvmField val titleText: TextView,
    @JvmField val messageText: TextView,
)
