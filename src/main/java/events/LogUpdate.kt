package events

import app.logs.LogEntry

/** The command log as it stands after a change, handed to the console's view model. */
class LogUpdate(@JvmField val items: ArrayList<LogEntry>)
