package com.valnono.adbappcontrol.tv.ui.binding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Views of fragment_setup (the ADB setup wizard, SetupFragment). SetupFragment.onCreateView looks
 * the views up and assigns them one by one.
 */
class SetupBinding(
    @JvmField val root: View,
) {
    /** Runs the next step. */
    lateinit var primaryButton: Button
    /** Opens the video guide. */
    lateinit var secondaryButton: Button
    /** Shown while the last step checks the connection. */
    lateinit var progressBar: ProgressBar
    lateinit var step1Text: TextView
    lateinit var step2Text: TextView
    lateinit var step3Text: TextView
    lateinit var step4Text: TextView
    lateinit var statusText: TextView
    /** Shown once step 1 is done (holds step 2). */
    lateinit var step1Layout: LinearLayout
    /** Shown once step 2 is done (holds step 3). */
    lateinit var step2Layout: LinearLayout
    /** Shown once step 3 is done (holds step 4). */
    lateinit var step3Layout: LinearLayout
    lateinit var pixelHintText: TextView
}
