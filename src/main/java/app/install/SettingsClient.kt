package app.install

import android.content.Context
import android.net.ConnectivityManager
import app.appcontrol.ViewModelContext
import com.valnono.adbappcontrol.tv.core.HttpController
import com.valnono.adbappcontrol.tv.core.models.ServerResponseTypedModel
import com.valnono.adbappcontrol.tv.core.models.UploaderSettings
import com.valnono.adbappcontrol.tv.core.uploader.InitInstallModel
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Asks the maker's server for the settings of a phone upload: the code and QR image the TV shows,
 * the guid the upload pages live under and the port the TV's upload server listens on.
 */
object SettingsClient {
    /** The path of the uploader-settings call on the maker's server. */
    private const val SETTINGS_PATH = "uploader/settings"

    /**
     * The request: this TV's IPv4 address on the local network, which the phone will open; null
     * when the TV has none.
     */
    @JvmStatic
    fun createPayload(context: Context): InitInstallModel? {
        val address = networkAddress(context) ?: interfaceAddress() ?: return null
        return InitInstallModel(address)
    }

    /**
     * Posts [payload] to the primary host, then to the fallback host unless the primary answered
     * OK, and returns the settings in the answer; null when both fail or the answer has none.
     * [ready] (the licence is confirmed) decides whether an upload may carry several files.
     */
    @JvmStatic
    suspend fun requestSettings(payload: InitInstallModel, ready: Boolean): UploaderSettings? {
        ViewModelContext.hasMultiple = ready
        return HttpController.postWithFallback<ServerResponseTypedModel<UploaderSettings>>(SETTINGS_PATH, payload)?.data
    }

    /** The IPv4 address of the active network. */
    private fun networkAddress(context: Context): String? {
        return try {
            val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val network = connectivity?.activeNetwork ?: return null
            connectivity.getLinkProperties(network)?.linkAddresses
                ?.map { it.address }
                ?.firstOrNull { it is Inet4Address }
                ?.hostAddress
        } catch (e: Exception) {
            null
        }
    }

    /** The first IPv4 address of a network interface that is up, other than loopback. */
    private fun interfaceAddress(): String? {
        return try {
            NetworkInterface.getNetworkInterfaces()?.toList()
                ?.filter { it.isUp && !it.isLoopback }
                ?.flatMap { it.inetAddresses.toList() }
                ?.firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
                ?.hostAddress
        } catch (e: Exception) {
            null
        }
    }
}
