/*
 * Waits half a second, then asks the view model to refresh its state.
 */
package app.appcontrol

internal suspend fun delayedRefreshJob(viewModel: AppListViewModel) {
    kotlinx.coroutines.delay(500L)
    viewModel.refreshState()
}
