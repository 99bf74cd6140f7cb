package billinglisteners

import app.billing.BillingSession
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

/** Hands the store's answers about [session]'s product to the session's view model. */
class SessionListener(
    @JvmField val session: BillingSession,
) : ProductDetailsResponseListener, PurchasesResponseListener {

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        session.viewModel.onProductDetails(billingResult, productDetailsList)
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        session.viewModel.onPurchases(billingResult, purchases)
    }
}
