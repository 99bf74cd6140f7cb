package app.presets.ui

import android.content.Context
import app.appcontrol.AppListViewModel
import app.client.plugins.MultiHandler
import app.control.SettingsStore
import app.download.FileDownloader
import com.valnono.adbappcontrol.tv.core.HttpController
import com.valnono.adbappcontrol.tv.core.models.ServerResponseModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The in-app updater of one list screen: what the maker's server offers (its manifest and the
 * notes of a version) and where the update stands. [context] is the activity the list runs in,
 * [viewModel] the list's view model and [notifier] the handler that shows messages and reloads the
 * list.
 */
class UpdateManager(
    @JvmField val context: Context,
    @JvmField val viewModel: AppListViewModel,
    @JvmField val notifier: MultiHandler?,
) {
    /** The version the manifest offers ("ver="). */
    @JvmField var remoteVersion: String? = null

    /** What the offered version brings, as the server describes it. */
    @JvmField var versionDetails: String? = null

    /** Where the offered version's APK is downloaded from ("url="). */
    @JvmField var downloadUrl: String? = null

    /** The update manifest: "key=value" entries separated by ";", or null when none came. */
    suspend fun fetchManifest(): String? = requestManifest(this)

    /** The server's notes on [version], or null when none came. */
    suspend fun fetchVersionDetails(version: String): String? = requestVersionDetails(this, version)

    /**
     * Ends an update that will not be installed now. A download that did not complete (the APK
     * file is there but "uv" does not name a finished download) is removed, and the offer is
     * forgotten.
     */
    fun finishUpdate() {
        try {
            if (SettingsStore.getSetting("uv").isNullOrEmpty()) {
                val apk = FileDownloader.updateApk()
                if (apk.exists()) {
                    apk.delete()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        close()
    }

    /** Forgets the offered update, as when the user turned it down. */
    fun close() {
        remoteVersion = null
        versionDetails = null
        downloadUrl = null
    }

    companion object {
        /** Asks the server for the notes on [version] (the body of [fetchVersionDetails]). */
        @JvmStatic
        suspend fun requestVersionDetails(manager: UpdateManager, version: String?): String? {
            val response = Ref.ObjectRef<Any?>()
            HttpController.scope.launch {
                ServerResponseRetriever("main/version-details/$version", response, HttpController()).fetch()
            }.join()
            return (response.element as? ServerResponseModel)?.data as? String
        }

        /** Asks the server for the update manifest (the body of [fetchManifest]). */
        @JvmStatic
        suspend fun requestManifest(manager: UpdateManager): String? {
            val response = Ref.ObjectRef<Any?>()
            HttpController.scope.launch {
                ServerResponseFetcher("main/update-manifest", response, HttpController()).fetch()
            }.join()
            return (response.element as? ServerResponseModel)?.data as? String
        }
    }
}

/** Looks for a newer version and offers it (the list screen starts this when it loads). */
suspend fun UpdateManager.checkUpdates() {
    UpdateChecker(this, this).check()
}
