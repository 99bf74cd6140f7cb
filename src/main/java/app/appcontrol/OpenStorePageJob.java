/*
 * Coroutine body that reads this app's own package name from the global application context and
 * launches PlayStoreLauncher with it on the main dispatcher. It throws an uninitialized-property
 * exception when AppGlobals.application has not been set, so that global must be assigned before
 * this job runs. The job does not wait for the store launch, which runs as its own coroutine.
 */
package app.appcontrol;

import android.content.Context;

import app.client.plugins.PlayStoreLauncher;
import app.control.AppGlobals;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class OpenStorePageJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The arity comes from the caller, while create() always passes 2.
     */
    public OpenStorePageJob(int arity, Continuation<? super OpenStorePageJob> completion) {
        super(arity, (Continuation<Object>) (Continuation<?>) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new OpenStorePageJob(2, (Continuation<? super OpenStorePageJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((OpenStorePageJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Context context = AppGlobals.application;
        if (context == null) {
            // Always throws UninitializedPropertyAccessException naming "application", so the next
            // line is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("application");
            throw null;
        }
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Comes from the application context, so it is this installed app's package. Apart from
        // null it is the only argument handed to PlayStoreLauncher.
        String packageName = applicationContext.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayStoreLauncher(packageName, null));
        return Unit.INSTANCE;
    }
}
