package app.client.plugins;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import base.Unit;

import com.google.android.gms.internal.play_billing.N_2;
import com.google.android.gms.internal.play_billing.g1_2;

import continuations.Continuation;

import coroutineimpl.SuspendBlock;

import coroutines.CoroutineScope;

import functions.Function2;

/**
 * Opens the store page of an app, falling back to the web page when no store app handles the link.
 */
public final class PlayStoreLauncher extends SuspendBlock implements Function2 {
    /**
     * App id appended to both store links.
     */
    public final String $app;

    public PlayStoreLauncher(String $app, Continuation completion) {
        super(2, completion);
        this.$app = $app;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new PlayStoreLauncher($app, completion);
    }

    /**
     * Builds a fresh block bound to completion and runs it at once. The result is always Unit.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        PlayStoreLauncher launcher = (PlayStoreLauncher) create((Continuation) completion, coroutineScope);
        Unit unit = Unit.INSTANCE;
        launcher.launchStore(unit);
        return unit;
    }

    @Override
    public final Object launchStore(Object result) {
        String appId = $app;
        N_2.z(result);
        try {
            // The store's own link scheme is tried first.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=".concat(appId)));
            intent.addFlags(268435456);
            Context application = g1_2.a_3;
            application.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=".concat(appId)));
            intent.addFlags(268435456);
            Context application = g1_2.a_3;
            application.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
