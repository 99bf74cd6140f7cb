package app.tv.listeners

import android.view.animation.AnimationUtils
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment
import kotlinx.coroutines.delay

suspend fun AppListFragment.loadAndStartAnimation() {

    val animation = AnimationUtils.loadAnimation(context, 2130772016)

    // The animation is loaded first and started 250 ms later.
    delay(250)

    binding.animatedView.startAnimation(animation)
}
