package app.billing

import app.client.plugins.MultiHandler
import app.control.AppGlobals
import app.util.StringCipher
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

/** Asks Google Play whether this account already owns the licence. */
class BillingStatusChecker private constructor() {

    /**
     * True when the account owns the licence; false when it does not or the store gives no answer
     * within 30 s.
     */
    suspend fun checkBilling(): Boolean {
        val owned = CompletableDeferred<Boolean>()
        val viewModel = BillingViewModel(BillingViewModel.KIND_OWNED) { value -> owned.complete(value == true) }
        val session = BillingSession(AppGlobals.application, viewModel, StringCipher.decode("YWR iX 3R 2X 3B yb w= ="))
        viewModel.session = session
        session.register(MultiHandler(14, session))
        try {
            return withTimeoutOrNull(30_000L) { owned.await() } ?: false
        } finally {
            session.finish()
        }
    }

    companion object {
        @JvmField
        val instance = BillingStatusChecker()
    }
}
