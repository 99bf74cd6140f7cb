/*
 * Focus listener for a ConsoleFragment whose reaction is chosen by mode. Mode 0 launches a
 * coroutine in the fragment's lifecycle scope that animates visibility from the new focus state.
 * Any other mode recolours the instructions container at once, with the focused or unfocused
 * colour resource.
 */
package app.tv.listeners;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.valnono.adbappcontrol.tv.R;

import com.valnono.adbappcontrol.tv.ui.binding.FragmentConnectDeviceBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FocusHandler implements View.OnFocusChangeListener {

    public final int mode;
    public final ConsoleFragment owner;

    public FocusHandler(ConsoleFragment owner, int mode) {
        this.mode = mode;

        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ConsoleFragment owner = this.owner;

        switch(mode) {
            case 0:
                // The lambda captures hasFocus as it was at the focus change, even if the
                // coroutine runs later.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> VisibilityAnimatorKt.animateVisibility(hasFocus, owner, c));

                break;
            default:
                if(hasFocus) {
                    FragmentConnectDeviceBinding binding = owner.binding;

                    if(binding == null) {
                        // Each branch reads the binding again and throws if it is not set.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // requireContext throws when the fragment is not attached to a context.
                    int color = owner.requireContext().getColor(R.color.focused_rect_color);

                    binding.instructionsContainer.setBackgroundColor(color);
                }
                else {
                    FragmentConnectDeviceBinding binding = owner.binding;

                    if(binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    int color = owner.requireContext().getColor(R.color.unfocused_rect_color);

                    binding.instructionsContainer.setBackgroundColor(color);
                }
        }
    }

}
