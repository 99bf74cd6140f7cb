/*
 * Reacts to finished text edits on three different screens. afterTextChanged does all the work,
 * while the other two callbacks return at once. For an AppListFragment each edit replaces the
 * fragment's running search job with a new debounced search. For a ConsoleFragment it either
 * starts autocompletion or shows up to five completions drawn from app names and command history.
 * For a MainActivity it compares the trimmed text with a stored setting and may post false to a
 * preference, and it keeps its state in the owner's fields.
 */
package app.tv.listeners;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.InputMethodManager;

import app.appcontrol.AppListViewModel;
import app.appcontrol.ConsoleViewModel;
import app.appcontrol.StoredPreferenceViewModel;
import app.control.SettingsStore;
import com.valnono.adbappcontrol.tv.ui.binding.FragmentConnectDeviceBinding;
import com.valnono.adbappcontrol.tv.ui.domain.AppItem;
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import com.valnono.adbappcontrol.tv.ui.presentation.MainActivity;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One watcher serves three owners, chosen by kind: 0 an AppListFragment, 1 a ConsoleFragment, and
 * any other value a MainActivity. If the owner does not match the kind, the cast throws.
 */
public final class SearchTextWatcher implements TextWatcher {

    public final int kind;
    /**
     * Held as Object and cast on every afterTextChanged call, so it must match kind for the
     * watcher's whole life.
     */
    public final Object owner;

    public SearchTextWatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void emptyChange(int start, int before, int count, CharSequence s) {
    }

    private final void emptyChangeAlt(int start, int before, int count, CharSequence s) {
    }

    private final void emptyBeforeChange(int start, int before, int count, CharSequence s) {
    }

    private final void emptyBeforeChangeAlt(int start, int before, int count, CharSequence s) {
    }

    private final void emptyChangeSecond(int start, int before, int count, CharSequence s) {
    }

    private final void emptyBeforeChangeSecond(int start, int before, int count, CharSequence s) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                // appListFragment.job must already hold a job before the first edit, because it is
                // cancelled without a null check.
                AppListFragment appListFragment = (AppListFragment) owner;
                // Cancel the previous search before starting a new one
                appListFragment.job.cancel(null);
                // The new job is stored back on the fragment so the next edit can cancel it, and
                // the Editable itself is handed to the search coroutine.
                appListFragment.job = BuildersKt.launch(appListFragment.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> DebouncedSearchCoroutineKt.debouncedSearchCoroutine(editable, appListFragment, c));
                break;
            case 1:
                // String.valueOf turns a null Editable into the four-character text "null", which
                // is not empty.
                String text = String.valueOf(editable);
                ConsoleFragment connectFragment = (ConsoleFragment) owner;
                // getClass throws NullPointerException when the owner is null, before any field is
                // read.
                connectFragment.getClass();
                // Empty text is ignored, and so is every change while isAutocompleting is true. The flag
                // is set before launching, so later edits are skipped until it is cleared.
                if (text.length() != 0 && !connectFragment.isAutocompleting) {
                    // Every suggestion built below is this marker followed by a candidate, the
                    // same prefix the startsWith test checks for.
                    String marker = connectFragment.invisibleMarker;
                    // When StringsKt.startsWith accepts the text with the marker, autocompletion starts and
                    // no suggestions are built.
                    if (StringsKt.startsWith(text, marker, false)) {
                        connectFragment.isAutocompleting = true;
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(connectFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InputAutocomplete(connectFragment, null));
                        break;
                    } else {
                        // Saved on the fragment before the input method check, so it is updated
                        // even when no InputMethodManager is available.
                        connectFragment.inputText = text;
                        Object systemService = connectFragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // A missing service, or one of another type, gives null, and then no
                        // completions are shown.
                        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                        if (inputMethodManager != null) {
                            AppListViewModel appListViewModel = connectFragment.handler;
                            if (appListViewModel != null) {
                                Iterable appItems = appListViewModel.selectionController.appItems;
                                // collectionSizeOrDefault takes the size when appItems is a
                                // Collection and otherwise falls back to 10.
                                ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(appItems, 10));
                                Iterator it = appItems.iterator();
                                while (it.hasNext()) {
                                    names.add(((AppItem) it.next()).name);
                                }
                                // App names come first and history commands are appended after
                                // them. When matches exceed five, names take the slots before any
                                // command.
                                ArrayList candidates = new ArrayList(names);
                                ConsoleViewModel selectionViewModel = connectFragment.viewModel;
                                if (selectionViewModel != null) {
                                    candidates.addAll(selectionViewModel.getHistoryCommands());
                                    // Splitting on single spaces keeps empty pieces. Text ending
                                    // in a space, such as "open ", gives an empty last word of
                                    // length 0. That word takes the startsWith branch, matches
                                    // every candidate, and so yields the first five candidates.
                                    String lastWord = (String) CollectionsKt.last(StringsKt.split(text, new String[]{" "}, false, 0));
                                    connectFragment.lastInput = lastWord;
                                    // Suggest at most five candidates matching the last typed word
                                    List matches;
                                    // The word length picks the test. Three or more characters go
                                    // through contains and shorter words through startsWith from offset 0, so
                                    // "yo" uses startsWith and "you" uses contains.
                                    if (lastWord.length() >= 3) {
                                        ArrayList filtered = new ArrayList();
                                        for (Object candidate : candidates) {
                                            // Matching ignores case, so the word "set" matches
                                            // "Settings".
                                            if (StringsKt.contains((String) candidate, lastWord, true)) {
                                                filtered.add(candidate);
                                            }
                                        }
                                        matches = CollectionsKt.take(filtered, 5);
                                    } else {
                                        ArrayList filtered = new ArrayList();
                                        for (Object candidate : candidates) {
                                            if (StringsKt.startsWith((String) candidate, lastWord, true)) {
                                                filtered.add(candidate);
                                            }
                                        }
                                        matches = CollectionsKt.take(filtered, 5);
                                    }
                                    int size = matches.size();
                                    CompletionInfo[] completions = new CompletionInfo[size];
                                    for (int index = 0; index < size; index++) {
                                        // Each CompletionInfo uses its list index as both id and
                                        // position, so the third match gets id 2 and position 2.
                                        completions[index] = new CompletionInfo(index, index, marker + matches.get(index));
                                    }
                                    FragmentConnectDeviceBinding binding = connectFragment.binding;
                                    if (binding != null) {
                                        // An empty array is still passed when nothing matches.
                                        inputMethodManager.displayCompletions(binding.commandInput, completions);
                                        break;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("handler");
                                throw null;
                            }
                        }
                    }
                }
                break;
            default:
                MainActivity mainActivity = (MainActivity) owner;
                StoredPreferenceViewModel storedPreferenceViewModel = mainActivity.viewModel;
                if (storedPreferenceViewModel != null) {
                    String input;
                    // A null Editable, or one whose toString returns null, is compared as empty
                    // text.
                    if (editable == null || (input = editable.toString()) == null) {
                        input = "";
                    }
                    // The input, after StringsKt.trim, must equal the stored "pn" setting. Only a match
                    // sets the preference to false; any other text leaves it unchanged.
                    if (Intrinsics.areEqual(StringsKt.trim(input).toString(), SettingsStore.getSetting("pn"))) {
                        Boolean bool = Boolean.FALSE;
                        // postValue hands the value to observers on the main thread later, not
                        // during this call.
                        storedPreferenceViewModel.preferenceLiveData.postValue(bool);
                        break;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No kind acts before or during a change; all handling waits for afterTextChanged.
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.kind) {
            default:
                return;
        }
    }
}
