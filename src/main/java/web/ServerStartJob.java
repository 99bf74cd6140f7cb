package web;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Gives the server its routes and starts it listening.
 */
public final class ServerStartJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1 routing;
    public final WebServer server;

    public ServerStartJob(Function1 routing, WebServer server, Continuation<? super ServerStartJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.routing = routing;
        this.server = server;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new ServerStartJob(routing, server, (Continuation<? super ServerStartJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ServerStartJob) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        server.routing = routing;
        try {
            // Listens until stopped; its threads do not keep the process alive on their own
            server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
