/*
 * Loads the list fade-in animation, waits 250 ms, then starts it on the recycler view of an
 * AppListFragment.
 */
package app.tv.listeners

import android.view.animation.AnimationUtils
import com.valnono.adbappcontrol.tv.R
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment
import kotlinx.coroutines.delay

internal suspend fun AppListFragment.fadeInAnimationCoroutine() {
    val anim = AnimationUtils.loadAnimation(context, R.anim.list_fade_in)
    delay(250)
    binding.recyclerView.startAnimation(anim)
}
