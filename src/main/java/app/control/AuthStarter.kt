/*
 * Authenticates a token. It builds an AuthModel from the token, the stored "kid" and the device
 * id, then posts it as JSON to the primary host, or to the fallback host if the first post throws
 * or is not OK. The network work runs on HttpController.scope and is joined, so the caller
 * suspends until it ends. A parsed IServerResponse has its kid stored and goes through
 * processResponse. The response, null on any failure, is then handed to AuthLoginLambda on
 * host.uiScope.
 */
package app.control

import app.billing.BillingViewModel
import app.device.DeviceInfo
import app.util.StringCipher
import com.valnono.adbappcontrol.tv.core.HttpController
import com.valnono.adbappcontrol.tv.core.models.AuthModel
import com.valnono.adbappcontrol.tv.core.models.AuthResultInfo
import com.valnono.adbappcontrol.tv.core.models.IServerResponse
import com.valnono.adbappcontrol.tv.core.models.ServerResponseTypedModel
import com.google.gson.Gson
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun startAuth(token: String, host: BillingViewModel) {
    val httpController = HttpController()
    val kid = SettingsStore.getSetting("kid")
    val deviceId = DeviceInfo.getDeviceId()
    val authModel = AuthModel(token, kid, deviceId)

    val authPath = StringCipher.decode("YWN 0a XZ hd Gl vb i9 hd XR oL XY xM TI =")
    try {
        // This separate processRequest call uses the same model and path. Any exception it throws
        // is discarded, so the posts below still run.
        httpController.processRequest(authModel, authPath)
    } catch (_: Exception) {
    }

    // This is assigned only inside the launched job and read only after the join below.
    var response: ServerResponseTypedModel<AuthResultInfo>? = null
    val future = HttpController.scope.launch {
        try {
            var httpResp: HttpResponse? = null
            try {
                // Host values are kept encoded and decoded on each call, then joined with the
                // already decoded path.
                httpResp = HttpController.client.post(StringCipher.decode(HttpController.primaryHost) + authPath) {
                    HttpController.applyHeaders(this)
                    contentType(ContentType.Application.Json)
                    setBody(Gson().toJson(authModel))
                }
            } catch (_: Exception) {
            }
            // Fall back to the second server when the first one fails or does not answer with OK
            if (httpResp == null || httpResp.status != HttpStatusCode.OK) {
                // Unlike the first post, a throw here reaches the outer handler, leaving response
                // null for AuthLoginLambda.
                val primary = HttpController.client.post(StringCipher.decode(HttpController.fallbackHost) + authPath) {
                    HttpController.applyHeaders(this)
                    contentType(ContentType.Application.Json)
                    setBody(Gson().toJson(authModel))
                }
                // The fallback host is remembered only when it answered OK. A non-OK answer is
                // still parsed below.
                if (primary.status == HttpStatusCode.OK) {
                    HttpController.rememberHost(HttpController.fallbackHost)
                }
                httpResp = primary
            }
            // If parsing the body throws, control goes to the outer catch and response stays null.
            response = httpResp.body<ServerResponseTypedModel<AuthResultInfo>>()
            val result = response
            if (result is IServerResponse) {
                HttpController.storeKid(result)
                httpController.processResponse(result)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // Joining guarantees the job's write to response has finished before it is read here.
    future.join()

    val authResp = response
    host.uiScope.launch {
        (AuthLoginLambda(authResp, host, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
}
