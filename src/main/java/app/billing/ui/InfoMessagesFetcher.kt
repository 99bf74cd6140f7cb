package app.billing.ui

import com.valnono.adbappcontrol.tv.core.HttpController
import com.valnono.adbappcontrol.tv.core.models.IServerResponse
import com.valnono.adbappcontrol.tv.core.models.ServerResponseTypedModel
import com.valnono.adbappcontrol.tv.ui.presentation.models.InfoBarMessages
import app.util.StringCipher
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.util.reflect.typeInfoImpl
import kotlin.jvm.internal.Ref
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun fetchInfoMessages(
    path: String,
    serverResponse: Ref.ObjectRef<ServerResponseTypedModel<InfoBarMessages>?>,
    controller: HttpController
) {
    // Stays null if the first request throws, which forces the fallback attempt below.
    var response: HttpResponse? = null
    try {
        val client = HttpController.client
        val request = HttpRequestBuilder().apply {
            url(
                StringCipher.decrypt(HttpController.primaryHost) + path
            )
            HttpController.applyHeaders(this)
            method = HttpMethod.Get
        }
        response = HttpStatement(request, client).execute()
    } catch (e: Exception) {
        // a failed first request falls back to the fallback address
    }

    try {
        // The fallback address is tried when the first failed or its status differs from HttpStatusCode.OK.
        if ((response == null) || (response.status != HttpStatusCode.OK)) {
            val client = HttpController.client
            val request = HttpRequestBuilder().apply {
                url(
                    StringCipher.decrypt(HttpController.fallbackHost) + path
                )
                HttpController.applyHeaders(this)
                method = HttpMethod.Get
            }
            response = HttpStatement(request, client).execute()

            // HttpController.rememberHost gets the fallback address only when the fallback reply has the expected status.
            if (response.status == HttpStatusCode.OK) {
                HttpController.rememberHost(HttpController.fallbackHost)
            }
        }

        // Here response is either the matching first reply or the fallback reply, whatever its
        // status.
        val call = response.call
        val responseType = typeOf<ServerResponseTypedModel<InfoBarMessages>>()
        val serverResponseTypeInfo =
            typeInfoImpl(responseType.javaType,
                ServerResponseTypedModel::class,
                responseType)

        // The nested type info lets the body decode as ServerResponseTypedModel<InfoBarMessages>
        // rather than a raw model.
        serverResponse.element = call.bodyNullable(serverResponseTypeInfo) as ServerResponseTypedModel<InfoBarMessages>
        if (serverResponse.element is IServerResponse) {
            HttpController.storeKid(serverResponse.element as IServerResponse)
            controller.processResponse(serverResponse.element!!)
        }
    } catch (e: Exception) {
        // Failures are only printed, so the caller just sees serverResponse.element left null.
        e.printStackTrace()
    }

}
