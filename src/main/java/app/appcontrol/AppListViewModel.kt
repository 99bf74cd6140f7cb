/*
 * Holds the state of the app list screen and starts the jobs that change, remove or uninstall
 * packages. Building it requires AppGlobals.application to be set, because property initializers
 * read the application context. Requests arrive through LiveData fields: each starts with a "not
 * ready" observer, and reenableObserversCoroutine swaps it for the working one after it sets
 * ready. Package changes go through applyChanges and ellalioCoroutine on the IO dispatcher, while
 * list and dialog updates run as jobs launched on Dispatchers.Main. Most methods return before
 * their launched work finishes.
 */
package app.appcontrol

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.LiveData
import app.billing.ApplicationType
import app.billing.DeviceInfo
import app.billing.PackageState
import app.billing.ui.DialogButtons
import app.billing.ui.PresetActionData
import app.billing.ui.ResourceLabels
import app.client.plugins.MultiHandler
import app.common.CurrentAppListViewModel
import app.billing.ui.ProfileLevel
import app.ellalio.RunEllalioTask
import app.install.InstallResult
import app.install.SearchState
import app.control.PackageFilter
import app.control.PackageSelection
import app.control.SettingsStore
import app.presets.ui.AppSelectionController
import app.presets.ui.PresetLoadJob
import web.RouteRegistrar
import app.sequence.StepAction
import app.session.SessionFlags
import app.store.PresetStore
import app.dialog.ConfirmDialog
import com.valnono.adbappcontrol.tv.core.ellalio.EllalioManager
import com.valnono.adbappcontrol.tv.ui.domain.AdbAppManager
import com.valnono.adbappcontrol.tv.ui.domain.AppItem
import app.control.AppGlobals
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.valnono.adbappcontrol.tv.R
import android.provider.Settings

class AppListViewModel : LiveDataHolderViewModel() {
    /**
     * Becomes true in reenableObserversCoroutine; ellalioCoroutine passes its negation to
     * pollUntilStopped.
     */
    @JvmField var ready: Boolean = false
    @JvmField var busy: Boolean = false
    @JvmField var pendingCount: Int = 0
    @JvmField var retryCount: Int = 0
    @JvmField var retryLoopRunning: Boolean = false
    /** Set once the "not ready" message was shown after the start, so it shows only once. */
    @JvmField var notReadyShown: Boolean = false

    init {
        // Each new instance replaces the previous one in CurrentAppListViewModel.INSTANCE.
        CurrentAppListViewModel.INSTANCE = this
    }

    @JvmField val appManager = AdbAppManager()
    @JvmField var appListHost: AppListHost? = null
    /**
     * Read by applyDisplaySettingsCoroutine, so it must be assigned before display settings are
     * applied, or that read throws UninitializedPropertyAccessException.
     */
    lateinit var screenSettingsManager: MultiHandler
    /**
     * Progress handler that runEllalio, applyChanges and revertDisplaySettings pass to
     * MultiHandler.startPollWithDefaults.
     */
    @JvmField val notifier = MultiHandler(25, this)
    /**
     * handlePreset later reads this holder's context.
     */
    @JvmField val contextHolder = ViewModelContext(getAppContext(), this)
    @JvmField val appListHolder = AppListHolder()
    /**
     * Selection and filter operations go through this controller, which works on appListHolder.
     */
    @JvmField val selectionController = AppSelectionController(appListHolder, this)
    /**
     * Search text; refreshState clears it and reapplies the current filter.
     */
    @JvmField var query: String = ""
    /**
     * applyFilter keeps this field, filterLabel and selectionController.filterState.filter set to
     * the same value.
     */
    @JvmField var filter = PackageFilter.ALL
    @JvmField var filterLabel: String = ResourceLabels.getFilterLabel(PackageFilter.ALL)

    init {
        // Fails early when the application context is not set yet
        getAppContext()
    }

    /**
     * enabled is true only when the "darkTheme" setting equals "enabled"; any other value,
     * including a missing one, gives false.
     */
    @JvmField var settings: PackageSelection = run {
        val selection = PackageSelection()
        selection.enabled = SettingsStore.getSetting("darkTheme") == "enabled"
        selection.name = SettingsStore.getSetting("pn")
        selection
    }
    val presetStore = PresetStore(4)
    @JvmField val maxInstallRetries = 1

    init {
        getAppContext()
    }

