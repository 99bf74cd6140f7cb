/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry here
 * serves. This class is the stand-in's own: the store account and catalogue it answers from.
 * The app never calls it; only a test's own call may offer a product or grant a purchase.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The store catalogue and the account's purchases the stand-in client answers from. */
public final class StandInAccount {
    private static final Map<String, ProductDetails> offers = new LinkedHashMap<>();
    private static final Map<String, Purchase> purchases = new LinkedHashMap<>();
    private static int tokens;

    private StandInAccount() {
    }

    /** A test offers an in-app product with its name and price. */
    public static synchronized void offer(String productId, String name, String formattedPrice) {
        offers.put(productId, new ProductDetails(productId, BillingClient.ProductType.INAPP, name, formattedPrice));
    }

    /** A test gives the account a purchase of this in-app product. */
    public static synchronized void grant(String productId) {
        tokens++;
        purchases.put(productId, new Purchase(productId, "stand-in-token-" + tokens));
    }

    /** Back to the start: nothing offered, nothing bought. */
    public static synchronized void reset() {
        offers.clear();
        purchases.clear();
    }

    static synchronized ProductDetails offered(String productId, String productType) {
        ProductDetails details = offers.get(productId);
        return details != null && details.getProductType().equals(productType) ? details : null;
    }

    static synchronized List<Purchase> purchases(String productType) {
        return BillingClient.ProductType.INAPP.equals(productType) ? new ArrayList<>(purchases.values()) : new ArrayList<>();
    }

    static synchronized boolean acknowledge(String purchaseToken) {
        for (Purchase purchase : purchases.values()) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                purchase.acknowledge();
                return true;
            }
        }
        return false;
    }
}
