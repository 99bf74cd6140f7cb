package app.ui.actions

import com.valnono.adbappcontrol.tv.ui.binding.ScreenBinding
import kotlinx.coroutines.delay

/** Waits briefly, then focuses the search input and moves the cursor to the start. */
class SearchFocusDelay(
    private val binding: ScreenBinding
) {
    suspend fun run() {
        // After 250 ms, focus moves to the search input and the cursor is placed at the start, not
        // the end.
        delay(250L)
        binding.input.requestFocus()
        binding.input.setSelection(0)
    }
}
