/*
 * Runs package-manager and activity-manager shell commands for one app at a time through
 * ShellAccess, logs most of them to LogStore, and judges success by searching the command's text
 * output for a keyword. Methods that go through runShell get an empty string when the shell is
 * unavailable, so each keyword check fails and they report false. d and u force-stop the app
 * first, and d, f and u refuse any package in protectedPackages.
 */
package com.valnono.adbappcontrol.tv.ui.domain

import app.logs.LogStore
import app.logs.LogEntry
import shell.ShellAccess
import androidx.annotation.Keep
import app.billing.PackageState

class AdbAppManager {

    // Packages that disabling, the checked enable and uninstalling leave alone
    val protectedPackages = listOf(
        "android",
        "com.android.shell"
    )

    /**
     * Yields "" both when ShellAccess is unavailable and when the command returns null, so callers
     * never see null.
     */
    fun runShell(command: String): String {
        if (ShellAccess.isAvailable()) {
            val result = ShellAccess.run(command)
            return result ?: ""
        }
        return ""
    }

    fun logCommand(command: String, output: String) {
        LogStore.add(LogEntry(command, output, false))
    }

    fun forceStop(item: AppItem) {
        runShell("am force-stop ${item.packageName}")
    }

    @Keep
    fun d(appItem: AppItem): Boolean {
        // A protected package returns false before any command runs, so nothing is logged for it.
        if (protectedPackages.contains(appItem.packageName)) return false

        // The force-stop output is neither checked nor logged; only the disable result decides the
        // outcome.
        forceStop(appItem)
        val command = "pm disable-user --user 0 ${appItem.packageName}"
        val result = runShell(command)
        logCommand(command, result)
        // The match is case-sensitive here, whereas f and u lowercase the output first.
        return result.contains("disabled")
    }

    @Keep
    fun e(appItem: AppItem): Boolean {
        // An uninstalled package is restored for user 0 with install-existing, and any other
        // package is simply enabled.
        val command = if (appItem.packageState == PackageState.UNINSTALLED) {
            "cmd package install-existing --user 0 ${appItem.packageName}"
        } else {
            "pm enable --user 0 ${appItem.packageName}"
        }
        val result = runShell(command)
        logCommand(command, result)
        // Each branch expects its own keyword; for example, an UNINSTALLED app succeeds only if
        // the output holds "installed for user".
        return if (appItem.packageState == PackageState.UNINSTALLED) {
            result.contains("installed for user")
        } else {
            result.contains("enabled")
        }
    }

    @Keep
    fun f(appItem: AppItem): Boolean {
        // Sends the same enable command as e's else-branch, but also refuses protected packages,
        // matches case-insensitively and writes no log entry.
        if (protectedPackages.contains(appItem.packageName)) return false

        val command = "pm enable --user 0 ${appItem.packageName}"
        val result = runShell(command).lowercase()
        return result.contains("enabled")
    }

    @Keep
    fun i(path: String, u: Int): Boolean {
        // The path is single-quoted for the shell, embedded quotes escaped
        val command = "pm install -r -d --user 0 '${path.replace("'", "'\\''")}'"
        // Calls ShellAccess directly rather than runShell, so the availability check is skipped;
        // -r replaces an installed app and -d allows a version downgrade.
        val result = ShellAccess.run(command)
        logCommand(command, result)
        return result.lowercase().contains("success")
    }

    @Keep
    fun u(appItem: AppItem): Boolean {
        if (protectedPackages.contains(appItem.packageName)) return false

        forceStop(appItem)
        val command = "pm uninstall --user 0 ${appItem.packageName}"
        // The output is lowercased before logging, so the log shows the lowercased text.
        val result = runShell(command).lowercase()
        logCommand(command, result)
        return result.contains("uninstalled") || result.contains("success")
    }
}
