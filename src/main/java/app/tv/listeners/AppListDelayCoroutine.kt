package app.tv.listeners

import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment
import kotlinx.coroutines.delay

/**
 * acceptsEvents is set only after a one-second wait, never immediately.
 */
internal suspend fun appListDelayCoroutine(fragment: AppListFragment) {
    delay(1000)
    fragment.acceptsEvents = true
}