    @JvmField val searchState = SearchState(0).apply { text = "" }
    /**
     * Observers come in pairs per request LiveData, a "not ready" one and a working one, and
     * reenableObserversCoroutine moves each LiveData from the first to the second.
     */
    @JvmField val sortNotReadyObserver = MainObserver(this, 4)
    @JvmField val sortObserver = MainObserver(this, 7)
    @JvmField val presetNotReadyObserver = MainObserver(this, 8)
    @JvmField val presetListObserver = MainObserver(this, 9)
    @JvmField val stateNotReadyObserver = MainObserver(this, 10)
    @JvmField val applyStateObserver = MainObserver(this, 0)
    @JvmField val selectNotReadyObserver = MainObserver(this, 1)
    @JvmField val selectItemObserver = MainObserver(this, 2)
    @JvmField val quickSetNotReadyObserver = MainObserver(this, 3)
    @JvmField val quickSetObserver = QuickSetObserver()
    @JvmField val phoneUploadNotReadyObserver = MainObserver(this, 5)
    @JvmField val phoneUploadObserver = MainObserver(this, 6)

    companion object {
        // Throws UninitializedPropertyAccessException until AppGlobals.application is set. Property initializers
        // call it, so construction fails in that case.
        @JvmStatic
        fun getAppContext(): Context =
            (AppGlobals.application ?: throw UninitializedPropertyAccessException("application")).applicationContext

        // vm is not used. Each entry of result.messages is added on its own line after the
        // install_result text, and the dialog is shown on the calling thread.
        @JvmStatic
        fun showMessage(vm: AppListViewModel, result: InstallResult) {
            var message = ResourceLabels.string(R.string.install_result_message)
            val title = ResourceLabels.string(R.string.result_title)
            // For example, messages "a" and "b" give "<header>\na\nb"; with no messages only the
            // header is shown.
            result.messages.forEach { message = "$message\n$it" }
            val dialog = ConfirmDialog(title, message)
            dialog.show()
        }

        // Opens the progress poll, then runs the ellalio task on IO for the current list, with
        // RouteRegistrar(vm, 5, currentItems) as its completion handler.
        @JvmStatic
        fun runEllalio(vm: AppListViewModel, level: ProfileLevel) {
            val title = (AppGlobals.application ?: throw UninitializedPropertyAccessException("application")).getString(R.string.title_just_a_moment)
            val message = (AppGlobals.application ?: throw UninitializedPropertyAccessException("application")).getString(R.string.msg_checking_apps)
            MultiHandler.startPollWithDefaults(vm.notifier, title, message, 4)

            @Suppress("UNCHECKED_CAST")
            val currentItems = (vm.appListHolder.payload as LiveData<List<AppItem>>).value!!
            // Only ENABLED packages go to the ellalio manager. The completion handler still
            // receives the full list.
            val packageNames = currentItems.filter { it.packageState == PackageState.ENABLED }.map { it.packageName }

            // The manager gets the SDK level of the device the app runs on.
            val deviceInfo = DeviceInfo(Build.VERSION.SDK_INT)

            val ellalioManager = EllalioManager(deviceInfo, packageNames)
            val onComplete = RouteRegistrar(vm, 5, currentItems)

            // Runs on IO, so runEllalio returns before the task ends.
            CoroutineScope(Dispatchers.IO).launch {
                RunEllalioTask(ellalioManager, level, onComplete).run()
            }
        }

        // Shows the dialog through a Main-dispatcher coroutine, so it can be called from any
        // thread; it returns before the dialog appears.
        @JvmStatic
        fun showDialog(dialog: ConfirmDialog) {
            CoroutineScope(Dispatchers.Main).launch {
                dialog.show()
            }
        }
    }

    /**
     * Only sortOrder, actionRequest and selectRequest observers are removed here. Those on
     * packageStateAction, quickSetAction and phoneUploadRequest are not.
     */
    override fun onCleared() {
        sortOrder.removeObserver(sortNotReadyObserver)
        sortOrder.removeObserver(sortObserver)
        actionRequest.removeObserver(presetNotReadyObserver)
        actionRequest.removeObserver(presetListObserver)
        selectRequest.removeObserver(selectNotReadyObserver)
        selectRequest.removeObserver(selectItemObserver)
    }

