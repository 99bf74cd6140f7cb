package app.ui.actions

import android.view.View
import com.valnono.adbappcontrol.tv.ui.binding.ScreenBinding
import kotlinx.coroutines.delay

/** Disables the search input and hides the loading overlay after a short delay */
object LoadingOverlayHider {
    suspend fun hideLoadingOverlay(
        binding: ScreenBinding
    ) {
        binding.input.isEnabled = false
        // The input stays disabled after the overlay is hidden. Nothing here re-enables it.
        delay(250)
        binding.container.visibility = View.GONE
    }
}
