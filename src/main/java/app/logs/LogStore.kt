package app.logs

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The log of the commands sent to the TV's shell, oldest first. */
object LogStore {
    @JvmField
    val entries = ArrayList<LogEntry>()

    private val log = MutableStateFlow<List<LogEntry>>(emptyList())

    /** The log after each change, starting with the log as it is. */
    @JvmStatic
    val changes: StateFlow<List<LogEntry>> get() = log

    @JvmStatic
    @Synchronized
    fun add(entry: LogEntry) {
        entries.add(entry)
        log.value = ArrayList(entries)
    }
}
