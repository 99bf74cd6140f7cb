package app.appcontrol

import android.Manifest
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.valnono.adbappcontrol.tv.buildApk
import com.valnono.adbappcontrol.tv.settle
import com.valnono.adbappcontrol.tv.settleUntil
import com.valnono.adbappcontrol.tv.showAppList
import com.valnono.adbappcontrol.tv.startDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File
import com.valnono.adbappcontrol.tv.R

/** Install from USB: the install menu's first entry scans the first storage volume for APK files. */
@RunWith(RobolectricTestRunner::class)
class UsbInstallTest {
    private val adbd = startDevice()
    private val usb = File(adbd.device.root, "storage/1A2B-3C4D")

    @After
    fun tearDown() = adbd.close()

    /** Opens the install menu on the app list and picks "from USB storage"; returns the dialog that follows. */
    private fun scanUsb(): AlertDialog {
        val list = showAppList(adbd)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        list.binding.buttonInstall.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_install_usb))
        settleUntil { ShadowDialog.getLatestDialog() != null }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun AlertDialog.pick(index: Int) = listView.performItemClick(null, index, index.toLong())

    @Test
    fun installsAnApkFoundOnUsbStorage() {
        // a name the shell would split or expand unless the app quotes it
        buildApk("com.example.usbapp", usb).renameTo(File(usb, "My \"App\" \$1.apk"))
        val apks = scanUsb()
        assertEquals(1, apks.listView.count)
        assertEquals("My \"App\" \$1.apk", apks.listView.adapter.getItem(0))
        apks.pick(0)
        settleUntil { adbd.device.packages["com.example.usbapp"] != null }
        settle(1000)
        assertEquals("ENABLED", adbd.device.packages["com.example.usbapp"]?.state)
        // the copy in /data/local/tmp is removed after the install
        assertTrue(File(adbd.device.root, "data/local/tmp").list()!!.isEmpty())
    }

    @Test
    fun reportsAnApkThatDoesNotInstall() {
        File(usb, "broken.apk").writeText("not an apk")
        scanUsb().pick(0)
        // the result lists the file that did not install
        assertTrue(settleUntil { ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)?.text?.endsWith("\nbroken.apk") == true })
    }

    @Test
    fun saysSoWhenTheVolumeHoldsNoApk() {
        File(usb, "movie.mkv").writeText("")
        val notice = scanUsb()
        val message = notice.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.apk_search_message), message)
        assertNull(notice.listView)
    }
}
