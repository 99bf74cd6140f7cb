/*
 * Sets up the app list screen by storing the chosen host on the fragment's view model and then
 * starting three background jobs: the startup dialog and the update check on the main thread, and
 * the info bar fetch on the IO dispatcher. Each job runs in its own new scope, so load returns
 * without waiting for any of them. Those jobs are also not cancelled along with the fragment.
 */
package app.tv.listeners

import app.appcontrol.AppListHost
import app.appcontrol.startupDialogCoroutine
import app.client.plugins.MultiHandler
import app.presets.ui.UpdateManager
import app.presets.ui.checkUpdates
import com.valnono.adbappcontrol.tv.core.HttpController
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Stores the selected item, starts the update check and loads the info bar */
class AppListLoader(
    private val fragment: AppListFragment,
    private val selectedItem: AppListHost
) {
    suspend fun load() {
        val viewModel = fragment.viewModel

        viewModel.appListHost = selectedItem

        CoroutineScope(Dispatchers.Main).launch {
            viewModel.startupDialogCoroutine(selectedItem)
        }

        // A failure here also skips loading the info bar
        try {
            val checker = UpdateManager(
                context = fragment.requireActivity(),
                viewModel  = viewModel,
                notifier = viewModel.notifier
            )
            CoroutineScope(Dispatchers.Main).launch {
                checker.checkUpdates()
            }
            // The info bar request is held back 500 ms after the update check is launched, but
            // this pause does not wait for that check to finish.
            delay(500)

            val loader = MultiHandler(fragment)
            val lang: String =
                fragment.requireContext().resources.configuration.locales[0].language

            val fetcher = HttpController()
            CoroutineScope(Dispatchers.IO).launch {
                fetcher.loadInfoBar(lang, loader)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
