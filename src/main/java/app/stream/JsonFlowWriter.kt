/*
 * Streams a flow as a JSON array and decodes a response body on the IO dispatcher. writeFlowArray
 * writes brackets around whatever the collector emits and flushes only at the end. decodeBody
 * throws before decoding when the check on json.f for the type returns true. A t_2 raised while
 * decoding is rethrown wrapped with it as the cause.
 */
package app.stream

import W2.a_2
import c2.t_2
import com.google.android.gms.internal.play_billing.g1_2
import io.ktor.utils.io.I_2
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class JsonFlowWriter(private val json: c2.m_2) {
    // Writes every element of the flow as one JSON array.
    suspend fun writeFlowArray(flow: Flow<*>, writer: OutputStreamWriter) {
        writer.write('['.code)
        flow.collect(H.d_2().apply { e = writer; f = this@JsonFlowWriter })
        writer.write(']'.code)
        writer.flush()
    }

    suspend fun decodeBody(charset: Charset, typeInfo: a_2, channel: I_2): Any? {
        if (this.json.f.b(g1_2.g(typeInfo.a), false)) {
            throw Q2.a_2(typeInfo.a)
        }
        try {
            return withContext(Dispatchers.IO) {
                this@JsonFlowWriter.decodeBodyCoroutine(channel, charset, this@JsonFlowWriter, typeInfo)
            }
        } catch (e: t_2) {
            throw P2.e_2("Illegal json parameter found", e)
        }
    }
}
