package app.client.plugins;

import app.appcontrol.OpenStorePageJob;
import app.billing.ui.MessageBoxResult;
import app.billing.ui.ResultType;
import app.control.SettingsStore;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Callbacks chosen by kind: 8 is the OK of the one-button billing dialogs (payment failed, Google
 * Play unavailable), 9 answers the rate prompt (a MessageBoxResult of an OK / Later / Cancel
 * dialog), 10 takes the name of each file an install starts on.
 */
public final class ClientPluginInstaller implements Function1<Object, Unit> {
    public final int kind;

    public ClientPluginInstaller(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 9: {
                ResultType answer = ((MessageBoxResult) value).result;
                // OK opens the app's own store page; OK and Cancel both store "rvr", so the
                // prompt is not shown again. Later leaves it unset.
                if (answer == ResultType.POSITIVE) {
                    SettingsStore.putSetting("rvr", "yes");
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenStorePageJob(2, null));
                } else if (answer == ResultType.NEGATIVE) {
                    SettingsStore.putSetting("rvr", "yes");
                }
                return Unit.INSTANCE;
            }
            default:
                // Kind 8: the billing view model has already gone on (stored uid or licence flow).
                // Kind 10: the progress session is already titled with the file being installed,
                // so the name changes nothing. Kind 11: the start's question, whose OK the
                // dialog itself handles.
                return Unit.INSTANCE;
        }
    }
}
