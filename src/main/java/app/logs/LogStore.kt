package app.logs

/** The log of the commands sent to the TV's shell, oldest first. */
object LogStore {
    @JvmField
    val entries = ArrayList<LogEntry>()

    @JvmStatic
    @Synchronized
    fun add(entry: LogEntry) {
        entries.add(entry)
    }
}
