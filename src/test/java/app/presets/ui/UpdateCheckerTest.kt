package app.presets.ui

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import androidx.appcompat.app.AlertDialog
import app.control.SettingsStore
import com.valnono.adbappcontrol.tv.settle
import com.valnono.adbappcontrol.tv.settleUntil
import com.valnono.adbappcontrol.tv.showAppList
import com.valnono.adbappcontrol.tv.startDevice
import com.valnono.adbappcontrol.tv.startServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import stubs.server.ApiServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpdateCheckerTest {
    private val adbd = startDevice()
    private val app = RuntimeEnvironment.getApplication()
    private var server: ApiServer? = null

    @After
    fun tearDown() {
        server?.close()
        adbd.close()
    }


    /** Shows the list (which starts the update check) and answers OK on the update dialog. */
    private fun acceptOfferedUpdate() {
        val before = ShadowDialog.getLatestDialog()
        showAppList(adbd)
        assertTrue(settleUntil(8000) { ShadowDialog.getLatestDialog() !== before && "1.13" in ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message)?.text.toString() })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun newerVersionIsDownloadedAndHandedToTheInstaller() {
        server = startServer()
        // A TV without the Play Store; its system installer takes content: URIs; the public
        // Download folder lies in external storage, as on a device.
        adbd.device.packages.remove("com.android.vending")
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val installer = ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart")
        shadowOf(app.packageManager).addActivityIfNotPresent(installer)
        shadowOf(app.packageManager).addIntentFilterForActivity(installer,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("content") })
        acceptOfferedUpdate()
        assertTrue(settleUntil(8000) { shadowOf(app).peekNextStartedActivity() != null })
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("content", install.data!!.scheme)
        assertEquals("1.13", SettingsStore.getSetting("uv"))
        val apk = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), install.data!!.lastPathSegment!!)
        assertTrue(apk.length() > 0)
        assertTrue(server!!.requests().any { it.path == "download/adb-tv-1.13.apk" })
    }

    @Test
    fun withThePlayStoreTheStorePageOpensInstead() {
        server = startServer()
        acceptOfferedUpdate()
        assertTrue(settleUntil(8000) { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals("market://details?id=" + app.packageName, shadowOf(app).nextStartedActivity.dataString)
        assertFalse(server!!.requests().any { it.path.startsWith("download/") })
    }

    @Test
    fun sameVersionOffersNothingAndRemovesAnUnfinishedDownload() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        SettingsStore.putSetting("ii", "abc-123")
        val partial = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "adb-tv-latest_abc.apk")
        partial.parentFile!!.mkdirs()
        partial.writeText("PK")
        val data = File(app.cacheDir, "server").apply { mkdirs() }
        File("stubs/server").listFiles()!!.filter { it.name.endsWith(".json") }.forEach { it.copyTo(File(data, it.name), true) }
        File(data, "update.json").writeText(File("stubs/server/update.json").readText().replace("\"1.13\",", "\"1.12\","))
        server = ApiServer(data).also { SettingsStore.putSetting("server", it.address()) }
        showAppList(adbd)
        assertTrue(settleUntil(8000) { server!!.requests().any { it.path == "main/info-messages/en" } })
        settle(500)
        assertEquals(listOf("main/update-manifest", "main/info-messages/en"), server!!.requests().map { it.path })
        assertFalse(partial.exists())
    }
}
