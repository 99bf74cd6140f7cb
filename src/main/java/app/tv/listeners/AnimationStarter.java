/*
 * Suspend block that starts an ObjectAnimator. create copies the block with a new completion, and
 * invoke builds that copy and runs invokeSuspend on it at once with Unit. invokeSuspend rethrows a
 * failed result before calling start.
 */
package app.tv.listeners;

import android.animation.ObjectAnimator;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class AnimationStarter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final ObjectAnimator animator;

    public AnimationStarter(ObjectAnimator animator, Continuation<? super AnimationStarter> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);

        this.animator = animator;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new AnimationStarter(animator, (Continuation<? super AnimationStarter>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        CoroutineScope taskScope = (CoroutineScope)scope;
        // invoke runs the fresh copy, not this instance, so each call has its own state.
        AnimationStarter starter = (AnimationStarter)(Object)this.create(taskScope, (Continuation<?>)completion);
        starter.invokeSuspend(Unit.INSTANCE);

        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // Nothing here suspends, so the block finishes in a single call and returns Unit.
        animator.start();

        return Unit.INSTANCE;
    }

}
