/*
 * Result callback for a ConsoleFragment, chosen by mode. Mode 0 takes a list, resets the
 * fragment's logged length and log view, and launches a coroutine that appends the list. Any other
 * mode takes a dialog result and, only on a positive answer, marks the fragment as connecting and
 * clicks its back button.
 */
package app.tv.listeners;

import java.util.List;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import com.valnono.adbappcontrol.tv.ui.binding.FragmentConnectDeviceBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.billing.ui.MessageBoxResult;
import app.billing.ui.ResultType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ListResultHandler implements Function1<Object, Unit> {

    public final int mode;
    public final ConsoleFragment owner;

    public ListResultHandler(ConsoleFragment owner, int mode) {
        this.mode = mode;

        this.owner = owner;
    }

    @Override
    public final Unit invoke(Object value) {
        switch(mode) {
            case 0:
                List list = (List)value;

                // Resets the logged length and clears the log before the list is appended.
                owner.loggedLength = 0;

                FragmentConnectDeviceBinding binding = owner.binding;

                if(binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.logText.setText("");
                // The lambda captures list and owner, so the append works on this exact list after
                // the log has been cleared.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> LogAppendCoroutineKt.logAppendCoroutine(list, owner, c));

                break;
            default:
                // A value that is not a MessageBoxResult throws ClassCastException here.
                if(((MessageBoxResult)value).result == ResultType.POSITIVE) {
                    // The flag is set before the click, so whatever the back button triggers
                    // already sees isConnecting as true.
                    owner.isConnecting = true;
                    FragmentConnectDeviceBinding buttonsBinding = owner.binding;

                    if(buttonsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    buttonsBinding.btnBack.performClick();
                }
        }

        return Unit.INSTANCE;
    }

}
