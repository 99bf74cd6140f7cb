package billinglisteners

import app.billing.BillingSession
import app.billing.BillingViewModel
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import kotlinx.coroutines.launch

/**
 * Receives the store's answer about the licence product for [viewModel]. Kind 0: the Google Play
 * licence (BillingViewModel kind 11): with the product known, its ownership is checked and, if
 * needed, the purchase screen opened (requestBilling).
 */
class ViewModelListener(
    @JvmField val viewModel: BillingViewModel,
    @JvmField val kind: Int,
    @JvmField val session: BillingSession,
) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        if (billingResult.responseCode != BillingResponseCode.OK) {
            viewModel.postResult(billingResult)
            return
        }
        // A product the store does not offer still lets an account that owns it keep its licence.
        val product = productDetailsList.firstOrNull { it.productId == session.productId }
        viewModel.scope.launch {
            viewModel.requestBilling(product)
        }
    }
}
