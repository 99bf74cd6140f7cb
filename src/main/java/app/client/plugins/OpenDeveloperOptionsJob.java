package app.client.plugins;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import app.tv.listeners.SetupStepCallback;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Setup wizard, USB debugging step: opens the developer options, where USB debugging (the TV's
 * own ADB, "adb_enabled") is switched on. Where that screen cannot be opened, the follow-up runs
 * at once (SetupStepClickListener passes SetupStepCallback kind 1, which sends the user to the
 * settings app instead).
 */
public final class OpenDeveloperOptionsJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MultiHandler handler;
    public final SetupStepCallback callback;

    public OpenDeveloperOptionsJob(MultiHandler handler, SetupStepCallback callback, Continuation<? super OpenDeveloperOptionsJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new OpenDeveloperOptionsJob(handler, callback, (Continuation<? super OpenDeveloperOptionsJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((OpenDeveloperOptionsJob) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The wizard's appPermissionManager is kind 0: its target is the activity.
        Context context = (Context) handler.target;
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
