/*
 * Puts the setup screen back into a retryable state. It shows the buttons and status, hides
 * progress, steps currentStep back and counts a failed check, then refocuses the primary button
 * after 100 ms.
 */
package app.tv.listeners

import android.view.View
import kotlinx.coroutines.delay

internal suspend fun SetupFragment.showRetryButtons() {
    binding.primaryButton.visibility = View.VISIBLE
    binding.progressBar.visibility = View.GONE
    binding.statusText.visibility = View.VISIBLE
    binding.secondaryButton.visibility = View.VISIBLE
    currentStep--
    packageCheckCount++
    delay(100)
    binding.primaryButton.requestFocus()
}
