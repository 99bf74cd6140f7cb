package app.appcontrol

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import web.PageRenderer
import web.RouteAction
import web.RouteHandler
import web.ServerSession
import web.WebServer

/**
 * The application context together with the app list's view model, handed to jobs that need both.
 * It also owns the phone-upload web server while one runs: its [session] and the [pageRenderer] that
 * renders its pages.
 */
class ViewModelContext(
    @JvmField val context: Context,
    @JvmField val viewModel: AppListViewModel,
) {
    /** Where work on the view model's list and LiveData is launched. */
    @JvmField val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /** The upload server's session; null until [startServer]. */
    @JvmField var session: ServerSession? = null

    /** Renders the upload server's pages from the app's assets. */
    @JvmField val pageRenderer = PageRenderer(context)

    /**
     * Starts the upload server on [port], with its pages under [basePath] and uploads written to
     * [uploadDir].
     */
    fun startServer(basePath: String, port: Int, uploadDir: String) {
        val serverSession = ServerSession(basePath)
        val server = WebServer(port, basePath, uploadDir, STATIC_ROOT, context.assets)
        serverSession.server = server
        session = serverSession
        // The server's module: RouteHandler kind 0 installs the routes and starts it
        RouteAction(11, RouteHandler(this, 0)).invoke(server)
    }

    /** Stops the upload server, if it runs. */
    fun stopServer() {
        session?.stop()
    }

    companion object {
        /** The asset folder the upload server's static files come from. */
        const val STATIC_ROOT = "web"

        /**
         * Whether an upload may carry several APK files; otherwise one, and the upload page links
         * to the licence. Follows the licence state of the last settings request.
         */
        @JvmField
        var hasMultiple: Boolean = false

        /** Set once the app list is loaded and its observers are in place. */
        @JvmField
        var ready: Boolean = false
    }
}
