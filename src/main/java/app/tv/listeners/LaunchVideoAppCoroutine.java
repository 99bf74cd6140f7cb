/*
 * Suspend lambda that opens a guide URL, read from a string resource, in an external app. It first
 * builds an intent for one package and, if no activity handles it, retries the same URL with a
 * second package. Any exception inside the outer try ends in a long toast with a missing-app
 * message. The body does not suspend, so all of this completes within invoke.
 */
package app.tv.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.util.StringCipher;
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import com.valnono.adbappcontrol.tv.R;

public final class LaunchVideoAppCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AppListFragment fragment;

    public LaunchVideoAppCoroutine(AppListFragment fragment, Continuation<? super LaunchVideoAppCoroutine> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation<?>) new LaunchVideoAppCoroutine(this.fragment, (Continuation<? super LaunchVideoAppCoroutine>) (Continuation<?>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((LaunchVideoAppCoroutine) (Object) create((CoroutineScope) scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(result);
        try {
            Fragment fragment = this.fragment;
            // requireActivity throws IllegalStateException when the fragment has no activity, and
            // that exception lands in the outer catch. The activity, not the application, is the
            // context that starts the intent.
            Context context = fragment.requireActivity();
            String string = fragment.requireContext().getString(R.string.video_guide_url);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // StringCipher.createIntent receives the package name and the URL. The same URL string
            // is reused for the fallback attempt.
            Intent intent = StringCipher.createIntent("com.google.android.youtube.tv", string);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Fall back to the second package when the first app is not installed
                context.startActivity(StringCipher.createIntent("com.teamsmart.videomanager.tv", string));
            }
        } catch (Exception e) {
            // Reached when the fallback startActivity also fails, because its
            // ActivityNotFoundException is thrown from inside the inner catch and only the outer
            // handler can catch it. It is also reached when any earlier step throws.
            Toast.makeText(this.fragment.requireContext(), this.fragment.requireContext().getString(R.string.video_app_missing), Toast.LENGTH_LONG).show();
        }
        return unit;
    }
}
