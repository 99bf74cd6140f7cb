/*
 * Clears the console's command input and moves focus to the back button after 100 ms. After
 * another second, it either asks whether to disconnect wireless ADB in an OK/Cancel dialog handled
 * by ListResultHandler with code 1, or, while still connecting, clicks back at once.
 */
package app.tv.listeners

import app.billing.ui.DialogButtons
import app.billing.ui.ResourceLabels
import app.dialog.ConfirmDialog
import com.valnono.adbappcontrol.tv.R
import kotlinx.coroutines.delay

suspend fun confirmCoroutine(fragment: ConsoleFragment) {
    fragment.binding.commandInput.text = null
    delay(100)
    fragment.binding.btnBack.requestFocus()
    delay(1000)
    if (!fragment.isConnecting) {
        ConfirmDialog(
            title = ResourceLabels.string(R.string.disconnect_wireless_adb),
            message = ResourceLabels.string(R.string.disconnect_adb),
            buttons = DialogButtons.OkCancel,
            listener = ListResultHandler(fragment, 1)
        ).show()
    } else {
        fragment.binding.btnBack.performClick()
    }
}
