/*
 * Pulls items from an iterator built by L4.d_2 over g.i and passes each to d.j. TOO_BIG and
 * PROTOCOL_ERROR failures first post a close message through f.g and then fail d. Cancellation
 * fails g.i instead, and d.a(null) runs on every exit.
 */
package app.websocket

import java.util.concurrent.CancellationException

suspend fun o_2.n_2() {
    try {
        val iterator = L4.d_2(g.i)
        while (iterator.b()) {
            d.j(iterator.c())
        }
    } catch (cause: k) {
        f.g.j(d_2(b_2(a_2.TOO_BIG, cause.message)))
        d.g(cause, false)
    } catch (cause: m_2) {
        f.g.j(d_2(b_2(a_2.PROTOCOL_ERROR, cause.message)))
        d.g(cause, false)
    } catch (cause: CancellationException) {
        g.i.g(cause, true)
    } catch (cause: Throwable) {
        d.g(cause, false)
    } finally {
        d.a(null)
    }
}
