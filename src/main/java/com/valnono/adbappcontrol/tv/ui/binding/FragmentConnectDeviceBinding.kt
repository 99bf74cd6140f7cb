package com.valnono.adbappcontrol.tv.ui.binding

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/**
 * Views of fragment_connect_device, the TV's shell console (ConsoleFragment), in the order
 * ConsoleFragment.onCreateView passes them. The ids come from the layout's first use as a
 * "connect a device" screen; the comments say what each view is in the console.
 */
class FragmentConnectDeviceBinding(
    @JvmField val root: ConstraintLayout,
    /** Runs the typed command; disabled while a command runs. */
    @JvmField val btnBack: MaterialButton,
    /** Lists the commands typed before, to pick one into the input. */
    @JvmField val btnConnect: MaterialButton,
    /** Marks the list screen's view model ready; focusing it shows txtDeviceNote. */
    @JvmField val btnScanQr: MaterialButton,
    /** The command input. */
    @JvmField val commandInput: EditText,
    /** Holds the run button; hidden while a command runs. */
    @JvmField val btnWrapper: FrameLayout,
    /** Shown while a command runs. */
    @JvmField val connectProgress: ProgressBar,
    /** Scrolls the command log; its background shows whether it has the focus. */
    @JvmField val instructionsContainer: ScrollView,
    /** A note on btnScanQr, shown while that button has the focus. */
    @JvmField val txtDeviceNote: TextView,
    /** The command log: each command and its output. */
    @JvmField val logText: TextView,
)
