package app.control;

import app.billing.BillingViewModel;
import app.billing.ui.AuthResultCoroutine;
import app.billing.ui.ShowFirstDialogCoroutine;
import app.billing.ui.ShowSecondDialogCoroutine;
import app.billing.ui.ShowThirdDialogCoroutine;
import app.codec.StringCipher;

import J4.A_2;
import J4.C_2;

import com.valnono.adbappcontrol.tv.core.models.AuthResultInfo;
import com.valnono.adbappcontrol.tv.core.models.ServerResponseTypedModel;
import com.valnono.adbappcontrol.tv.ui.presentation.models.BillingActivity;
import com.google.android.gms.internal.play_billing.N_2;

import f3.n_2;

import j3.d_2;

import l3.h;

import s3.c_2;

import t3.k;

/**
 * Handles an auth server reply. The reply message decides which coroutine is launched on the
 * activity's lifecycle scope.
 */
public final class AuthLoginLambda extends h implements c_2 {
    public final ServerResponseTypedModel model;
    public final BillingViewModel owner;

    public AuthLoginLambda(ServerResponseTypedModel serverResponseTypedModel, BillingViewModel billingViewModel, d_2 continuation) {
        super(2, continuation);
        this.model = serverResponseTypedModel;
        this.owner = billingViewModel;
    }

    @Override
    public final d_2 a(d_2 continuation, Object obj) {
        return new AuthLoginLambda(this.model, this.owner, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((AuthLoginLambda) a((d_2) obj2, (A_2) obj)).j(n_2.a);
    }

    @Override
    public final Object j(Object obj) {
        N_2.z(obj);
        ServerResponseTypedModel serverResponseTypedModel = this.model;
        // A null model and a null message both lead to ShowFirstDialogCoroutine.
        String message = serverResponseTypedModel != null ? serverResponseTypedModel.getMessage() : null;
        n_2 unit = n_2.a;
        BillingViewModel billingViewModel = this.owner;
        // owner.activity must be a BillingActivity, or this cast throws before any branch runs.
        BillingActivity billingActivity = (BillingActivity) billingViewModel.activity;
        if (message != null) {
            // Only this branch stores an auth result. Data of any other type sets authResult to
            // null.
            if (k.a(serverResponseTypedModel.getMessage(), StringCipher.decipher("YXV 0a G9 r"))) {
                Object data = serverResponseTypedModel.getData();
                // authResult is static, so all BillingViewModel instances share it and each match
                // here overwrites it.
                BillingViewModel.authResult = data instanceof AuthResultInfo ? (AuthResultInfo) data : null;
                C_2.o(androidx.lifecycle.N_2.e(billingActivity), null, new AuthResultCoroutine(billingActivity, null), 3);
            } else if (k.a(serverResponseTypedModel.getMessage(), StringCipher.decipher("bm9 0I GZ vd W5 k"))) {
                // This branch and the next delete the stored uid before showing their dialog, so a
                // later getSetting("uid") returns null.
                SettingsStore.removeSetting("uid");
                C_2.o(androidx.lifecycle.N_2.e(billingActivity), null, new ShowSecondDialogCoroutine(billingActivity, billingActivity, null), 3);
            } else if (k.a(serverResponseTypedModel.getMessage(), StringCipher.decipher("YmF ub mV k"))) {
                SettingsStore.removeSetting("uid");
                C_2.o(androidx.lifecycle.N_2.e(billingActivity), null, new ShowThirdDialogCoroutine(billingActivity, billingActivity, null), 3);
            } else {
                // An unrecognised message gets the same dialog as a missing one.
                C_2.o(androidx.lifecycle.N_2.e(billingActivity), null, new ShowFirstDialogCoroutine(billingActivity, billingActivity, null), 3);
            }
        } else {
            C_2.o(androidx.lifecycle.N_2.e(billingActivity), null, new ShowFirstDialogCoroutine(billingActivity, billingActivity, null), 3);
        }
        return unit;
    }
}
