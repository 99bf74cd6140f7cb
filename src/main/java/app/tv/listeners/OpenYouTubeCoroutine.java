/*
 * Coroutine body that tries to open the video guide in one TV video app package. If the first has
 * no matching activity, it retries with a second package, and it shows a long toast when neither
 * can be started. Both intents come from StringCipher.createIntent, given a package name and the
 * video_guide_url string.
 */
package app.tv.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.util.StringCipher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import com.valnono.adbappcontrol.tv.R;

public final class OpenYouTubeCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SetupFragment owner;

    public OpenYouTubeCoroutine(SetupFragment owner, Continuation<? super OpenYouTubeCoroutine> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation<?>) new OpenYouTubeCoroutine(this.owner, (Continuation<? super OpenYouTubeCoroutine>) (Continuation<?>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        OpenYouTubeCoroutine coroutine = (OpenYouTubeCoroutine) (Object) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SetupFragment setupFragment = this.owner;
        try {
            Context context = setupFragment.requireActivity();
            // The string is read through requireContext, while the intent starts from
            // requireActivity. Both need the fragment to be attached; otherwise they throw into
            // the outer catch.
            String string = setupFragment.requireContext().getString(R.string.video_guide_url);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            Intent intent = StringCipher.createIntent("com.google.android.youtube.tv", string);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                context.startActivity(StringCipher.createIntent("com.teamsmart.videomanager.tv", string));
            }
        } catch (Exception unused2) {
            Toast.makeText(setupFragment.requireContext(), setupFragment.requireContext().getString(R.string.video_app_missing), Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
