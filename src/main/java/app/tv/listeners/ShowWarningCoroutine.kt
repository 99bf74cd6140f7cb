/*
 * After a 200 ms pause, shows the warning dialog and sets noticeShown. Once that flag is saved,
 * onViewCreated does not show the dialog again.
 */
package app.tv.listeners

import app.dialog.ConfirmDialog
import kotlinx.coroutines.delay
import com.valnono.adbappcontrol.tv.R

internal suspend fun SetupFragment.showWarningCoroutine() {
    delay(200)
    var title = requireContext().getString(R.string.warning_title)
    var message = requireContext().getString(R.string.warning_message)
    ConfirmDialog(title, message).show()
    noticeShown = true
}
