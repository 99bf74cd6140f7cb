package app.client.plugins

import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.tv.listeners.ViewModelActionRunner

/**
 * Setup wizard fallback, used where a step's own settings screen does not exist or cannot be
 * opened on this TV (usage access before Android 10, the device info screen, developer options):
 * opens the settings app itself and then runs [callback], which tells the user to change the
 * setting there and come back (ViewModelActionRunner kind 0) and then runs the step's follow-up.
 * [handler] is the wizard's appPermissionManager (kind 0, its target the activity).
 */
suspend fun openSettingsCoroutine(handler: MultiHandler, callback: ViewModelActionRunner) {
    val context = handler.target as Context
    try {
        val intent = Intent(Settings.ACTION_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    callback.invoke()
}
