/*
 * Gives focus to the code text view after a 200 ms delay.
 */
package app.tv.listeners

import kotlinx.coroutines.delay

suspend fun CodeDisplayFragment.requestCodeFocus() {

    delay(200)

    binding.codeText.requestFocus()
}
