package app.tv.listeners;

import java.util.List;

import basics.Unit;
import bindings.ButtonsBinding;
import coroutinecore.CoroutineSupport;
import app.billing.ui.MessageBoxResult;
import app.billing.ui.ResultType;
import functions.UnaryFunction;
import intrinsics.Checks;

/**
 * Callback for two result kinds, chosen by mode. Mode 0 takes a List, and any other mode takes a
 * MessageBoxResult.
 */
public final class ListResultHandler implements UnaryFunction {

    public final int mode;
    public final ConnectFragment owner;

    public ListResultHandler(ConnectFragment owner, int id) {
        this.mode = id;

        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch(mode) {
            case 0:
                List list = (List)value;

                // Resets the retry count and clears the log before the list is appended.
                owner.retryCount = 0;

                ButtonsBinding binding = owner.binding;

                if(binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }

                binding.logText.setText("");
                CoroutineSupport.launch(androidx.lifecycle.N_2.e(owner), null, new LogAppendCoroutine(list, owner, null), 3);

                break;
            default:
                // Only a positive answer acts. It marks the fragment as connecting and then clicks
                // the connect button.
                if(((MessageBoxResult)value).result == ResultType.POSITIVE) {
                    owner.isConnecting = true;
                    ButtonsBinding buttonsBinding = owner.binding;

                    if(buttonsBinding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }

                    buttonsBinding.connectButton.performClick();
                }
        }

        return Unit.INSTANCE;
    }

}
