/*
 * Shows the button row, enables Back and hides the connect progress, then focuses Back after 100
 * ms.
 */
package app.tv.listeners

import android.view.View
import kotlinx.coroutines.delay

suspend fun ConsoleFragment.showButtons() {

    binding.btnWrapper.setVisibility(View.VISIBLE)

    binding.btnBack.setEnabled(true)

    binding.connectProgress.setVisibility(View.GONE)

    delay(100)

    binding.btnBack.requestFocus()
}
