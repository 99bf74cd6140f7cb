package app.stream

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterScope
import pool.ByteBufferPool

class CopyStream(
    private val maxBytes: Long?,
    private val source: ByteReadChannel,
    private val target: suspend (Long, Long) -> Unit
) {

    suspend fun copyTo(output: WriterScope) {
        val buffer = ByteBufferPool.instance.borrow()
        try {
            // -1 marks an unknown total when maxBytes is null.
            val max = maxBytes ?: -1L
            val channel = source
            var totalBytesRead = 0L

            while (!channel.isClosedForRead) {
                val bytesRead = channel.readAvailable(buffer, 0, buffer.size)
                if (bytesRead == -1) break
                val writeChannel = output.channel
                writeChannel.writeFully(buffer, 0, bytesRead)
                totalBytesRead += bytesRead
                target(totalBytesRead, max)
            }

            val exception = channel.closedCause
            val outputChannel = output.channel
            // Passing closedCause carries a source failure on to the output; a null cause closes
            // it normally.
            outputChannel.close(exception)

            // Report progress once even when nothing was copied
            if (exception == null && totalBytesRead == 0L) {
                target(totalBytesRead, max)
            }
        } finally {
            // Returned to the pool even if a read, write or progress call throws.
            ByteBufferPool.instance.recycle(buffer)
        }
    }
}
