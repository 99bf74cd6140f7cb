package app.tv.listeners

import android.animation.ObjectAnimator
import kotlinx.coroutines.delay

suspend fun TipFragment.animateProgress(durationMs: Long) {

    // Animates progress from its current value to 1000 over durationMs ms.
    ObjectAnimator.ofInt(binding.progressBar, "progress", *intArrayOf(1000))
        .setDuration(durationMs)
        .start()

    // stopped is set only once the animation has had time to finish.
    delay(durationMs)

    viewModel?.stopped = true
}
