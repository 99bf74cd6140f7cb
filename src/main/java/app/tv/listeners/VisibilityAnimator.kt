/*
 * After 500 ms, shows txtDeviceNote with spin_rot or hides it with spin_out. Any exception, such
 * as requireContext on a detached fragment or an unset binding, is printed instead of rethrown.
 */
package app.tv.listeners

import android.view.View
import android.view.animation.AnimationUtils
import com.valnono.adbappcontrol.tv.R
import kotlinx.coroutines.delay

suspend fun animateVisibility(visible: Boolean, fragment: ConsoleFragment) {
    delay(500)
    try {
        if (visible) {
            fragment.binding.txtDeviceNote.visibility = View.VISIBLE
            fragment.binding.txtDeviceNote.startAnimation(
                AnimationUtils.loadAnimation(
                    fragment.requireContext(),
                    R.anim.spin_rot
                )
            )
        } else {
            // Visibility is set to GONE before the spin_out animation is started.
            fragment.binding.txtDeviceNote.visibility = View.GONE
            fragment.binding.txtDeviceNote.startAnimation(
                AnimationUtils.loadAnimation(
                    fragment.requireContext(),
                    R.anim.spin_out
                )
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
