/*
 * Fetches one endpoint with GET, first from the primary host and, if that throws or is not OK,
 * once from the fallback host. The decoded ServerResponseModel is written into the shared Ref so
 * the caller can read it after fetch returns. HttpController records the fallback host as the one
 * to remember only on an OK status. A decoded result then has its kid stored and is handed to the
 * controller.
 */
package app.presets.ui

import app.util.StringCipher
import com.valnono.adbappcontrol.tv.core.HttpController
import com.valnono.adbappcontrol.tv.core.models.IServerResponse
import com.valnono.adbappcontrol.tv.core.models.ServerResponseModel
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import kotlin.jvm.internal.Ref

class ServerResponseRetriever
    (private val endpoint: String,private val responseResult : Ref.ObjectRef<Any?>,private val controller: HttpController) {

    private suspend fun requestServer(baseUrl: String): HttpResponse {
        val httpClient = HttpController.client
        // The base URL is stored in encoded form and decoded on each request. The endpoint is
        // appended directly.
        val fullUrl = StringCipher.decode(baseUrl) + endpoint
        val httpRequest = HttpRequestBuilder()
        httpRequest.url(fullUrl)
        HttpController.applyHeaders(httpRequest)
        httpRequest.method = HttpMethod.Get
        return HttpStatement(httpRequest, httpClient).execute()
    }

    // Tries the first server and falls back to the other one.
    suspend fun fetch() {
        var serverResponse : HttpResponse? = null
        try {
            // Any failure on the primary host is ignored here and leaves serverResponse null.
            serverResponse = requestServer(HttpController.primaryHost)
        } catch (_:Exception){}
        // Either a thrown exception or a status other than OK triggers the second attempt.
        if (serverResponse==null||serverResponse.status!=HttpStatusCode.OK){
            try {
                serverResponse = requestServer(HttpController.fallbackHost)
               if (serverResponse.status==HttpStatusCode.OK){
                   HttpController.rememberHost(HttpController.fallbackHost)
               }
            } catch (e: Exception){
                e.printStackTrace()
                // If the fallback request throws, nothing is decoded or stored.
                return
                }
        }
        try {
            // A decode failure is only printed, and it may leave the previous element in place.
            responseResult.element = serverResponse.call.body<ServerResponseModel>()

            if (responseResult.element is IServerResponse){
                HttpController.storeKid(responseResult.element as IServerResponse)
                controller.processResponse(responseResult.element as ServerResponseModel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
