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
        this.commands = files;
    }

    public final ArrayList commands;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new UploadNotifier(this.commands, (Continuation<? super UploadNotifier>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((UploadNotifier) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SessionState.filesUploaded = true;
        ProgressFragment listener = SessionState.progressFragment;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uploadingHandler");
            throw null;
        }
        BuildersKt.launch(listener.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetProgressCoroutine(listener, null));
        AppListActionHandler appListActionHandler = listener.listener;
        if (appListActionHandler != null) {
            appListActionHandler.invoke(this.commands);
        }
        return Unit.INSTANCE;
    }
}
