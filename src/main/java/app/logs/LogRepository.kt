package app.logs

import events.SelectionUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The console's view of [LogStore]: [flow] gives the whole log again after every change. */
class LogRepository(@JvmField val kind: Int) {
    val flow: Flow<SelectionUpdate> = LogStore.changes.map { SelectionUpdate(ArrayList(it)) }
}
