/*
 * Runs the update check in order: it deletes the old APK, parses the remote manifest, then
 * compares the remote version with the built-in one. A newer remote version opens an OK/Cancel
 * dialog whose action starts the download. Otherwise, or when the manifest gave no version, the
 * update flow is finished. Each IO job is joined before the next step, so the comparison sees the
 * fields that parse wrote.
 */
package app.presets.ui

import app.appcontrol.AppListViewModel
import app.billing.ui.DialogButtons
import app.dialog.ConfirmDialog
import app.billing.ui.MessageBoxResult
import web.RouteAction
import app.util.StringCipher
import com.valnono.adbappcontrol.tv.R
import app.billing.Version
import app.control.AppGlobals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Fetches the update manifest and offers a newer version in a dialog. */
class UpdateChecker(
    private val config: UpdateManager,
    private val updateInfo: UpdateManager,
) {
    suspend fun check() {
        CoroutineScope(Dispatchers.IO).launch { (DeleteOldApkJob(2, null) as suspend CoroutineScope.() -> Unit).invoke(this) }.join()
        CoroutineScope(Dispatchers.IO).launch { ManifestParser(updateInfo).parse() }.join()
        val remoteVersion = updateInfo.remoteVersion
        if (remoteVersion != null) {
            val remoteTag = Version.parse(remoteVersion)
            val localTag = Version.parse("1.12")
            // Only a result of exactly 1 counts as newer. An unparsable remote version skips the
            // dialog, and a failed parse of the built-in literal throws.
            if (remoteTag != null && remoteTag.compareVersions(localTag!!) == 1) {
                val downloadAction = UpdateAction(updateInfo, 1)
                val dialog = ConfirmDialog(
                    StringCipher.getFormatted(AppGlobals.application.applicationContext, R.string.GuVerCur, updateInfo.versionDetails ?: "ERROR"),
                    StringCipher.getFormatted(AppGlobals.application.applicationContext, R.string.Text_GuLatFound, updateInfo.remoteVersion ?: "???"),
                    DialogButtons.OkCancel,
                    RouteAction(8, downloadAction) as (MessageBoxResult) -> Unit
                )
                AppListViewModel.showDialog(dialog)
                // The early return skips finishUpdate while the dialog is open.
                return
            }
        }
        updateInfo.finishUpdate()
    }
}