    /**
     * With everything selected, it deselects all apps and, if the SELECTED filter is active,
     * switches to ALL. Otherwise it clears a non-empty search and reapplies the filter. After that
     * it may start the session step, then posts refreshDone.
     */
    fun refreshState() {
        val filterState = selectionController.filterState
        if (selectionController.selectAll) {
            selectionController.deselectApps(selectionController.appItems)
            selectionController.notifyStateChanged()
            // The SELECTED view would be empty after deselecting, so the list falls back to ALL.
            if (filterState.filter == PackageFilter.SELECTED) applyFilter(PackageFilter.ALL)
        } else {
            val text = query
            if (text.isNotEmpty()) {
                if (query != "") {
                    query = ""
                    filterState.text = "".lowercase(Locale.ROOT)
                    selectionController.notifyStateChanged()
                }
                applyFilter(filter)
            }
        }
        // SessionFlags.update runs only when a session is pending, and the progress step is shown
        // only if that update leaves it active.
        if (SessionFlags.pending) {
            SessionFlags.update()
            if (SessionFlags.active) {
                val action = StepAction(1, this)
                CoroutineScope(Dispatchers.Main).launch {
                    showProgressCoroutine(action)
                }
            }
        }
        // postValue, so this line also works off the main thread.
        refreshDone.postValue(true)
    }

    /**
     * Opens a poll with an empty title and message, then suspends until ellalioCoroutine has
     * finished on IO. That includes waiting for the poll and a 1 s pause. The view model is passed
     * as both owner and viewModel.
     */
    suspend fun applyChanges(items: List<AppItem>, newState: PackageState) {
        val handler = MultiHandler.startPollWithDefaults(notifier, "", "", 4)
        withContext(Dispatchers.IO) {
            ellalioCoroutine(newState, this@AppListViewModel, handler, items, this@AppListViewModel)
        }
    }

    /**
     * Does nothing when no app is focused. After the change, it reposts the focused app only when
     * that app now reads UNINSTALLED and is not a USER app.
     */
    suspend fun processNextApp(newState: PackageState) {
        val appItem = focusedApp.value ?: return
        applyChanges(listOf(appItem), newState)
        if (appItem.packageState == PackageState.UNINSTALLED) {
            if (appItem.appType != ApplicationType.USER) focusedApp.postValue(appItem)
        }
    }

    /**
     * Returns a new list of the apps whose selected flag is set, in list order. The list LiveData
     * must hold a value, or the !! throws.
     */
    fun getSelectedApps(): ArrayList<AppItem> {
        @Suppress("UNCHECKED_CAST")
        val allApps = (appListHolder.payload as LiveData<List<AppItem>>).value!!
        val selectedApps = ArrayList<AppItem>()
        for (app in allApps) if (app.selected) selectedApps.add(app)
        return selectedApps
    }

    fun reloadApps() {
        // Returns at once; the count and ready updates happen later on the main thread.
        CoroutineScope(Dispatchers.Main).launch { updateCountCoroutine(this@AppListViewModel) }
    }

