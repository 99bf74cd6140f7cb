package app.control;

import app.billing.BillingViewModel;

import androidx.lifecycle.B_2;

import com.google.android.gms.internal.play_billing.N_2;

import f3.n_2;

import j3.d_2;

import J4.A_2;

import java.util.ArrayList;

import l3.h;

import s3.c_2;

/**
 * One-shot suspend block that posts the given package list to owner.packageLiveData.
 */
public final class PackageListLambda extends h implements c_2 {
    public final BillingViewModel owner;
    public final ArrayList packages;

    public PackageListLambda(BillingViewModel billingViewModel, ArrayList arrayList, d_2 continuation) {
        super(2, continuation);
        this.owner = billingViewModel;
        this.packages = arrayList;
    }

    @Override
    public final d_2 a(d_2 continuation, Object obj) {
        return new PackageListLambda(this.owner, this.packages, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // Builds a fresh copy bound to the passed continuation and runs it at once. obj is used
        // only for the cast.
        return ((PackageListLambda) a((d_2) obj2, (A_2) obj)).j(n_2.a);
    }

    @Override
    public final Object j(Object obj) {
        N_2.z(obj);
        ((B_2) this.owner.packageLiveData).i(this.packages);
        return n_2.a;
    }
}
