package app.ellalio

import android.os.Build
import app.billing.ui.ProfileLevel
import app.util.StringCipher
import com.valnono.adbappcontrol.tv.core.HttpController
import com.valnono.adbappcontrol.tv.core.ellalio.EllalioManager
import com.valnono.adbappcontrol.tv.core.ellalio.EllalioModel
import com.valnono.adbappcontrol.tv.core.ellalio.EllalioResultModel
import com.valnono.adbappcontrol.tv.core.models.IServerResponse
import com.valnono.adbappcontrol.tv.core.models.ServerResponseTypedModel
import com.google.gson.Gson
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.async
import web.RouteRegistrar
import java.util.Base64

/**
 * Sends this device's package list and mode to the server, then passes the decoded result, or null
 * on any failure, to callback.
 */
class RunEllalioTask(
    private val manager: EllalioManager,
    private val mode: ProfileLevel,
    private val callback: RouteRegistrar
) {

    suspend fun run() {
        val apps = manager.packageNames
        val manufacturer = Build.MANUFACTURER
        val deviceInfo = manager.decoder

        // Extract mode ordinal
        val modeOrdinal = mode.ordinal

        // Combine all package names with ";" separator
        val sb = StringBuilder()
        // Every name gets a trailing separator, so ["a", "b"] becomes "a;b;", and an empty list
        // encodes an empty string.
        for (packageName in apps) {
            sb.append(packageName)
            sb.append(";")
        }

        // Base64 encode the combined string
        val encodedPackages = Base64.getEncoder().encodeToString(sb.toString().toByteArray())

        val sdk = deviceInfo.sdk


        // The mode is sent as its ordinal, so reordering ProfileLevel constants changes what the
        // server receives.
        val request = EllalioModel(encodedPackages,sdk, modeOrdinal)

        val controller = HttpController()
        val path = StringCipher.decode("cHJ vL 2F 2Y WR hL Wt lZ GF 2c mE xM TI =")
        var result: Any? = null
        // Awaited at once, so result is assigned before it is read below.
        HttpController.scope.async {
            try {
                // Post to the primary host; a failed call counts as no response
                var response: HttpResponse? = try {
                    val builder = HttpRequestBuilder()
                    builder.url(StringCipher.decode(HttpController.primaryHost) + path)
                    HttpController.applyHeaders(builder)
                    builder.contentType(ContentType.Application.Json)
                    builder.setBody(Gson().toJson(request))
                    builder.method = HttpMethod.Post
                    HttpStatement(builder, HttpController.client).execute()
                } catch (e: Exception) {
                    null
                }

                // Retry on the fallback host unless the primary host answered OK
                if (response == null || response.status != HttpStatusCode.OK) {
                    val builder = HttpRequestBuilder()
                    builder.url(StringCipher.decode(HttpController.fallbackHost) + path)
                    HttpController.applyHeaders(builder)
                    builder.contentType(ContentType.Application.Json)
                    builder.setBody(Gson().toJson(request))
                    builder.method = HttpMethod.Post
                    // This call is not wrapped like the primary one: a failure here reaches the
                    // outer catch and leaves result null.
                    response = HttpStatement(builder, HttpController.client).execute()
                    if (response.status == HttpStatusCode.OK) {
                        // Only runs after the fallback host answered OK.
                        HttpController.rememberHost(HttpController.fallbackHost)
                    }
                }

                // Read whatever status the fallback host returned.
                result = response.body<ServerResponseTypedModel<EllalioResultModel>>()
                if (result is IServerResponse) {
                    HttpController.storeKid(result as IServerResponse)
                    controller.processResponse(result as ServerResponseTypedModel<EllalioResultModel>)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.await()

        // Null when a request threw or the body could not be parsed; the callback then receives
        // null.
        val response = result as ServerResponseTypedModel<EllalioResultModel>?
        val responseData = response?.data

        if (responseData == null) {
            callback.invoke(null)
        } else {
            // Decode the returned list against the requested packages
            callback.invoke(EllalioManager.runDecode(manager, apps.toTypedArray(), responseData.list.toIntArray()).toList())
        }
    }
}
