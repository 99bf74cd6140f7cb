/*
 * Appends console log entries to the fragment's log text, up to the fragment's logLimit
 * characters, then scrolls to the bottom.
 */
package app.tv.listeners

import android.view.View
import app.logs.LogEntry
import kotlinx.coroutines.delay
import kotlin.math.abs

suspend fun logAppendCoroutine(
    logs: List<LogEntry>,
    fragment: ConsoleFragment
) {
    val text = buildString {
        // Entries whose output is null add nothing, so a list made only of such entries yields an
        // empty string.
        logs.forEach { log ->
            if (log.output != null) {
                append(">> ${log.command.trim()}\n")
                append('\n')
                append("${log.output.trim()}\n\n")
                append('\n')
            }
        }
    }
    val loggedLength = fragment.loggedLength
    val logLimit = fragment.logLimit
    // Once loggedLength reaches logLimit, later batches are dropped, but the view still scrolls.
    if (loggedLength < logLimit) {
        if (loggedLength + text.length >= logLimit) {
            // With loggedLength 90, limit 100 and length 30, this is abs(100 - 90 - 30) = 20,
            // so the last 10 characters are appended.
            val startIndex = abs(logLimit - fragment.loggedLength - text.length)
            fragment.binding.logText.append(text.substring(startIndex))
        } else {
            fragment.binding.logText.append(text.trim())
        }
        // The full untrimmed length is counted even when the text was cut or trimmed. loggedLength
        // therefore ends at or past logLimit after a cut, and later appends stop.
        fragment.loggedLength += text.length
    }
    delay(100)
    fragment.binding.instructionsContainer.fullScroll(View.FOCUS_DOWN)
}
