/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry here
 * serves. Only the classes and members the app calls; see BillingClient.java for what it answers.
 */
package com.android.billingclient.api;

/** Receives the answer of {@link BillingClient#acknowledgePurchase}. */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
