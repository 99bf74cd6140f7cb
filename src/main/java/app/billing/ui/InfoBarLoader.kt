package app.billing.ui

import app.client.plugins.MultiHandler
import com.valnono.adbappcontrol.tv.core.HttpController
import com.valnono.adbappcontrol.tv.core.models.ServerResponseTypedModel
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment
import com.valnono.adbappcontrol.tv.ui.presentation.models.InfoBarMessages
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.control.SettingsStore

suspend fun loadInfoBar(controller: HttpController, baseUrl: String, handler: MultiHandler) {
    // Shadows the parameter; the fetcher appends this path to whichever server address it tries.
    val baseUrl =
        "main/info-messages/$baseUrl"

    val serverResponse =
        Ref.ObjectRef<ServerResponseTypedModel<InfoBarMessages>?>()
    val job = HttpController.scope.launch {
        fetchInfoMessages(
            baseUrl,
            serverResponse,
            controller,
        )
    }

    // Join before reading, since serverResponse.element is only set inside the IO job.
    job.join()
    val serverResponseValue = serverResponse.element
    if (serverResponseValue != null &&
        serverResponseValue.data != null) {
        val infoBarMessages =
            serverResponseValue.data as InfoBarMessages
        // handler.target must be an AppListFragment, or this cast throws.
        val fragment =
            handler.target as AppListFragment
        // messages must be non-null whenever data is present, or this throws.
        for (mo in infoBarMessages.messages!!) {
            fragment.requireContext()

            // messages already dismissed are stored as "id;" entries
            val infomsg = SettingsStore.getSetting("infomsg")
            // The setting is read again for every message, and a missing setting lets the message
            // through.
            if (infomsg == null || !infomsg.contains(
                    "${mo.id};", false)
            ) {
                // Type 0 always shows, 1 only for non-premium, 2 only for premium; any other type
                // is skipped.
                when (mo.condition) {
                    0 -> {
                        fragment.showInfoBar(
                            mo
                        )
                    }

                    1 -> {
                        if (!fragment.viewModel.ready) {
                            fragment.showInfoBar(
                                mo
                            )
                        }
                    }

                    2 -> {
                        if (fragment.viewModel.ready) {
                            fragment.showInfoBar(
                                mo
                            )
                        }
                    }
                }
            }
        }
    }
}
