package app.appcontrol

import android.content.Context
import android.view.accessibility.AccessibilityManager
import app.billing.MemSize
import app.control.AppGlobals
import com.valnono.adbappcontrol.tv.core.models.UploaderSettings
import shell.ShellAccess

/**
 * Queries and settings of the TV: its accessibility state, its memory (read through the TV's
 * shell), and the phone-upload server the uploader settings describe.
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
     * The TV's memory in kB from /proc/meminfo: the total, and what is in use (the total less
     * what is available). Both are 0 when the shell gives no answer.
     */
    @JvmStatic
    fun readMemSize(): MemSize {
        val output = ShellAccess.run("cat /proc/meminfo") ?: return MemSize(0, 0)
        val values = HashMap<String, Long>()
        for (line in output.lines()) {
            val parts = line.split(":", limit = 2)
            if (parts.size == 2) {
                parts[1].trim().split(" ").firstOrNull()?.toLongOrNull()?.let { values[parts[0].trim()] = it }
            }
        }
        val total = values["MemTotal"] ?: return MemSize(0, 0)
        val available = values["MemAvailable"]
            ?: ((values["MemFree"] ?: 0L) + (values["Buffers"] ?: 0L) + (values["Cached"] ?: 0L))
        val used = (total - available).coerceAtLeast(0L)
        return MemSize(total.coerceAtMost(Int.MAX_VALUE.toLong()).toInt(), used.coerceAtMost(Int.MAX_VALUE.toLong()).toInt())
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
