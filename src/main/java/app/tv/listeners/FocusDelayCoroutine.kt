/*
 * Waits 250 ms, then moves focus to the console's command input.
 */
package app.tv.listeners

import kotlinx.coroutines.delay

suspend fun focusDelayCoroutine(fragment: ConsoleFragment)  {
    delay(250)
    fragment.binding.commandInput.requestFocus()
}
