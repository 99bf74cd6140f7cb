/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry here
 * serves. Only the classes and members the app calls; see BillingClient.java for what it answers.
 */
package com.android.billingclient.api;

/** Told when the connection to the store is set up or lost. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
