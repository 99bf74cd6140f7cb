package web;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import app.tv.listeners.SetProgressCoroutine;
import app.tv.listeners.ProgressFragment;
import app.tv.listeners.AppListActionHandler;

import app.session.SessionState;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class UploadNotifier extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public UploadNotifier(ArrayList files, Continuation<? super UploadNotifier> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.files = files;
    }

    public final ArrayList files;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new UploadNotifier(this.files, (Continuation<? super UploadNotifier>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((UploadNotifier) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SessionState.filesUploaded = true;
        ProgressFragment progressFragment = SessionState.progressFragment;
        if (progressFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uploadingHandler");
            throw null;
        }
        BuildersKt.launch(progressFragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetProgressCoroutine(progressFragment, null));
        AppListActionHandler appListActionHandler = progressFragment.listener;
        if (appListActionHandler != null) {
            appListActionHandler.invoke(this.files);
        }
        return Unit.INSTANCE;
    }
}
