/*
 * Downloads bytes from a URL with HttpController's shared client and decodes them into a Bitmap.
 * It returns null if the download fails or nothing decodes.
 */
package app.control

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.valnono.adbappcontrol.tv.core.HttpController
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.launch

object BitmapLoader {
    /**
     * The get runs as a job on HttpController.scope, and the join suspends the caller until it
     * finishes.
     */
    suspend fun loadBitmap(url: String): Bitmap? {
        return try {
            var bytes: ByteArray? = null
            HttpController.scope.launch {
                try {
                    val resp = HttpController.client.get(url)
                    bytes = resp.body<ByteArray>()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }.join()
            // Null bytes from a failed request return null without decoding. decodeByteArray
            // itself returns null for data it cannot decode.
            bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
