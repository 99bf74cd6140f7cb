package app.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * One connection to Google Play Billing about the app's single in-app product, the licence
 * ([productId]). What the store answers goes to [viewModel]; the listener that connects is
 * MultiHandler kind 14 (register).
 */
class BillingSession(
    /** The activity a purchase runs on (the application context for a mere check). */
    @JvmField val activity: Context,
    @JvmField val viewModel: BillingViewModel,
    @JvmField val productId: String,
) : PurchasesUpdatedListener {

    @JvmField
    val billingClient: BillingClient = BillingClient.newBuilder(activity)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /** Connects to the store; [listener] is told when the connection is set up or lost. */
    fun register(listener: BillingClientStateListener) {
        billingClient.startConnection(listener)
    }

    /** Ends the connection. */
    fun finish() {
        billingClient.endConnection()
    }

    /** How a purchase started by the view model ended. */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        viewModel.onPurchases(billingResult, purchases)
    }
}
