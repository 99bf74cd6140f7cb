package app.tv.listeners

import kotlinx.coroutines.delay

suspend fun ConnectFragment.showButtons() {

    // The button is made visible and enabled first, since it must be focusable later.
    binding.btnWrapper.setVisibility(0)

    binding.btnBack.setEnabled(true)

    // 8 is View.GONE.
    binding.connectProgress.setVisibility(8)

    delay(100)

    binding.btnBack.requestFocus()
}
