package app.tv.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.InputMethodManager;

import app.appcontrol.AppListViewModel;
import app.appcontrol.SelectionViewModel;
import app.appcontrol.StoredPreferenceViewModel;
import app.control.SettingsStore;
import app.ui.ButtonsBinding;
import com.valnono.adbappcontrol.tv.ui.domain.AppItem;
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import com.valnono.adbappcontrol.tv.ui.presentation.MainActivity;
import t3.k;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One watcher serves three owners, chosen by kind: 0 an AppListFragment, 1 a ConnectFragment, and
 * any other value a MainActivity. If the owner does not match the kind, the cast throws.
 */
public final class SearchTextWatcher implements TextWatcher {

    public final int kind;
    public final Object owner;

    public SearchTextWatcher(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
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
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                AppListFragment appListFragment = (AppListFragment) obj;
                // Cancel the previous search before starting a new one
                appListFragment.job.c(null);
                // The new job replaces the stored one, so the next change cancels it in turn.
                DebouncedSearchCoroutine debouncedSearchCoroutine = new DebouncedSearchCoroutine(editable, appListFragment, null);
                appListFragment.job = J4.C_2.o(appListFragment.lifecycleScope, null, debouncedSearchCoroutine, 3);
                break;
            case 1:
                String text = String.valueOf(editable);
                ConnectFragment connectFragment = (ConnectFragment) obj;
                connectFragment.getClass();
                // Empty text is ignored, and so is every change while isRetrying is true. The flag
                // is set before launching, so later edits are skipped until it is cleared.
                if (text.length() != 0 && !connectFragment.isRetrying) {
                    String str = connectFragment.invisibleMarker;
                    // When I4.n_2.e0 accepts the text with the marker, autocompletion starts and
                    // no suggestions are built.
                    if (I4.n_2.e0(text, str)) {
                        connectFragment.isRetrying = true;
                        J4.C_2.o(androidx.lifecycle.N_2.e(connectFragment), null, new InputAutocomplete(connectFragment, null), 3);
                        break;
                    } else {
                        connectFragment.inputText = text;
                        // inputText has already been updated here, so without an
                        // InputMethodManager the text is kept but nothing is suggested.
                        Object systemService = connectFragment.J().getSystemService("input_method");
                        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                        if (inputMethodManager != null) {
                            AppListViewModel appListViewModel = connectFragment.handler;
                            if (appListViewModel != null) {
                                Iterable iterable = appListViewModel.appListAdapter.items;
                                // Candidates are the adapter's item names followed by the selected
                                // names. Duplicates between the two lists are kept.
                                ArrayList arrayList = new ArrayList(g3.l.K(iterable));
                                Iterator it = iterable.iterator();
                                while (it.hasNext()) {
                                    arrayList.add(((AppItem) it.next()).name);
                                }
                                ArrayList candidates = g3.j_2.s0(arrayList);
                                SelectionViewModel selectionViewModel = connectFragment.viewModel;
                                if (selectionViewModel != null) {
                                    candidates.addAll(selectionViewModel.getSelectedNames());
                                    // The word taken from the text split at spaces is stored in
                                    // lastInput before matching.
                                    String lastWord = (String) g3.j_2.c0(I4.f_2.t0(text, new String[]{" "}));
                                    connectFragment.lastInput = lastWord;
                                    // Suggest at most five candidates matching the last typed word
                                    List matches;
                                    // The word length picks the test. Three or more characters go
                                    // through f0 and shorter words through b0 from offset 0, so
                                    // "yo" uses b0 and "you" uses f0.
                                    if (lastWord.length() >= 3) {
                                        ArrayList filtered = new ArrayList();
                                        for (Object candidate : candidates) {
                                            if (I4.f_2.f0((String) candidate, lastWord, true)) {
                                                filtered.add(candidate);
                                            }
                                        }
                                        matches = g3.j_2.o0(5, filtered);
                                    } else {
                                        ArrayList filtered = new ArrayList();
                                        for (Object candidate : candidates) {
                                            if (I4.n_2.b0(0, 0, lastWord.length(), (String) candidate, lastWord, true)) {
                                                filtered.add(candidate);
                                            }
                                        }
                                        matches = g3.j_2.o0(5, filtered);
                                    }
                                    int size = matches.size();
                                    CompletionInfo[] completionInfoArr = new CompletionInfo[size];
                                    for (int i2 = 0; i2 < size; i2++) {
                                        // Each completion is the marker followed by the name, and
                                        // its id and position both equal the index. If nothing
                                        // matches, displayCompletions still runs with an empty
                                        // array.
                                        completionInfoArr[i2] = new CompletionInfo(i2, i2, str + matches.get(i2));
                                    }
                                    ButtonsBinding buttonsBinding = connectFragment.binding;
                                    if (buttonsBinding != null) {
                                        inputMethodManager.displayCompletions(buttonsBinding.inputField, completionInfoArr);
                                        break;
                                    } else {
                                        k.j("binding");
                                        throw null;
                                    }
                                } else {
                                    k.j("viewModel");
                                    throw null;
                                }
                            } else {
                                k.j("handler");
                                throw null;
                            }
                        }
                    }
                }
                break;
            default:
                MainActivity mainActivity = (MainActivity) obj;
                StoredPreferenceViewModel storedPreferenceViewModel = mainActivity.viewModel;
                if (storedPreferenceViewModel != null) {
                    String input;
                    // A null editable is treated as empty text.
                    if (editable == null || (input = editable.toString()) == null) {
                        input = "";
                    }
                    // The input, after I4.f_2.B0, must equal the stored "pn" setting. Only a match
                    // sets the preference to false; any other text leaves it unchanged.
                    if (k.a(I4.f_2.B0(input).toString(), SettingsStore.getSetting("pn"))) {
                        Boolean bool = Boolean.FALSE;
                        storedPreferenceViewModel.preferenceLiveData.g(bool);
                        break;
                    }
                } else {
                    k.j("viewModel");
                    throw null;
                }
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Only afterTextChanged acts; this callback and onTextChanged do nothing for every kind.
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            default:
                return;
        }
    }
}
