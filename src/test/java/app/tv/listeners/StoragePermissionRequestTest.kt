package app.tv.listeners

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import com.valnono.adbappcontrol.tv.showAppList
import com.valnono.adbappcontrol.tv.startDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.device.Adbd
import com.valnono.adbappcontrol.tv.R

@RunWith(RobolectricTestRunner::class)
class StoragePermissionRequestTest {
    private lateinit var adbd: Adbd

    @After
    fun close() = adbd.close()

    @Test
    fun grantedPermissionRunsTheWaitingJobAndARefusalShowsTheAlert() {
        adbd = startDevice()
        val list = showAppList(adbd)
        val main = list.getMainActivity()
        val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // USB install: the scan of the USB storage waits for the permission, then lists its APKs (or none)
        StoragePermissionRequest(list, 1).invoke()
        assertEquals(112, shadowOf(main).lastRequestedPermission.requestCode)
        main.onRequestPermissionsResult(112, storage, intArrayOf(PackageManager.PERMISSION_GRANTED))
        awaitDialog(main.getString(R.string.apk_search_message))
        assertEquals(null, main.permissionCallback)

        StoragePermissionRequest(list, 1).invoke()
        main.onRequestPermissionsResult(112, storage, intArrayOf(PackageManager.PERMISSION_DENIED))
        pressOk(main.getString(R.string.permission_denied_title))
        val settings = shadowOf(main.application).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + main.packageName, settings.dataString)
    }
}
