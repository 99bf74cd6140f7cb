/*
 * Runs as a coroutine body that opens the store listing of the package named by $app, trying the
 * store app first and then the web page.
 */
package app.client.plugins;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

import kotlin.ResultKt;
import app.control.AppGlobals;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

/**
 * Opens the store page of an app, falling back to the web page when no store app handles the link.
 */
public final class PlayStoreLauncher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The package id appended to both store links.
     */
    public final String $app;

    public PlayStoreLauncher(String app, Continuation<? super PlayStoreLauncher> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.$app = app;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a fresh instance carrying the same package id for each run.
        return (Continuation<Unit>) (Continuation<?>) new PlayStoreLauncher($app, (Continuation<? super PlayStoreLauncher>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        // Runs the body at once; it has no suspension points, so it finishes before Unit is
        // returned.
        PlayStoreLauncher launcher = (PlayStoreLauncher) (Object) create(coroutineScope, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String appId = $app;
        // Rethrows if the coroutine resumed with a failure.
        ResultKt.throwOnFailure(result);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=".concat(appId)));
            // Required because the activity is started from the application context rather than
            // from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppGlobals.application.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=".concat(appId)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppGlobals.application.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
