/*
 * Zero-argument action whose kind decides both its work and how the untyped first and second
 * fields are cast. Kind 0 shows the usage access toast on a SetupFragment and then runs an
 * optional callback. Kind 1 returns a new PopupMenu for a context and an anchor view. Any other
 * kind starts a progress poll on the view model's notifier and then launches ApplyModeJob for a
 * ProfileLevel.
 */
package app.tv.listeners;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import app.appcontrol.AppListViewModel;
import app.appcontrol.ApplyModeJob;
import app.billing.ui.ProfileLevel;
import app.client.plugins.MultiHandler;
import app.control.AppGlobals;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.valnono.adbappcontrol.tv.R;

public final class ViewModelActionRunner implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ViewModelActionRunner(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SetupFragment setupFragment = (SetupFragment) this.first;
                Toast.makeText(setupFragment.requireContext(), setupFragment.getString(R.string.usage_access_toast), Toast.LENGTH_LONG).show();
                Function0 callback = (Function0) this.second;
                // second may be null for kind 0; the toast is shown either way.
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                // Only this kind returns something other than Unit, so callers must cast the
                // result to PopupMenu.
                return new PopupMenu((Context) this.first, (View) this.second);
            default:
                AppListViewModel appListViewModel = (AppListViewModel) this.first;
                MultiHandler multiHandler = appListViewModel.notifier;
                // AppGlobals.application must already hold a Context. Otherwise the call ends with a throw
                // before any work is done.
                Context context = AppGlobals.application;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("application");
                    throw null;
                }
                String title = context.getString(R.string.title_just_a_moment);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                // The global is read and checked again before the second string is loaded.
                Context appContext = AppGlobals.application;
                if (appContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("application");
                    throw null;
                }
                String caption = appContext.getString(R.string.msg_checking_apps);
                Intrinsics.checkNotNullExpressionValue(caption, "getString(...)");
                // The poll starts before the job is launched, using the two strings read above.
                MultiHandler.startPollWithDefaults(multiHandler, title, caption, 4);
                // ApplyModeJob runs on the main dispatcher in a scope of its own, with second cast
                // to ProfileLevel.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyModeJob((ProfileLevel) this.second, appListViewModel, null));
                return Unit.INSTANCE;
        }
    }
}
