package app.session

import android.app.Activity
import app.appcontrol.DeviceUtils
import app.tv.listeners.CodeDisplayFragment
import app.tv.listeners.ProgressFragment

/**
 * What the phone-upload web server and the TV's screens share: the code screen shows the upload
 * code until a phone first opens the upload page, then the progress screen follows the upload.
 */
object SessionState {
    /** Set when a phone has opened the upload page for the code on screen. */
    @JvmField var codeHandled = false

    /** The code screen on show; it registers itself when its view is created. */
    @JvmField var codeFragment: CodeDisplayFragment? = null

    /** The upload progress screen; it registers itself when its view is created. */
    @JvmField var progressFragment: ProgressFragment? = null

    /** Set once files have arrived from the phone. */
    @JvmField var filesUploaded = false

    /** Runs [action] on the activity's main thread. */
    @JvmStatic
    fun runOnUiThread(activity: Activity, action: Function0<*>) {
        activity.runOnUiThread { action.invoke() }
    }

    /** The code ran out before a phone came: the upload server for it is stopped. */
    @JvmStatic
    fun onCodeExpired() {
        if (!codeHandled) {
            DeviceUtils.resetUploaderSettings()
        }
    }
}
