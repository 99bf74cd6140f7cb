/*
 * Waits 250 ms, then requests focus for the fragment's btnBasic.
 */
package app.tv.listeners

import kotlinx.coroutines.delay

suspend fun focusRequest(fragment: SecurityLevelFragment) {
    delay(250)
    fragment.binding.btnBasic.requestFocus()
}
