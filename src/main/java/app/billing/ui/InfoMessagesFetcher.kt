package app.billing.ui

import android.support.v4.media.session.a_2
import com.valnono.adbappcontrol.tv.core.HttpController
import com.valnono.adbappcontrol.tv.core.models.IServerResponse
import com.valnono.adbappcontrol.tv.core.models.ServerResponseTypedModel
import com.valnono.adbappcontrol.tv.ui.presentation.models.InfoBarMessages
import com.google.android.gms.internal.play_billing.m0_2
import com.google.android.gms.internal.play_billing.n0_2
import crypt.StringCipher
import kotlin.jvm.internal.Ref

suspend fun fetchInfoMessages(
    baseUrl: String,
    serverResponse: Ref.ObjectRef<ServerResponseTypedModel<InfoBarMessages>?>,
    controller: HttpController
) {
    // Stays null if the backup request throws, which forces the primary attempt below.
    var response: A2.c_2? = null
    try {
        val client = HttpController.httpClient
        val request = z2.d_2().apply {
            m0_2.s(
                this,
                StringCipher.decrypt(HttpController.encodedUrlBackup) + baseUrl
            )
            HttpController.addAuthHeaders(this)
            c(D2.v_2.b)
        }
        response = A2.j_2(request, client).c()
    } catch (e: Exception) {
        // a failed first request falls back to the primary address
    }

    try {
        // The primary address is tried when the backup failed or its status differs from D2.x_2.h.
        if ((response == null) || (response.h() != D2.x_2.h)) {
            val client = HttpController.httpClient
            val request = z2.d_2().apply {
                m0_2.s(
                    this,
                    StringCipher.decrypt(HttpController.encodedUrlPrimary) + baseUrl
                )
                HttpController.addAuthHeaders(this)
                c(D2.v_2.b)
            }
            response = A2.j_2(request, client).c()

            // a_2.K gets the primary address only when the primary reply has the expected status.
            if (response.h() == D2.x_2.h) {
                a_2.K(HttpController.encodedUrlPrimary)
            }
        }

        // Here response is either the matching backup reply or the primary reply, whatever its
        // status.
        val channel = response.c()
        val responseType = t3.v_2.b(n0_2.i(t3.v_2.c(InfoBarMessages::class.java)))
        val serverResponseTypeInfo =
            z3.D_2.a0(z3.D_2.y(responseType),
                t3.v_2.a.b(ServerResponseTypedModel::class.java),
                responseType)

        // The nested type info lets the body decode as ServerResponseTypedModel<InfoBarMessages>
        // rather than a raw model.
        serverResponse.element = channel.a(serverResponseTypeInfo) as ServerResponseTypedModel<InfoBarMessages>
        if (serverResponse.element is IServerResponse) {
            HttpController.storeKid(serverResponse.element as IServerResponse)
            controller.processResponse(serverResponse.element!!)
        }
    } catch (e: Exception) {
        // Failures are only printed, so the caller just sees serverResponse.element left null.
        e.printStackTrace()
    }

}
