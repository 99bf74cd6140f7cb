/*
 * Requests a server model for the given value, then launches activation with that response in the
 * helper's scope without waiting for it to finish.
 */
package app.billing.ui

import app.billing.BillingViewModel
import app.control.startActivation
import com.valnono.adbappcontrol.tv.core.models.ServerResponseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun loadServerModel(
    helper: BillingViewModel,
    value: String
) {
    val serverResponse = helper.requestServerModel(
        value) as ServerResponseModel

    (helper.scope as CoroutineScope).launch {
        startActivation(
            serverResponse,
            host = helper,
        )
    }
}
