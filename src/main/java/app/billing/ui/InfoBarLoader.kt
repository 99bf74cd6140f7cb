/*
 * Fetches info-bar messages for one language and shows each message not yet dismissed on the list
 * fragment. Each message is shown or skipped by its condition code, checked against the view
 * model's ready flag. The fetch runs in HttpController.scope and writes its result into a shared
 * reference. This function reads that reference only after joining the job.
 */
package app.billing.ui

import app.client.plugins.MultiHandler
import com.valnono.adbappcontrol.tv.core.HttpController
import com.valnono.adbappcontrol.tv.core.models.ServerResponseTypedModel
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment
import com.valnono.adbappcontrol.tv.ui.presentation.models.InfoBarMessages
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.control.SettingsStore

suspend fun loadInfoBar(controller: HttpController, lang: String, handler: MultiHandler) {
    // The fetcher appends this path to whichever server address it tries.
    val path =
        "main/info-messages/$lang"

    val serverResponse =
        Ref.ObjectRef<ServerResponseTypedModel<InfoBarMessages>?>()
    val job = HttpController.scope.launch {
        fetchInfoMessages(
            path,
            serverResponse,
            controller,
        )
    }

    // Joining first means the reference holds the fetcher's result, or stays null when no reply
    // could be parsed.
    job.join()
    val serverResponseValue = serverResponse.element
    if (serverResponseValue != null &&
        serverResponseValue.data != null) {
        val infoBarMessages =
            serverResponseValue.data as InfoBarMessages
        val fragment =
            handler.target as AppListFragment
        for (message in infoBarMessages.messages!!) {
            fragment.requireContext()

            // messages already dismissed are stored as "id;" entries
            val dismissedIds = SettingsStore.getSetting("infomsg")
            if (dismissedIds == null || !dismissedIds.contains(
                    "${message.id};", false)
            ) {
                // Condition 0 always shows, 1 shows only while the view model is not ready, 2 only
                // once it is ready, and any other value shows nothing.
                when (message.condition) {
                    0 -> {
                        fragment.showInfoBar(
                            message
                        )
                    }

                    1 -> {
                        if (!fragment.viewModel.ready) {
                            fragment.showInfoBar(
                                message
                            )
                        }
                    }

                    2 -> {
                        if (fragment.viewModel.ready) {
                            fragment.showInfoBar(
                                message
                            )
                        }
                    }
                }
            }
        }
    }
}
