package com.valnono.adbappcontrol.tv.ui.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of activity_code, the upload code screen (CodeDisplayFragment), in the order
 * CodeDisplayFragment.onCreateView passes them.
 */
class CodeBinding(
    @JvmField val root: ConstraintLayout,
    /** The QR code of the upload address (view id close). */
    @JvmField val qrImage: ImageView,
    /** The code to enter on the phone (view id code). */
    @JvmField val codeText: TextView,
    /** The countdown until the code expires (view id timestamp). */
    @JvmField val countdownText: TextView,
    /** How to use the code; hidden when the QR code is shown (view id code_progress). */
    @JvmField val hintText: TextView,
)
