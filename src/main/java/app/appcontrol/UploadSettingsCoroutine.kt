/*
 * Builds a payload, requests uploader settings, applies them and passes them to the handler. Any
 * failure reloads the apps, resets the uploader settings and shows a dialog.
 */
package app.appcontrol

import app.install.SettingsClient
import app.tv.listeners.AppListActionHandler
import com.valnono.adbappcontrol.tv.R
import app.dialog.ConfirmDialog
import app.util.StringCipher

internal suspend fun AppListViewModel.uploadSettingsCoroutine(handler: AppListActionHandler) {
    try {
        // A null payload or a null settings response throws through !! and lands in the catch
        // path.
        val payload = SettingsClient.createPayload(AppListViewModel.getAppContext())!!
        val settings = SettingsClient.requestSettings(payload, ready)!!
        DeviceUtils.applyUploaderSettings(settings, this)
        handler.invoke(settings)
    } catch (ex: Exception) {
        ex.printStackTrace()
        reloadApps()
        DeviceUtils.resetUploaderSettings()
        AppListViewModel.showDialog(
            ConfirmDialog(
                StringCipher.getString(AppListViewModel.getAppContext(), R.string.proceed_learning)
            )
        )
    }
}
