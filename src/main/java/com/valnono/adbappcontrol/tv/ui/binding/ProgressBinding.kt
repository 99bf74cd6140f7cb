package com.valnono.adbappcontrol.tv.ui.binding

import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of activity_progress, the upload progress screen (ProgressFragment), in the order
 * ProgressFragment.onCreateView passes them.
 */
class ProgressBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val cancelButton: Button,
    @JvmField val progressBar: ProgressBar,
    @JvmField val progressText: TextView,
)
