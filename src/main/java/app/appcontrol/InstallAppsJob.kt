/*
 * Runs a batch APK install through the shared AdbApkInstaller object, forwarding its progress and
 * then reporting the files that failed.
 */
package app.appcontrol

import app.install.InstallResult
import com.valnono.adbappcontrol.tv.core.installer.AdbApkInstaller

internal suspend fun installAppsJob(
    files: ArrayList<String>,
    onResult: (InstallResult) -> Unit,
    onProgress: (Any?) -> Unit,
) {
    // Reset first so failures from an earlier batch are not reported again.
    AdbApkInstaller.failedFiles = ArrayList()
    AdbApkInstaller.progressListener = { onProgress(it) }

    AdbApkInstaller.running = true
    AdbApkInstaller.installApps(files.toTypedArray())
    AdbApkInstaller.running = false

    onResult(InstallResult(AdbApkInstaller.failedFiles))
}
