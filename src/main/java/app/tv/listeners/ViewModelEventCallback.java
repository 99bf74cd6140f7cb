/*
 * Routes one kind of event to a TipFragment, chosen by kind. 0 shows a title, 1 shows a caption,
 * and any other value starts a progress animation in the fragment's lifecycle scope. Each call
 * returns Unit.
 */
package app.tv.listeners;

import app.billing.ui.CaptionValue;
import app.billing.ui.TitleValue;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ViewModelEventCallback implements Function1 {

    public final int kind;
    /**
     * Holds the fragment passed to the constructor, and each branch calls into it directly.
     */
    public final TipFragment viewModel;

    public ViewModelEventCallback(TipFragment fragment, int kind) {
        this.kind = kind;
        this.viewModel = fragment;
    }

    @Override
    public final Object invoke(Object event) {
        int kind = this.kind;
        Object value = event;
        switch (kind) {
            case 0:
                this.viewModel.showTitle(((TitleValue) value).value);
                break;
            case 1:
                this.viewModel.showCaption(((CaptionValue) value).value);
                break;
            default:
                // The Integer is widened to long for animateProgress, so 1500 becomes 1500L. A
                // null value throws on unboxing.
                long durationMs = ((Integer) value).intValue();
                TipFragment tipFragment = this.viewModel;
                // getClass throws NullPointerException when the fragment is null, before the
                // launch.
                tipFragment.getClass();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(tipFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ProgressAnimationCoroutineKt.animateProgress(tipFragment, durationMs, continuation));
                break;
        }
        return Unit.INSTANCE;
    }
}
