/*
 * Runs "pm list packages" through ShellAccess to check that shell access works, then either
 * finishes setup or shows the retry or failure UI. A good result marks first start done and calls
 * verifyAuth. A bad result shows the retry buttons, which count the failure.
 */
package app.tv.listeners

import shell.ShellAccess

import app.dialog.ConfirmDialog
import app.billing.ui.DialogButtons
import app.control.SettingsStore
import web.RouteAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.valnono.adbappcontrol.tv.R

// Verifies that package listing works before finishing the setup
internal suspend fun SetupFragment.checkPackagesCoroutine() {
    try {
        var packagesOutput = ShellAccess.run(10000, context, "pm list packages")
        // This is checked after the shell call. The third failure brings the count to 3, so the
        // fourth attempt still runs the command and then shows this dialog.
        if (packageCheckCount >= 3) {
            var title = resources.getString(R.string.adb_check_failed_title)
            var message = resources.getString(R.string.adb_check_failed_message)
            var buttons = DialogButtons.OkCancel
            var routeAction = RouteAction(3, this)
            ConfirmDialog(title, message, buttons, routeAction).show()
            delay(1000)
            return
        }
        if (packagesOutput == null || !packagesOutput.startsWith("package:")) {
            CoroutineScope(Dispatchers.Main).launch {
                showRetryButtons()
            }
            return
        }
        delay(1000)
        try {
            SettingsStore.markFirstStartDone()
            // This has its own try, so an error in verifyAuth is logged without reaching the outer
            // handler.
            mainActivity.verifyAuth()
        } catch (e: Exception) { e.printStackTrace() }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
