package app.download

import android.os.Environment
import app.control.SettingsStore
import com.valnono.adbappcontrol.tv.core.HttpController
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpStatusCode
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads the update APK into the Downloads folder as "adb-tv-latest_<install id>.apk", the name
 * the installer and the clean-up look for. [attempts] is how many times a failed download is tried.
 */
class FileDownloader(private val attempts: Int) {

    /** The file name written, or null when no attempt got the whole file. */
    suspend fun download(url: String): String? = withContext(Dispatchers.IO) {
        val file = updateApk()
        val fileName = file.name
        repeat(maxOf(attempts, 1)) {
            try {
                val response = HttpController.client.get(url)
                if (response.status == HttpStatusCode.OK) {
                    file.parentFile?.mkdirs()
                    response.bodyAsChannel().toInputStream().use { input ->
                        file.outputStream().use { output -> input.copyTo(output) }
                    }
                    return@withContext fileName
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Nothing half-written is left for the installer.
            if (file.exists()) {
                file.delete()
            }
        }
        null
    }

    companion object {
        /** The update APK in the Downloads folder. */
        @JvmStatic
        fun updateApk(): File {
            val installId = SettingsStore.getSetting("ii")?.split('-')?.firstOrNull() ?: ""
            return File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "adb-tv-latest_$installId.apk")
        }
    }
}