    /**
     * A focused app is required: appItem!! sits outside the try, so with no focus the
     * NullPointerException reaches the caller. Only failures from building or starting the intent
     * are caught and printed.
     */
    fun openAppSettings() {
        val appItem = focusedApp.value
        val context = getAppContext()
        val packageName = appItem!!.packageName
        try {
            val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", packageName, null)
                // Needed because the activity is started from the application context, not from an
                // activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(settingsIntent, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Presets are files in filesDir named "[PRESET]" plus the preset name. DELETE removes the
     * file, and LOAD reads it back through PresetLoadJob on IO.
     */
    fun handlePreset(presetData: PresetActionData) {
        val presetName = presetData.presetName
        when (presetData.action) {
            PresetAction.DELETE -> {
                val key = "[PRESET]" + presetName
                val context = contextHolder.context
                CoroutineScope(Dispatchers.Main)
                try {
                    val file = File(context.filesDir, key)
                    // File.delete returns false instead of throwing when the file does not exist,
                    // so deleting an unknown preset changes nothing.
                    file.delete()
                } catch (e: IOException) { e.printStackTrace() }
            }
            PresetAction.LOAD -> {
                val key = "[PRESET]" + presetName
                CoroutineScope(Dispatchers.IO).launch {
                    (PresetLoadJob(contextHolder, null, key) as suspend CoroutineScope.() -> Unit).invoke(this)
                }
            }
        }
    }

    fun revertDisplaySettings() {
        // Cleared before rescanning. applyDisplaySettingsCoroutine sets it back only after it sends the size
        // and density commands.
        MultiHandler.displayChangePending = false
        reloadApps()
        val message = ResourceLabels.string(R.string.msg_applying_settings)
        // The poll is opened before the screen-settings coroutine starts, so its progress shows
        // while that work runs.
        MultiHandler.startPollWithDefaults(notifier, message, null, 6)
        CoroutineScope(Dispatchers.Main).launch { this@AppListViewModel.screenSettingsCoroutine() }
    }

    /**
     * Uses LiveData.setValue, so it must run on the main thread. Selecting with a null item only
     * turns selection mode on. Deselecting clears selectionFlag and, while the SELECTED filter is
     * active, resets the list through ResetStateJob.
     */
    fun setItemSelected(appItem: AppItem?, selected: Boolean) {
        selectionMode.value = selected
        val liveData = selectionLive
        if (selected) {
            if (appItem != null) {
                val items = listOf(appItem)
                selectionController.selectApps(items)
                liveData.setValue(appListHolder.snapshot())
            }
        } else {
            selectionFlag.value = false
            liveData.setValue(appListHolder.snapshot())
            val current = filter
            if (current == PackageFilter.SELECTED) {
                CoroutineScope(Dispatchers.Main).launch {
                    (ResetStateJob(this@AppListViewModel, current, null) as suspend CoroutineScope.() -> Unit).invoke(this)
                }
            }
        }
    }

    /**
     * The label, field and controller filter change synchronously and focus is dropped. The
     * counter reset and label post are queued on Main, so they run after the current main-thread
     * work.
     */
    fun applyFilter(filter: PackageFilter) {
        filterLabel = ResourceLabels.getFilterLabel(filter)
        this.filter = filter
        selectionController.adapter.focusedItem = null
        selectionController.filterState.filter = filter
        selectionController.notifyStateChanged()
        CoroutineScope(Dispatchers.Main).launch(block = ResetCounterJob(this, null) as suspend CoroutineScope.() -> Unit)
        CoroutineScope(Dispatchers.Main).launch(block = PostFilterLabelJob(this, filter, null) as suspend CoroutineScope.() -> Unit)
    }

    fun confirmAction() {
        val message = ResourceLabels.string(R.string.licence_action_message)
        val title = ResourceLabels.string(R.string.licence_action_title)
        // Shown directly on the calling thread, so this must be called from the main thread; OK or
        // Cancel goes to ActionHandler(this, 0).
        val dialog = ConfirmDialog(title, message, DialogButtons.OkCancel, ActionHandler(this, 0))
        dialog.show()
    }

    /**
     * The caller's action is wrapped in RouteRegistrar(action, 3, this). Unlike confirmAction, the
     * dialog is shown through showDialog, so this may be called from any thread.
     */
    fun showConfirmation(action: ((Any?) -> Any?)?) {
        val dialogMessage = ResourceLabels.string(R.string.licence_needed_message)
        val dialogTitle = ResourceLabels.string(R.string.licence_needed_title)
        val dialog = ConfirmDialog(dialogTitle, dialogMessage, DialogButtons.OkCancel, RouteRegistrar(action, 3, this))
        showDialog(dialog)
    }

    /**
     * Asks to select [appItem]: while the list is not usable yet this only shows the "not ready"
     * message, afterwards the app is selected. false leaves selection mode.
     */
    fun updateSelection(appItem: AppItem, selected: Boolean) {
        if (selected) {
            selectRequest.value = appItem
        } else {
            setItemSelected(appItem, false)
        }
    }

    /** Puts [appItem] in [newState] and redraws its row, on the main thread. */
    fun updateAppState(appItem: AppItem, newState: PackageState) {
        CoroutineScope(Dispatchers.Main).launch(block = UpdateAppStateJob(appItem, newState, this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Takes [appItem] out of the list and off the screen, on the main thread. */
    fun removeApp(appItem: AppItem) {
        CoroutineScope(Dispatchers.Main).launch(block = RemoveAppJob(this, appItem, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Uninstalls [appItem] for user 0 through the shell, on the IO dispatcher. */
    fun uninstallApp(appItem: AppItem) {
        CoroutineScope(Dispatchers.IO).launch(block = UninstallAppJob(this, appItem, null) as suspend CoroutineScope.() -> Unit)
    }
}
