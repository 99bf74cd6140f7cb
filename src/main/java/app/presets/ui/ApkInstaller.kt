/*
 * Downloads the update package, saves the remote version, then opens the APK in the public
 * Downloads folder with the system installer through a content URI. If the download fails, it ends
 * the update flow instead. In both cases it refreshes the notifier on the main thread without
 * waiting for it.
 */
package app.presets.ui

import android.content.Intent
import android.os.Environment
import androidx.core.content.FileProvider
import app.control.SettingsStore
import app.download.FileDownloader
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Downloads the update APK and launches its install intent. */
class ApkInstaller(
    private val updateInfo: UpdateManager,
) {
    suspend fun install() {
        // A null result means the download failed. The returned name is only checked for null, and
        // the file opened below is built from the install id.
        val fileName = FileDownloader(1).download(updateInfo.downloadUrl as String)
        if (fileName != null) {
            SettingsStore.putSetting("uv", updateInfo.remoteVersion ?: "1.0")
            val context = updateInfo.context
            // The install id is the part of the "ii" setting before the first dash: "abc-123"
            // gives "abc" and the file adb-tv-latest_abc.apk.
            val installId = SettingsStore.getSetting("ii")?.split('-')?.firstOrNull() ?: ""
            val apk = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "adb-tv-latest_$installId.apk"
            )
            if (apk.exists()) {
                val uri = FileProvider.getUriForFile(context, "com.valnono.adbappcontrol.tv.provider", apk)
                // NEW_TASK lets startActivity run from a context that need not be an activity. The
                // read grant lets the installer open the content URI.
                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // The intent is started only if some activity resolves it, so a missing handler
                // does not throw.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            }
        } else {
            updateInfo.finishUpdate()
        }
        updateInfo.notifier?.let { notifier ->
            CoroutineScope(Dispatchers.Main).launch { (RefreshJob(notifier, null) as suspend CoroutineScope.() -> Unit).invoke(this) }
        }
    }

}
