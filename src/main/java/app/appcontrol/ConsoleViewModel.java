package app.appcontrol;

import app.logs.LogEntry;
import app.logs.LogRepository;
import app.logs.LogStore;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.Iterator;

public final class ConsoleViewModel extends ViewModel {

    public final LogRepository logRepository = new LogRepository(4);

    public final MutableLiveData logEntries = new MutableLiveData();

    public ConsoleViewModel() {
        // The scope is created at most once under the lock and stored under the key, so later
        // lookups get the same scope.
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // The log collector starts as soon as the model is created.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CollectLogCoroutineKt.collectLogCoroutine(this, c));
    }

    /**
     * Returns the commands of the log entries shown in the history, in list order; empty when
     * there are none.
     */
    public final ArrayList getHistoryCommands() {
        this.logRepository.getClass();
        Iterable entries = CollectionsKt.toList(LogStore.entries);
        ArrayList historyEntries = new ArrayList<>();
        Iterator entryIterator = entries.iterator();
        while (entryIterator.hasNext()) {
            Object entry = entryIterator.next();
            if (((LogEntry) entry).showInHistory) {
                historyEntries.add(entry);
            }
        }
        // Sized to the number of history entries.
        ArrayList commands = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(historyEntries, 10));
        Iterator historyIterator = historyEntries.iterator();
        while (historyIterator.hasNext()) {
            commands.add(((LogEntry) historyIterator.next()).command);
        }
        return commands;
    }
}
