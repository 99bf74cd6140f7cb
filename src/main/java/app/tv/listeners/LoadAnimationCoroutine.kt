/*
 * Loads the slide_in_top animation, waits 250 ms, then starts it on the fragment's alert label.
 */
package app.tv.listeners

import android.view.animation.AnimationUtils
import com.valnono.adbappcontrol.tv.R
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment
import kotlinx.coroutines.delay

suspend fun AppListFragment.loadAndStartAnimation() {

    val animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_top)

    delay(250)

    binding.alertLabel.startAnimation(animation)
}
