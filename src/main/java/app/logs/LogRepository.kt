package app.logs

import events.LogUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The console's view of [LogStore]: [flow] gives the whole log again after every change. */
class LogRepository(@JvmField val kind: Int) {
    val flow: Flow<LogUpdate> = LogStore.changes.map { LogUpdate(ArrayList(it)) }
}
