package app.device

import android.annotation.SuppressLint
import android.provider.Settings
import app.control.AppGlobals
import app.control.SettingsStore

/** What identifies this device to the licence server. */
object DeviceInfo {
    /**
     * The device's Android id; where the device has none, the installation id ("ii") MainActivity
     * stores at its first start.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(): String {
        val androidId = try {
            Settings.Secure.getString(AppGlobals.application.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            null
        }
        return androidId?.takeIf { it.isNotEmpty() } ?: SettingsStore.getSetting("ii") ?: ""
    }
}
