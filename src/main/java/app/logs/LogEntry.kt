package app.logs

/** One command sent to the TV's shell and its output; typed console commands show in the history. */
class LogEntry(
    @JvmField val command: String,
    @JvmField val output: String,
    @JvmField val showInHistory: Boolean,
)
