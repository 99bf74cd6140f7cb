/*
 * Coroutine body that acts on a server authentication response for a BillingViewModel. It compares
 * the response message with three deciphered strings and launches exactly one UI coroutine in the
 * billing activity's lifecycle scope. On the first match it stores the response data as the shared
 * authResult and launches BillingReadyCoroutine. On the second or third match it removes the
 * stored uid and shows the second or third dialog. A missing or unrecognised message shows the
 * first dialog.
 */
package app.control;

import app.billing.BillingViewModel;
import ui.BillingReadyCoroutine;
import app.billing.ui.ShowFirstDialogCoroutine;
import app.billing.ui.ShowSecondDialogCoroutine;
import app.billing.ui.ShowThirdDialogCoroutine;
import app.util.StringCipher;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import com.valnono.adbappcontrol.tv.core.models.AuthResultInfo;
import com.valnono.adbappcontrol.tv.core.models.ServerResponseTypedModel;
import com.valnono.adbappcontrol.tv.ui.presentation.models.BillingActivity;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class AuthLoginLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ServerResponseTypedModel model;
    public final BillingViewModel owner;

    public AuthLoginLambda(ServerResponseTypedModel serverResponseTypedModel, BillingViewModel billingViewModel, Continuation<? super AuthLoginLambda> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);
        this.model = serverResponseTypedModel;
        this.owner = billingViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same model and owner, so each invoke runs the body from
        // the start.
        return (Continuation<Unit>) (Continuation<?>) new AuthLoginLambda(this.model, this.owner, (Continuation<? super AuthLoginLambda>) (Continuation<?>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((AuthLoginLambda) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown here, before any branch runs.
        ResultKt.throwOnFailure(obj);
        ServerResponseTypedModel serverResponseTypedModel = this.model;
        // A null model gives a null message, which takes the same first-dialog path as an
        // unrecognised message.
        String message = serverResponseTypedModel != null ? serverResponseTypedModel.getMessage() : null;
        Unit unit = Unit.INSTANCE;
        BillingViewModel billingViewModel = this.owner;
        // The owner's activity must be a BillingActivity or the cast throws. The coroutines
        // launched in its lifecycle scope are cancelled when the activity is destroyed.
        BillingActivity billingActivity = (BillingActivity) billingViewModel.activity;
        if (message != null) {
            if (Intrinsics.areEqual(serverResponseTypedModel.getMessage(), StringCipher.decipher("YXV 0a G9 r"))) {
                Object data = serverResponseTypedModel.getData();
                // authResult is static, so every instance shares it. Data that is not an
                // AuthResultInfo stores null.
                BillingViewModel.authResult = data instanceof AuthResultInfo ? (AuthResultInfo) data : null;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(billingActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BillingReadyCoroutine(billingActivity, null));
            } else if (Intrinsics.areEqual(serverResponseTypedModel.getMessage(), StringCipher.decipher("bm9 0I GZ vd W5 k"))) {
                // After this removal, SettingsStore.getSetting("uid") returns null.
                SettingsStore.removeSetting("uid");
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(billingActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowSecondDialogCoroutine(billingActivity, billingActivity, null));
            } else if (Intrinsics.areEqual(serverResponseTypedModel.getMessage(), StringCipher.decipher("YmF ub mV k"))) {
                SettingsStore.removeSetting("uid");
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(billingActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowThirdDialogCoroutine(billingActivity, billingActivity, null));
            } else {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(billingActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowFirstDialogCoroutine(billingActivity, billingActivity, null));
            }
        } else {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(billingActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowFirstDialogCoroutine(billingActivity, billingActivity, null));
        }
        // launch does not wait for the started coroutine, so this returns Unit as soon as the
        // chosen coroutine is scheduled.
        return unit;
    }
}
