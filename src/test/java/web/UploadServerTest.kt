package web

import android.Manifest
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.widget.TextView
import app.appcontrol.DeviceUtils
import app.control.SettingsStore
import app.session.SessionState
import com.valnono.adbappcontrol.tv.core.installer.AdbApkInstaller
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.valnono.adbappcontrol.tv.R
import com.valnono.adbappcontrol.tv.buildApk
import com.valnono.adbappcontrol.tv.settle
import com.valnono.adbappcontrol.tv.settleUntil
import com.valnono.adbappcontrol.tv.showAppList
import com.valnono.adbappcontrol.tv.startDevice
import com.valnono.adbappcontrol.tv.startServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBitmap
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import javax.imageio.ImageIO

/**
 * Upload from a phone: the install menu's second entry starts the TV's web server and shows its
 * code; a phone's browser then talks to that server.
 */
@RunWith(RobolectricTestRunner::class)
class UploadServerTest {
    @get:Rule
    val phone = TemporaryFolder()
    private val adbd = startDevice()
    private val api = startServer()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        DeviceUtils.resetUploaderSettings()
        api.close()
        adbd.close()
    }

    /** The install menu's "from a phone" entry on the app list. */
    private fun startUpload() {
        // the TV's network: the phone reaches it on loopback
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setLinkProperties(connectivity.activeNetwork, LinkProperties().apply { addLinkAddress(LinkAddress("127.0.0.1/8")) })
        SessionState.codeFragment = null
        SessionState.progressFragment = null
        val list = showAppList(adbd)
        settle(1000)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        list.binding.buttonInstall.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_select_all))
    }

    /** The TV's code screen, as a phone reads it from the QR code: the server's address. */
    private fun openCodeScreen(): String {
        startUpload()
        assertTrue(settleUntil { SessionState.codeFragment?.isResumed == true })
        val code = SessionState.codeFragment!!.binding
        assertTrue(code.codeText.text.matches(Regex("[0-9]{6}")))
        val png = Shadow.extract<ShadowBitmap>((code.qrImage.drawable as BitmapDrawable).bitmap).createdFromBytes
        val image = ImageIO.read(ByteArrayInputStream(png))
        val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
        val bitmap = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels)))
        return QRCodeReader().decode(bitmap, mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    private fun segment(hidden: String) = URLEncoder.encode(hidden, "UTF-8").replace("+", "%20")

    private fun request(url: String, contentType: String? = null, body: ByteArray? = null): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", contentType)
            connection.outputStream.use { it.write(body) }
        }
        return connection.inputStream.use { String(it.readAllBytes()) }
    }

    /** The upload page's POST: each file in a multipart form field of its own. */
    private fun upload(base: String, vararg files: Pair<String, ByteArray>): String {
        val boundary = "----phone" + System.nanoTime()
        val body = ByteArrayOutputStream()
        files.forEachIndexed { i, (name, bytes) ->
            body.write("--$boundary\r\nContent-Disposition: form-data; name=\"apk$i\"; filename=\"$name\"\r\nContent-Type: application/vnd.android.package-archive\r\n\r\n".toByteArray())
            body.write(bytes)
            body.write("\r\n".toByteArray())
        }
        body.write("--$boundary--\r\n".toByteArray())
        return request("$base/${segment(UPLOAD)}", "multipart/form-data; boundary=$boundary", body.toByteArray())
    }

    private fun resultMessage() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() ?: ""

    @Test
    fun phoneUploadsAnApkThatTheTvInstalls() {
        val base = openCodeScreen()
        assertTrue(base.startsWith("http://127.0.0.1:"))
        request(base)
        assertTrue(settleUntil { SessionState.progressFragment?.isResumed == true })
        val progress = SessionState.progressFragment!!.binding
        assertTrue("type=\"file\"" in request("$base/${segment(INSTALL)}"))
        val apk = buildApk("com.example.phoneapp", phone.root)
        assertEquals("OK", upload(base, apk.name to apk.readBytes()))
        settleUntil { adbd.device.packages["com.example.phoneapp"] != null }
        settle(2000)
        assertEquals(app.getString(R.string.progress_receiving), progress.progressText.text.toString())
        assertEquals(4, progress.progressBar.progress)
        assertEquals("ENABLED", adbd.device.packages["com.example.phoneapp"]?.state)
        // the upload is deleted once installed
        assertFalse(File(app.getExternalFilesDir(null), apk.name).exists())

        // "Send more files" on the success page: a second file shows and installs like the first
        assertTrue(settleUntil { !AdbApkInstaller.running })
        assertTrue("type=\"file\"" in request("$base/${segment(INSTALL)}"))
        assertTrue(settleUntil { SessionState.progressFragment?.isResumed == true && SessionState.progressFragment!!.binding !== progress })
        val second = buildApk("com.example.secondapp", phone.root)
        assertEquals("OK", upload(base, second.name to second.readBytes()))
        assertTrue(settleUntil { adbd.device.packages["com.example.secondapp"] != null })
    }

    @Test
    fun refusesAFileThatIsNoApk() {
        val base = openCodeScreen()
        // before the phone has opened the session's page, uploads are ignored
        assertEquals("", upload(base, "early.apk" to "x".toByteArray()))
        request(base)
        assertTrue(settleUntil { SessionState.progressFragment?.isResumed == true })
        assertEquals("OK", upload(base, "notes.txt" to "hello".toByteArray()))
        settleUntil { resultMessage().endsWith("\nnotes.txt") }
        assertFalse(File(app.getExternalFilesDir(null), "notes.txt").exists())
        assertTrue(resultMessage(), resultMessage().endsWith("\nnotes.txt"))
        assertEquals("ok", request(base.substringBeforeLast('/') + "/" + segment(TEST)))
        assertTrue("404 NOT FOUND" in request("$base/nothing-here"))
    }

    @Test
    fun saysSoWhenTheMakersServerGivesNoSettings() {
        // the maker's server does not answer
        SettingsStore.putSetting("server", "http://127.0.0.1:1/")
        startUpload()
        assertTrue(settleUntil { resultMessage() == app.getString(R.string.proceed_learning) })
        assertEquals(null, SessionState.codeFragment)
    }

    @Test
    fun consoleRunsAPostedCommandAndShowsItsOutput() {
        val base = openCodeScreen()
        val page = request("$base/${segment(CONSOLE)}", "application/x-www-form-urlencoded",
            "cmd=${URLEncoder.encode("getprop ro.product.model", "UTF-8")}".toByteArray())
        assertTrue(page, "getprop ro.product.model</span><br><span style=\"font-weight: normal;\">Sample TV 4K" in page)
        assertTrue(page, "<option value=\"getprop ro.product.model\">" in request("$base/${segment(CONSOLE)}"))
    }

    companion object {
        // the routes' hidden names, as the app names them
        const val INSTALL = "aW5 zd GF sb A= ="
        const val UPLOAD = "dXB sb 2F k"
        const val CONSOLE = "Y29 uc 29 sZ Q= ="
        const val TEST = "dGV zd A= ="
    }
}
