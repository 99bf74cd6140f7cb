package app.tv.listeners

import app.dialog.ConfirmDialog
import kotlinx.coroutines.delay

internal suspend fun SetupFragment.ShowWarningCoroutine() {
    delay(200)
    var s = requireContext().getString(2131952103)
    var s2 = requireContext().getString(2131952104)
    ConfirmDialog(s, s2).show()
    // Set after show(), and onSaveInstanceState keeps it so the warning does not repeat.
    noticeShown = true
}
