package com.valnono.adbappcontrol.tv.ui.binding

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of fragment_tip (the waiting screen TipFragment shows while a job runs), in the order
 * TipFragment.onCreateView passes them.
 */
class TipBinding(
    @JvmField val root: ConstraintLayout,
    /** Holds tipText; shown once the job waits for the progress to finish. */
    @JvmField val tipLayout: LinearLayout,
    @JvmField val progressBar: ProgressBar,
    /** The session's title. */
    @JvmField val titleText: TextView,
    /** The session's caption (e.g. the app being changed). */
    @JvmField val captionText: TextView,
    /** A tip shown under the caption. */
    @JvmField val subtitleText: TextView,
    @JvmField val footerText: TextView,
    /** Takes the focus, so key presses stay on this screen. */
    @JvmField val focusHolder: TextView,
    @JvmField val tipText: TextView,
)
