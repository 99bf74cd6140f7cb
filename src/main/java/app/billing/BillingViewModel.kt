package app.billing

import android.app.Activity
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.billing.ui.BillingDialogHelper
import app.billing.ui.ShowBillingDialogCoroutine
import app.billing.ui.ShowMainDialogCoroutine
import app.control.PackageListLambda
import app.control.SettingsStore
import app.device.DeviceInfo
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.valnono.adbappcontrol.tv.core.HashUtil
import com.valnono.adbappcontrol.tv.core.HttpController
import com.valnono.adbappcontrol.tv.core.models.AuthModel
import com.valnono.adbappcontrol.tv.core.models.AuthResultInfo
import com.valnono.adbappcontrol.tv.core.models.ServerResponseModel
import com.valnono.adbappcontrol.tv.core.models.ShortCodeActModel
import com.valnono.adbappcontrol.tv.ui.presentation.MainActivity
import com.valnono.adbappcontrol.tv.ui.presentation.models.BillingActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import ui.BillingReadyCoroutine

/**
 * The licence: bought on Google Play, or given by the maker's server for a stored uid or an
 * activation code. One model serves one request; [kind] says which:
 * - [KIND_PLAY] (activity, activity, product id): the Google Play licence. Connects to the store,
 *   asks for the product (MultiHandler kind 14, ViewModelListener), and when the account owns it
 *   the licence is in force ([activeInstance], BillingReadyCoroutine); otherwise the purchase
 *   screen opens. A purchase that fails or is cancelled goes on with the stored uid, else the
 *   licence flow.
 * - [KIND_PRICE] (listener): the licence's price for the licence screen; the listener gets it.
 * - [KIND_OWNED]: whether the account already owns the licence (BillingStatusChecker).
 * - [KIND_AUTH] (activity): the licence server's check of a stored uid (startAuth).
 * - [KIND_ACTIVATION] (dialog helper): an activation code (loadServerModel, startActivation).
 */
