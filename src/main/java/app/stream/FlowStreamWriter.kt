/*
 * Wraps an output stream in a writer with the given charset and passes it, with the source cast to
 * a Flow, to JsonFlowWriter.
 */
package app.stream

import java.io.OutputStream
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow

class FlowStreamWriter(private val charset: Charset, private val flow: JsonFlowWriter, private val source: Any?) {
    suspend fun write(outputStream: OutputStream) {
        val outputStreamWriter = OutputStreamWriter(outputStream, charset)
        flow.writeFlowArray(source as Flow<*>, outputStreamWriter)
    }
}
