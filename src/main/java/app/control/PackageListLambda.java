/*
 * Coroutine body that publishes an already built package list to the BillingViewModel's
 * packageLiveData. create copies the owner and the list into a fresh instance, so each invoke
 * starts from the beginning.
 */
package app.control;

import app.billing.BillingViewModel;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class PackageListLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BillingViewModel owner;
    public final ArrayList packages;

    public PackageListLambda(BillingViewModel billingViewModel, ArrayList arrayList, Continuation<? super PackageListLambda> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);
        this.owner = billingViewModel;
        this.packages = arrayList;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation<?>) new PackageListLambda(this.owner, this.packages, (Continuation<? super PackageListLambda>) (Continuation<?>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((PackageListLambda) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown before the list is published.
        ResultKt.throwOnFailure(obj);
        ((MutableLiveData) this.owner.packageLiveData).setValue(this.packages);
        return Unit.INSTANCE;
    }
}
