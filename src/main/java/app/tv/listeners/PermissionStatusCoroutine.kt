package app.tv.listeners

import android.content.Context
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import kotlinx.coroutines.delay
import com.valnono.adbappcontrol.tv.R

// Marks the current setup step as done and moves the UI to the next one
internal suspend fun SetupFragment.permissionStatusCoroutine() {
    // currentStep picks the step to mark, and it is read after the 100 ms pause rather than at
    // launch.
    delay(100)
    when (currentStep) {
        1 -> {
            binding.step1Text.setBackgroundTintList(
                ContextCompat.getColorStateList(requireContext(), R.color.setup_step_done)
            )
            binding.step1Layout.visibility = View.VISIBLE
            binding.primaryButton.text = resources.getString(R.string.setup_button_developer)
            if (SetupFragment.isFireTv()) {
                binding.pixelHintText.text = getString(R.string.setup_pixel_hint)
            }
        }
        2 -> {
            // Step 2 passes when isDeveloperModeEnabled() is true or once fireTvWarningShown is set. A failed
            // check sets that flag when isFireTv() holds, so the next try passes.
            if (appPermissionManager.isDeveloperModeEnabled() || fireTvWarningShown) {
                binding.step2Text.setBackgroundTintList(
                    ContextCompat.getColorStateList(requireContext(), R.color.setup_step_done)
                )
                binding.step2Layout.visibility = View.VISIBLE
                binding.primaryButton.text = resources.getString(R.string.setup_button_debugging)
            } else {
                if (SetupFragment.isFireTv()) {
                    fireTvWarningShown = true
                }
                // Undo the increment so this same step is checked again next time.
                currentStep--
            }
        }
        3 -> {
            // Reads the global adb_enabled setting, and a missing value counts as 0, which means
            // disabled.
            val enabled = Settings.Secure.getInt(
                (appPermissionManager.target as Context).contentResolver,
                "adb_enabled",
                0
            )
            if (enabled != 0) {
                binding.step3Text.setBackgroundTintList(
                    ContextCompat.getColorStateList(requireContext(), R.color.setup_step_done)
                )
                binding.step3Layout.visibility = View.VISIBLE
                binding.primaryButton.text = resources.getString(R.string.setup_button_check)
            } else {
                // Stay on step 3 until the setting reads nonzero.
                currentStep--
            }
        }
        4 -> {
            binding.step4Text.setBackgroundTintList(
                ContextCompat.getColorStateList(requireContext(), R.color.setup_step_done)
            )
        }
    }
}
