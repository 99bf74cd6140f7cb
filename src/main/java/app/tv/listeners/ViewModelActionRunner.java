package app.tv.listeners;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import app.appcontrol.AppListViewModel;
import app.appcontrol.ApplyModeJob;
import app.billing.ui.ProfileLevel;
import app.client.plugins.MultiHandler;
import com.google.android.gms.internal.play_billing.g1_2;
import t3.k;

/**
 * Three unrelated actions keyed by kind. first and second are cast according to kind, so the
 * constructor arguments must match it.
 */
public final class ViewModelActionRunner implements s3.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ViewModelActionRunner(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                SetupFragment setupFragment = (SetupFragment) this.first;
                // A long toast is shown first. The callback in second is optional and runs only
                // when it is not null.
                Toast.makeText(setupFragment.J(), setupFragment.m(2131952027), 1).show();
                s3.a_2 callback = (s3.a_2) this.second;
                if (callback != null) {
                    callback.c();
                }
                return f3.n_2.a;
            case 1:
                // Kind 1 returns the menu instead of unit. first must be a Context and second the
                // anchor View.
                return new PopupMenu((Context) this.first, (View) this.second);
            default:
                AppListViewModel appListViewModel = (AppListViewModel) this.first;
                MultiHandler multiHandler = appListViewModel.notifier;
                // g1_2.a_3 must already hold a Context. Otherwise the call ends with a throw
                // before any work is done.
                Context context = g1_2.a_3;
                if (context == null) {
                    k.j("application");
                    throw null;
                }
                String string = context.getString(2131951844);
                k.d(string, "getString(...)");
                Context context2 = g1_2.a_3;
                if (context2 == null) {
                    k.j("application");
                    throw null;
                }
                String string2 = context2.getString(2131951726);
                k.d(string2, "getString(...)");
                // The session text is updated before ApplyModeJob starts with the ProfileLevel
                // from second.
                MultiHandler.updateSession(multiHandler, string, string2, 4);
                J4.C_2.o(J4.C_2.b(O4.n_2.a), null, new ApplyModeJob((ProfileLevel) this.second, appListViewModel, null), 3);
                return f3.n_2.a;
        }
    }
}
