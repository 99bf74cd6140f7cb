/*
 * Hands writer.a a ByteBuffer taken from j(). Closed channels and cancellation end quietly, while
 * k and m_2 fail writer.i. In every case the buffer goes back through h before writer.i.a(null)
 * runs.
 */
package app.websocket

import c3.g_2

import java.nio.ByteBuffer
import java.nio.channels.ClosedChannelException
import java.util.concurrent.CancellationException

suspend fun g_2.t_2(writer: u_2) {
    val buffer = j() as ByteBuffer
    try {
        writer.a(buffer)
    } catch (cause: ClosedChannelException) {
        // Closed: nothing left to report.
    } catch (cause: CancellationException) {
        // Cancelled: nothing left to report.
    } catch (cause: k) {
        writer.i.g(cause, false)
    } catch (cause: m_2) {
        writer.i.g(cause, false)
    } finally {
        // Done in finally so the buffer is returned even when writer.a throws.
        h(buffer)
        writer.i.a(null)
    }
}
