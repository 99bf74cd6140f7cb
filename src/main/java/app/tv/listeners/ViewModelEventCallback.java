package app.tv.listeners;

import app.billing.ui.CaptionValue;
import app.billing.ui.TitleValue;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Routes values by kind: 0 shows a title, 1 shows a caption, and any other kind takes an Integer
 * that starts a progress animation.
 */
public final class ViewModelEventCallback implements Function1 {

    public final int kind;
    public final TipFragment viewModel;

    public ViewModelEventCallback(TipFragment tipFragment, int i) {
        this.kind = i;
        this.viewModel = tipFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = obj;
        switch (i) {
            case 0:
                this.viewModel.showTitle(((TitleValue) obj2).value);
                break;
            case 1:
                this.viewModel.showCaption(((CaptionValue) obj2).value);
                break;
            default:
                // The Integer is widened to long. A null value throws on unboxing, and a value of
                // another type throws ClassCastException.
                long intValue = ((Integer) obj2).intValue();
                TipFragment tipFragment = this.viewModel;
                tipFragment.getClass();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(tipFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ProgressAnimationCoroutineKt.animateProgress(tipFragment, intValue, continuation));
                break;
        }
        return Unit.INSTANCE;
    }
}
