/*
 * Applies one target PackageState to a list of apps. applyStateChanges publishes a title for that
 * state, then hands the app array and the state's ordinal to native changeAppsState. cS handles a
 * single app: it shows the app's name as the caption, invokes the reflected AdbAppManager action,
 * records failures in failedApps and posts successful state changes to the view model on the main
 * dispatcher.
 */
package com.valnono.adbappcontrol.tv.ui.domain

import app.appcontrol.AppListViewModel
import app.billing.ApplicationType
import app.billing.PackageState
import app.billing.ui.CaptionValue
import app.billing.ui.PollController
import app.billing.ui.ResourceLabels
import app.billing.ui.TitleValue
import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.reflect.Method

class AppStateChanger(
    val state: PackageState,
    val viewModel: AppListViewModel,
    val pollController: PollController,
) {

    @JvmField
    val failedApps = ArrayList<AppItem>()
    val adbAppManager = AdbAppManager()

    fun applyStateChanges(appList: List<AppItem>) {
        val title = TitleValue(ResourceLabels.getStateLabel(state))
        pollController.title = title
        // The title is set on the controller synchronously, and is also emitted from a main-thread
        // coroutine.
        CoroutineScope(Dispatchers.Main).launch {
            pollController.emitTitle(title)
        }
        // The int is the enum's declaration index, so reordering PackageState changes the value
        // the native side receives.
        changeAppsState(appList.toTypedArray(), state.ordinal)
    }

    private external fun changeAppsState(appList: Array<AppItem>, newState: Int)

    @Keep
    @Throws(IllegalAccessException::class, InterruptedException::class, java.lang.reflect.InvocationTargetException::class)
    fun cS(app: AppItem, action: Any) {
        // Falls back to the package name when the app has no display name.
        pollController.setCaption(CaptionValue(app.displayName() ?: app.packageName))

        // action is an AdbAppManager method that takes the app and reports success
        val success = (action as Method).invoke(adbAppManager, app) as Boolean
        val targetState = state
        if (!success) {
            failedApps.add(app)
        } else {
            val vm = viewModel
            CoroutineScope(Dispatchers.Main).launch {
                vm.updateAppState(app, targetState)
            }
        }

        // A user app that is uninstalled is removed from the list; apps of other types stay in it.
        if (app.appType == ApplicationType.USER && targetState == PackageState.UNINSTALLED) {
            val vm = viewModel
            CoroutineScope(Dispatchers.Main).launch {
                vm.removeApp(app)
            }
        }

        // Blocks the calling thread for half a second after each app, so ten apps take at least
        // five seconds; calling this on the main thread would freeze the UI.
        Thread.sleep(500)
    }
}
