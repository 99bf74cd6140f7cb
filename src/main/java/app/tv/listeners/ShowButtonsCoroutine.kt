package app.tv.listeners

import kotlinx.coroutines.delay

suspend fun ConnectFragment.showButtons() {

    // The button is made visible and enabled first, since it must be focusable later.
    binding.buttonsLayout.setVisibility(0)

    binding.connectButton.setEnabled(true)

    // 8 is View.GONE.
    binding.progressView.setVisibility(8)

    delay(100)

    binding.connectButton.requestFocus()
}
