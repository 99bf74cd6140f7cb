package app.tv.listeners;

import android.animation.ObjectAnimator;

import com.google.android.gms.internal.play_billing.N_2;

import basics.Unit;
import contexts.ContinuationHandle;
import continuations.SuspendBlock;
import coroutinecore.TaskScope;
import functions.BinaryFunction;

/**
 * Suspend block that starts the animator. It never suspends and always returns Unit.
 */
public final class AnimationStarter extends SuspendBlock implements BinaryFunction {

    public final ObjectAnimator animator;

    public AnimationStarter(ObjectAnimator animator, ContinuationHandle continuation) {
        super(2, continuation);

        this.animator = animator;
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle completion, Object object) {
        return new AnimationStarter(animator, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        TaskScope taskScope = (TaskScope)scope;
        // Each invoke runs a fresh copy bound to the given completion.
        AnimationStarter starter = (AnimationStarter)this.create((ContinuationHandle)completion, taskScope);
        starter.invokeSuspend(Unit.INSTANCE);

        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        N_2.z(result);

        // ObjectAnimator.start must be called on a thread that has a Looper.
        animator.start();

        return Unit.INSTANCE;
    }

}
