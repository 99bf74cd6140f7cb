package app.tv.listeners

import app.dialog.ConfirmDialog
import kotlinx.coroutines.delay
import com.valnono.adbappcontrol.tv.R

internal suspend fun SetupFragment.ShowWarningCoroutine() {
    delay(200)
    var s = requireContext().getString(R.string.warning_title)
    var s2 = requireContext().getString(R.string.warning_message)
    ConfirmDialog(s, s2).show()
    // Set after show(), and onSaveInstanceState keeps it so the warning does not repeat.
    noticeShown = true
}
