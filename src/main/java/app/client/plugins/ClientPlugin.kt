package app.client.plugins

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/**
 * Whether Google Play can be used on this device: decides between buying the licence on Google
 * Play and the app's own activation code, and whether the app's store page can be opened in the
 * Play Store. [requireServices] also asks for Google Play services.
 */
class ClientPlugin(
    private val context: Context,
    private val requireServices: Boolean,
) {
    /** The Play Store app is installed and enabled, so a store page can be opened. */
    fun isEnabled(): Boolean {
        if (!packageEnabled(STORE_PACKAGE)) return false
        return !requireServices || packageEnabled(SERVICES_PACKAGE)
    }

    /** The Play Store is enabled and offers its billing service, so the licence can be bought. */
    fun isAvailable(): Boolean {
        if (!isEnabled()) return false
        val billing = Intent(BILLING_ACTION).setPackage(STORE_PACKAGE)
        return try {
            context.packageManager.queryIntentServices(billing, 0).isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }

    private fun packageEnabled(packageName: String): Boolean {
        return try {
            context.packageManager.getApplicationInfo(packageName, 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    companion object {
        private const val STORE_PACKAGE = "com.android.vending"
        private const val SERVICES_PACKAGE = "com.google.android.gms"
        private const val BILLING_ACTION = "com.android.vending.billing.InAppBillingService.BIND"
    }
}