class BillingViewModel private constructor(
    @JvmField val kind: Int,
) {
    /** The activity told about the outcome (a BillingActivity, except for the store-only kinds). */
    @JvmField var activity: Any? = null

    /** The store connection of the Google Play kinds. */
    @JvmField var session: BillingSession? = null

    /** Gets the price ([KIND_PRICE]) or whether the licence is owned ([KIND_OWNED]). */
    @JvmField var listener: ((Any?) -> Any?)? = null

    private var helper: BillingDialogHelper? = null

    /** Where the outcome of an activation code is shown ([KIND_ACTIVATION]). */
    val dialogHelper: BillingDialogHelper
        get() = helper ?: throw IllegalStateException("This BillingViewModel does not activate a code")

    /** Server calls and store queries run here. */
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** What is shown runs here. */
    @JvmField val uiScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The products the Google Play account owns, as last read from the store. */
    @JvmField val packageLiveData = MutableLiveData<ArrayList<String>>()

    /** Set once the request has its outcome; later answers of the store change nothing. */
    @Volatile
    private var finished = false

    /** The Google Play licence of [productId]; [owner] is told the outcome. */
    constructor(activity: AppCompatActivity, owner: BillingActivity, productId: String) : this(KIND_PLAY) {
        this.activity = owner
        session = BillingSession(activity, this, productId)
    }

    /** An activation code; its outcome is shown through [dialogHelper]. */
    constructor(dialogHelper: BillingDialogHelper) : this(KIND_ACTIVATION) {
        helper = dialogHelper
        activity = dialogHelper.activity
    }

    /** The licence server's check of the uid [activity] stored. */
    constructor(activity: BillingActivity) : this(KIND_AUTH) {
        this.activity = activity
    }

    /** The licence's price for the licence screen; [listener] gets it as text. */
    constructor(listener: (Any?) -> Any?) : this(KIND_PRICE) {
        this.listener = listener
    }

    internal constructor(kind: Int, listener: (Any?) -> Any?) : this(kind) {
        this.listener = listener
    }

    /**
     * The store answered without what was asked: no connection, no such product, or a purchase
     * that failed or was cancelled.
     */
    fun postResult(result: BillingResult) {
        if (finished) return
        finished = true
        session?.finish()
        when (kind) {
            KIND_PLAY -> {
                val owner = activity as? BillingActivity ?: return
                val code = result.responseCode
                if (code != BillingResponseCode.USER_CANCELED) {
                    // The store cannot sell here, or the payment did not go through.
                    val storeMissing = code == BillingResponseCode.SERVICE_DISCONNECTED ||
                        code == BillingResponseCode.SERVICE_UNAVAILABLE ||
                        code == BillingResponseCode.SERVICE_TIMEOUT ||
                        code == BillingResponseCode.BILLING_UNAVAILABLE ||
                        code == BillingResponseCode.ITEM_UNAVAILABLE
                    val dialog = if (storeMissing && owner is MainActivity) {
                        ShowMainDialogCoroutine(owner, null)
                    } else {
                        ShowBillingDialogCoroutine(owner, null)
                    }
                    owner.lifecycleScope.launch(block = dialog as suspend CoroutineScope.() -> Unit)
                }
                owner.checkStoredUid()
            }
            KIND_OWNED -> listener?.invoke(false)
        }
    }

    /** The store's answer about the product (SessionListener): the price for [KIND_PRICE]. */
    fun onProductDetails(result: BillingResult, details: List<ProductDetails>) {
        if (finished) return
        val product = details.firstOrNull { it.productId == session?.productId }
        val price = product?.oneTimePurchaseOfferDetails?.formattedPrice
        if (result.responseCode != BillingResponseCode.OK || price == null) {
            postResult(result)
            return
        }
        finished = true
        session?.finish()
        listener?.invoke(price)
    }

    /**
     * The purchases of the Google Play account: read from the store (SessionListener,
     * requestBilling) or the end of a purchase (BillingSession).
     */
    fun onPurchases(result: BillingResult, purchases: List<Purchase>?) {
        if (finished) return
        val ok = result.responseCode == BillingResponseCode.OK
        if (ok && purchases != null) {
            val products = ArrayList<String>()
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) products.addAll(purchase.products)
            }
            uiScope.launch(block = PackageListLambda(this, products, null) as suspend CoroutineScope.() -> Unit)
        }
        val owned = if (ok) ownedPurchase(purchases) else null
        if (owned == null) {
            // A check that reads no purchase ends there; a purchase that did not complete, too.
            if (ok && kind == KIND_OWNED) {
                finished = true
                session?.finish()
                listener?.invoke(false)
            } else {
                postResult(result)
            }
            return
        }
        finished = true
        acknowledge(owned)
        when (kind) {
            KIND_PLAY -> {
                activeInstance = this
                val owner = activity as? BillingActivity ?: return
                owner.lifecycleScope.launch(block = BillingReadyCoroutine(owner, null) as suspend CoroutineScope.() -> Unit)
            }
            KIND_OWNED -> listener?.invoke(true)
        }
    }

    /**
     * [KIND_PLAY], once the store answered about the product ([details], null when it does not
     * offer it): an account that owns the licence already has it; otherwise the purchase screen
     * opens for [details], whose outcome comes back through BillingSession.
     */
    suspend fun requestBilling(details: ProductDetails?) {
        val session = session ?: return
        val (result, purchases) = queryPurchases(session)
        if (result.responseCode == BillingResponseCode.OK && ownedPurchase(purchases) != null) {
            onPurchases(result, purchases)
            return
        }
        if (details == null) {
            postResult(BillingResult.newBuilder().setResponseCode(BillingResponseCode.ITEM_UNAVAILABLE).build())
            return
        }
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())
            )
            .build()
        val flow = withContext(Dispatchers.Main) {
            session.billingClient.launchBillingFlow(session.activity as Activity, params)
        }
        if (flow.responseCode != BillingResponseCode.OK) {
            postResult(flow)
        }
    }

    private suspend fun queryPurchases(session: BillingSession): Pair<BillingResult, List<Purchase>> =
        suspendCancellableCoroutine { continuation ->
            val params = QueryPurchasesParams.newBuilder().setProductType(ProductType.INAPP).build()
            session.billingClient.queryPurchasesAsync(params) { result, purchases ->
                if (continuation.isActive) continuation.resume(result to purchases)
            }
        }

    private fun ownedPurchase(purchases: List<Purchase>?): Purchase? {
        val productId = session?.productId ?: return null
        return purchases?.firstOrNull {
            productId in it.products && it.purchaseState == Purchase.PurchaseState.PURCHASED
        }
    }

    /** Confirms the purchase to the store (an unconfirmed one is refunded), then disconnects. */
    private fun acknowledge(purchase: Purchase) {
        val session = session ?: return
        if (purchase.isAcknowledged) {
            session.finish()
            return
        }
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        session.billingClient.acknowledgePurchase(params) { session.finish() }
    }

    /**
     * [KIND_ACTIVATION], first step: sends the activation code (hashed) with this device to the
     * maker's server. Its answer carries what [activate] sends next; without an answer the reply is
     * empty, which ends in the failure dialog.
     */
    suspend fun requestServerModel(code: String): ServerResponseModel {
        val model = ShortCodeActModel(HashUtil.sha256(code.trim()), Build.MODEL, DeviceInfo.getDeviceId())
        return HttpController.postWithFallback<ServerResponseModel>(ACTIVATION_CODE_PATH, model) ?: ServerResponseModel()
    }

    /**
     * [KIND_ACTIVATION], second step: asks the maker's server to activate this device with [data]
     * from the first step. Its message says how it went; on success data is the uid to store.
     */
    suspend fun activate(data: String): ServerResponseModel? {
        return HttpController.postWithFallback<ServerResponseModel>(ACTIVATION_PATH, AuthModel(data, SettingsStore.getSetting("kid"), DeviceInfo.getDeviceId()))
    }

    companion object {
        const val KIND_AUTH = 1
        const val KIND_ACTIVATION = 2
        const val KIND_PLAY = 11
        const val KIND_PRICE = 12
        const val KIND_OWNED = 13

        /** The activation calls of the maker's server. */
        private const val ACTIVATION_CODE_PATH = "main/activation-code"
        private const val ACTIVATION_PATH = "main/activation"

        /** The model whose Google Play licence was confirmed in this process. */
        @JvmField
        var activeInstance: BillingViewModel? = null

        /** The licence server's last answer for the stored uid: devices in use and the limit. */
        @JvmField
        var authResult: AuthResultInfo? = null
    }
}
