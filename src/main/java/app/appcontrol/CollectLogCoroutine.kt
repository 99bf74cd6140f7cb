/*
 * Sends each log entry from the console's repository flow to a MultiHandler, suspending until the
 * flow ends or the coroutine is cancelled.
 */
package app.appcontrol

import app.client.plugins.MultiHandler

internal suspend fun collectLogCoroutine(viewModel: ConsoleViewModel) {
    viewModel.logRepository.flow.collect(MultiHandler(28, viewModel))
}
