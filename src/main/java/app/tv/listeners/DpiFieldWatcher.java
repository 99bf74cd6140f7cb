/*
 * Reloads DPI settings as the user types. onTextChanged calls loadDpiSettings on each change, but
 * only while the fragment's checked flag is set; the before and after callbacks do nothing for any
 * kind.
 */
package app.tv.listeners;

import android.text.Editable;
import android.text.TextWatcher;

public final class DpiFieldWatcher implements TextWatcher {
    public final int kind;
    public final DpiSettingsFragment fragment;

    public DpiFieldWatcher(DpiSettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    private final void ignoreAfterFirst(Editable editable) {}

    private final void ignoreAfterSecond(Editable editable) {}

    private final void ignoreChangeFirst(int start, int before, int count, CharSequence sequence) {}

    private final void ignoreChangeSecond(int start, int before, int count, CharSequence sequence) {}

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int kind = this.kind;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        int kind = this.kind;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Kind 0 and every other kind run the same steps, so watchers on different fields differ
        // only by the kind they store.
        switch (this.kind) {
            case 0:
                DpiSettingsFragment widthHost = this.fragment;
                if (widthHost.checked) {
                    widthHost.loadDpiSettings();
                    return;
                }
                return;
            default:
                DpiSettingsFragment heightHost = this.fragment;
                if (heightHost.checked) {
                    heightHost.loadDpiSettings();
                    return;
                }
                return;
        }
    }
}
