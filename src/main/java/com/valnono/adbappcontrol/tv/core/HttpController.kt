package com.valnono.adbappcontrol.tv.core

import android.util.Log
import app.client.plugins.MultiHandler
import app.control.SettingsStore
import app.util.StringCipher
import com.google.gson.Gson
import com.valnono.adbappcontrol.tv.core.models.IServerResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.encodeURLPath
import io.ktor.http.encodedPath
import io.ktor.serialization.gson.gson
import java.net.ConnectException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * The client side of the maker's server. Its addresses come from the settings "server" and
 * "server2" (a base such as "http://host:port/" to which the callers append their path); the
 * callers try [primaryHost] first and [fallbackHost] after it, and a host that answered when the
 * other did not is remembered with [rememberHost] and asked first from then on. The addresses are
 * kept as stored and go through the string helper when a caller builds its URL.
 */
class HttpController {

    companion object {
        /** Requests without a host (no server set) end as a refused connection. */
        private val requireHost = createClientPlugin("RequireHost") {
            onRequest { request, _ ->
                if (request.url.host.isEmpty()) {
                    throw ConnectException("Connection refused: no server address is set")
                }
                // Paths may hold characters a URL cannot carry as they are; send them escaped.
                request.url.encodedPath = request.url.encodedPath.encodeURLPath(encodeSlash = false, encodeEncoded = false)
            }
        }

        @JvmStatic
        val client: HttpClient = HttpClient(CIO) {
            expectSuccess = false
            install(ContentNegotiation) {
                gson()
            }
            install(requireHost)
        }

        /** Where the server calls run, away from the main thread. */
        @JvmStatic
        val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /** The host that answered last when the other one did not. */
        @Volatile
        private var preferredHost: String? = null

        private fun configuredHosts(): Pair<String, String> {
            val server = SettingsStore.getSetting("server") ?: ""
            val server2 = SettingsStore.getSetting("server2")?.takeIf { it.isNotEmpty() } ?: server
            return server to server2
        }

        /** The host asked first: "server", unless "server2" answered in its place before. */
        @JvmStatic
        val primaryHost: String
            get() {
                val (server, server2) = configuredHosts()
                return if (preferredHost != null && preferredHost == server2) server2 else server
            }

        /** The host asked when the first one fails: the other of "server" and "server2". */
        @JvmStatic
        val fallbackHost: String
            get() {
                val (server, server2) = configuredHosts()
                return if (preferredHost != null && preferredHost == server2) server else server2
            }

        /** Keeps [host] as the one to ask first, since it answered when the other did not. */
        @JvmStatic
        fun rememberHost(host: String) {
            preferredHost = host
        }

        /** Adds what identifies this installation to a request: the install id and the key id. */
        @JvmStatic
        fun applyHeaders(builder: HttpRequestBuilder) {
            builder.header(HttpHeaders.Accept, ContentType.Application.Json.toString())
            SettingsStore.getSetting("ii")?.let { builder.header("ii", it) }
            SettingsStore.getSetting("kid")?.let { builder.header("kid", it) }
        }

        /** Keeps the key id the server handed out; later requests and the licence check send it. */
        @JvmStatic
        fun storeKid(response: IServerResponse) {
            val kid = response.kid
            if (!kid.isNullOrEmpty()) {
                SettingsStore.putSetting("kid", kid)
            }
        }

        /**
         * POSTs [model] as JSON to [path] on [primaryHost], then on [fallbackHost] unless the first
         * answered OK, and reads the answer as [T] (its key id stored, the answer noted); null when
         * neither answers.
         */
        suspend inline fun <reified T : IServerResponse> postWithFallback(path: String, model: Any): T? = withContext(Dispatchers.IO) {
            val body = Gson().toJson(model)
            var response: HttpResponse? = try {
                client.post(StringCipher.decode(primaryHost) + path) {
                    applyHeaders(this)
                    contentType(ContentType.Application.Json)
                    setBody(body)
                }
            } catch (_: Exception) {
                null
            }
            try {
                if (response == null || response.status != HttpStatusCode.OK) {
                    response = client.post(StringCipher.decode(fallbackHost) + path) {
                        applyHeaders(this)
                        contentType(ContentType.Application.Json)
                        setBody(body)
                    }
                    if (response.status == HttpStatusCode.OK) {
                        rememberHost(fallbackHost)
                    }
                }
                val answer = response.body<T>()
                storeKid(answer)
                HttpController().processResponse(answer)
                answer
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Sends [model] as JSON to [path] on the first server. The answer is not read; a failure
     * throws to the caller.
     */
    suspend fun processRequest(model: Any, path: String) {
        Log.d("HttpController", "request " + path)
        client.post(StringCipher.decode(primaryHost) + path) {
            applyHeaders(this)
            contentType(ContentType.Application.Json)
            setBody(Gson().toJson(model))
        }
    }

    /** Notes the server's answer and the message it carries. */
    fun processResponse(response: IServerResponse) {
        Log.d("HttpController", "response " + (response.message ?: "") + " " + response.javaClass.simpleName)
    }

    /** Loads the info-bar messages for the language [lang] and shows those that apply. */
    suspend fun loadInfoBar(lang: String, handler: MultiHandler) {
        app.billing.ui.loadInfoBar(this, lang, handler)
    }
}
