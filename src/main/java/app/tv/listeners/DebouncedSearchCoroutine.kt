/*
 * After a 1500 ms wait, applies the current text as the app list's filter, notifying the selection
 * controller only on change, and opens a command dialog for "###".
 */
package app.tv.listeners

import android.text.Editable
import app.billing.ui.DialogButtons
import app.dialog.ConfirmDialog
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment
import kotlinx.coroutines.delay

internal suspend fun debouncedSearchCoroutine(text: Editable?, fragment: AppListFragment) {
    // The text is read after 1500 ms, so the query is whatever text holds at that moment.
    delay(1500)
    val query = text.toString()
    if (fragment.viewModel.query != query) {
        fragment.viewModel.query = query
        val adapter = fragment.viewModel.selectionController
        adapter.filterState.text = query.lowercase()
        adapter.notifyStateChanged()
    }
    // This is checked even when the query is unchanged, so every run whose text still contains the
    // marker opens the dialog again.
    if (query.contains("###")) {
        fragment.showInputDialog(
            ConfirmDialog(
                "Enter command:",
                "Test",
                DialogButtons.OkCancel,
                AppListActionHandler(fragment, 11)
            )
        )
    }
}
