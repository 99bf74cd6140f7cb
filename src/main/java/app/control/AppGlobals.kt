package app.control

import android.content.Context
import android.view.Window

/** The application context and the main window, set by the activities when they start. */
object AppGlobals {
    lateinit var application: Context

    var window: Window? = null
}
