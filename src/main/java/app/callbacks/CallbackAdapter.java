package app.callbacks;

import app.billing.ui.MessageBoxResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a plain callback to a dialog's result callback. Kind 2: an OK-only dialog, so the
 * callback runs whatever the result (OK, or the dialog closed).
 */
public final class CallbackAdapter implements Function1<MessageBoxResult, Unit> {
    public final int kind;
    public final Function0<?> callback;

    public CallbackAdapter(int kind, Function0<?> callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Unit invoke(MessageBoxResult result) {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
