package app.appcontrol

import android.app.ActivityManager
import android.content.Context
import android.view.accessibility.AccessibilityManager
import app.billing.MemSize
import app.control.AppGlobals
import com.valnono.adbappcontrol.tv.core.models.UploaderSettings

/**
 * Queries and settings of the TV: its accessibility state, its memory, and the phone-upload
 * server the uploader settings describe.
 */
object DeviceUtils {
    /** The upload server's owner while a server runs. */
    private var uploadServer: ViewModelContext? = null

    /** Whether accessibility (a screen reader or another service) is on. */
    @JvmStatic
    val accessibilityEnabled: Boolean
        get() {
            val manager = AppGlobals.application.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            return manager?.isEnabled == true
        }

    /**
     * The TV's memory in kB as the system reports it: the total, and what is in use (the total
     * less what is available).
     */
    @JvmStatic
    fun readMemSize(): MemSize {
        val info = ActivityManager.MemoryInfo()
        (AppGlobals.application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return MemSize((info.totalMem / 1024).toInt(), ((info.totalMem - info.availMem) / 1024).toInt())
    }

    /**
     * Starts the upload server the settings describe, in place of any earlier one: on their
     * port, with the pages under their guid; uploads go to the app's external files folder,
     * where the TV's shell can read them to install.
     */
    @JvmStatic
    fun applyUploaderSettings(settings: UploaderSettings, viewModel: AppListViewModel) {
        resetUploaderSettings()
        val context = AppGlobals.application.applicationContext
        val uploadDir = (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath
        val owner = ViewModelContext(context, viewModel)
        owner.startServer(settings.guid, settings.port.toInt(), uploadDir)
        uploadServer = owner
    }

    /** Stops the upload server, if one runs. */
    @JvmStatic
    fun resetUploaderSettings() {
        uploadServer?.stopServer()
        uploadServer = null
    }
}
