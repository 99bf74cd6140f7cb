package app.client.plugins

import android.content.pm.PackageManager

/**
 * Receives the result of a runtime-permission request (request code 112) and tells [handler]
 * whether every asked permission was granted. Kind 0 is the storage permission the upload, the USB
 * scan and the update install ask for.
 */
class PermissionCallback(
    @JvmField val kind: Int,
    @JvmField val handler: (Boolean) -> Any?,
) {
    fun onResult(permissions: Array<out String>, grantResults: IntArray) {
        // A dismissed request comes back with no results, which counts as refused.
        val granted = permissions.isNotEmpty() && grantResults.size == permissions.size &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        handler(granted)
    }
}
