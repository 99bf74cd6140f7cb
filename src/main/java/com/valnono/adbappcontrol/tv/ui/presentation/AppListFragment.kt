/*
 * Builds the app list screen and connects it to AppListViewModel. onCreateView inflates the layout
 * and collects every required view into an AppListBinding, or throws naming the first missing one.
 * onViewCreated then gets the view model and links its selection controller and a new
 * AppListAdapter in both directions. It registers observers that route each LiveData change to an
 * AppListActionHandler or LifecycleActionObserver picked by an integer code, and gives each button
 * an AppListClickListener with its own code. Detail panes, info bars and dialogs are shown by
 * coroutines on the main dispatcher, and each show method needs binding, viewModel and
 * mainActivityHub to be set first.
 */
package com.valnono.adbappcontrol.tv.ui.presentation

import com.valnono.adbappcontrol.tv.ui.binding.AppListBinding
import com.valnono.adbappcontrol.tv.ui.binding.InfoBarBinding
import app.dialog.ConfirmDialog

import app.appcontrol.AppListHost

import app.client.plugins.MultiHandler

import app.control.PackageFilter

import app.tv.listeners.AppListActionHandler
import app.tv.listeners.AppListClickListener
import app.tv.listeners.MenuItemClickListener
import app.tv.listeners.ConsoleFragment
import app.tv.listeners.listResetCoroutine
import app.tv.listeners.AppDetailFragment
import app.tv.listeners.FunctionObserverAdapter
import app.tv.listeners.appListDelayCoroutine
import app.tv.listeners.LifecycleActionObserver
import app.tv.listeners.AppListLoader
import app.tv.listeners.ShowFragmentCoroutine
import app.tv.listeners.showAppList
import app.tv.listeners.focusToggleCoroutine
import app.tv.listeners.SearchTextWatcher
import app.tv.listeners.ShowListContentCoroutine

import app.billing.ui.AppListAdapter
import app.billing.ui.ResourceLabels
import app.billing.ui.DialogButtons
import app.billing.ui.DialogButtonClickListener
import app.billing.ui.EditTextDialogClickListener
import app.billing.ui.InfoBarBindCoroutine
import app.billing.ui.ShowDialogCoroutine


import app.appcontrol.AppListViewModel
import app.appcontrol.ResetStateJob

import app.util.StringCipher

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.valnono.adbappcontrol.tv.ui.domain.AppItem
import com.valnono.adbappcontrol.tv.ui.presentation.models.InfoBarMessage
import com.google.android.material.textfield.TextInputEditText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.valnono.adbappcontrol.tv.R

/**
 * Every action is routed back here as a handler or listener object built from this fragment and an
 * integer code, so behaviour for a code lives in those classes rather than in this one.
 */
class AppListFragment : Fragment() {

    /**
     * Assigned only on the success path of onCreateView; reading it earlier, or after a failed
     * bind, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AppListBinding

    /**
     * Assigned in onViewCreated, so resetState, showAppMenu and the observers must not run before
     * that method.
     */
    lateinit var viewModel: AppListViewModel

    /**
     * Created in onViewCreated and also handed to viewModel.selectionController, so both hold the
     * same adapter instance.
     */
    lateinit var adapter: AppListAdapter

    /**
     * Within this class it is only ever set to true, by navigateTo.
     */
    @JvmField var navigated = false

    /**
     * Holds the most recent detail fragment built by showAppDetail; each call replaces the
     * previous one.
     */
    @JvmField var detailFragment: AppDetailFragment? = null
    /**
     * As a member property this takes precedence over the androidx lifecycleScope extension inside
     * this class, so every lifecycleScope.launch here uses this plain Main-dispatcher scope,
     * created once per fragment instance.
     */
    @JvmField val lifecycleScope = CoroutineScope(Dispatchers.Main)
    @JvmField var job: Job = SupervisorJob()

    @JvmField var showLoading = false
    @JvmField var acceptsEvents = false
    @JvmField var consoleOpen = false
    /**
     * When true at the time onViewCreated runs, ShowListContentCoroutine is launched at the end of
     * that method.
     */
    @JvmField var showIcmNotice = false
    /** Set while apps are selected, so the selection panel animates only when that changes. */
    @JvmField var selectionActive = false

    /**
     * Set only in onAttach, and only when the host context is a MainActivity; otherwise
     * getMainActivity throws UninitializedPropertyAccessException.
     */
    lateinit var mainActivityHub: MainActivity

    @JvmField var consoleFragment: ConsoleFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A smart cast from the type check lets context be stored directly as MainActivity.
        if (context is MainActivity) {
            this.mainActivityHub =  context
        }
    }

    /**
     * Declared external, so its body comes from a native library through JNI, and calling it
     * before that library is loaded throws UnsatisfiedLinkError.
     */
    external fun regCode(code: String)

    @Keep
    private fun rgD(code: String) {
        val activity = getMainActivity()
        activity.acCd(code)
    }

    /**
     * Builds a ConfirmDialog from the text that StringCipher.decode returns for a string resource
     * and shows it at once; it needs an attached context because of requireContext.
     */
    @Keep
    fun sIcm() {
        val dialog = ConfirmDialog(
            StringCipher.decode(requireContext(), R.string.notice_placeholder)
        )
        dialog.show()
    }

    /**
     * Returns the lateinit field directly, so every caller inherits its failure when onAttach did
     * not get a MainActivity.
     */
    fun getMainActivity(): MainActivity {
        return mainActivityHub
    }

    /**
     * Launched on every resume, so returning to this screen starts focusToggleCoroutine again.
     */
    override fun onResume() {
        super.onResume()

        // Each call makes a new main-thread scope, so a running focusToggleCoroutine is not
        // cancelled by a later call.
        CoroutineScope(Dispatchers.Main).launch { this@AppListFragment.focusToggleCoroutine() }
    }

    /**
     * Runs listResetCoroutine on the fragment's scope; showConfirmDialog calls it before building
     * its dialog.
     */
    fun startCollecting() {
        lifecycleScope.launch { this@AppListFragment.listResetCoroutine() }
    }

    /**
     * viewModel is read into a local once, so the ResetStateJob launched on a separate Main scope
     * keeps that model even if the field is later reassigned.
     */
    fun resetState(filter: PackageFilter) {
        val model = viewModel
        CoroutineScope(Dispatchers.Main).launch(block = ResetStateJob(model, filter, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * The activity's busy flag is cleared and navigated is set synchronously, before showAppList
     * runs on the main dispatcher.
     */
    fun navigateTo(frag: Fragment) {
        getMainActivity().busy = false
        navigated = true
        lifecycleScope.launch { showAppList(frag) }
    }

    /**
     * Shows the details of [item] beside the list. AppItemNotifier calls it through
     * ResourceLabels.onAppSelected once the focus has stayed on a row for 400 ms.
     */
    fun showAppDetail(item: AppItem) {
        val detail = AppDetailFragment()
        detail.item = item
        // ShowFragmentCoroutine receives only this fragment, so the new detail must be stored in
        // detailFragment before the launch for the coroutine to find it.
        detailFragment = detail
        lifecycleScope.launch(block = ShowFragmentCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun showInfoBar(message: InfoBarMessage) {
        // The MultiHandler wrapping this fragment is passed to InfoBarBindCoroutine together with
        // the binding and the message.
        val snackHost = MultiHandler(this)
        // requireActivity is cast to AppCompatActivity, which throws ClassCastException if the
        // host activity is of another type.
        lifecycleScope.launch(block = InfoBarBindCoroutine(binding, message, snackHost, requireActivity() as AppCompatActivity, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Fills the dialog's own builder with its title, its message and a text field preset to
     * defaultValue, attaches the buttons, and then shows the dialog through ShowDialogCoroutine on
     * a new Main scope.
     */
    fun showInputDialog(dialog: ConfirmDialog) {
        // Cached layout inflater of the fragment, created on first use
        val inflater = layoutInflater
        val builder = dialog.builder
        builder.setTitle(dialog.title)
        builder.setMessage(dialog.message)

        // Inflated with no parent, so the input layout is detached until setView places it in the
        // dialog.
        val dialogContent = inflater.inflate(R.layout.dialog_text_input, null)
        val inputField = dialogContent.findViewById<EditText>(R.id.et_dialog_input)
        inputField.setText(dialog.defaultValue)

        // Button models
        val buttons = dialog.buttons
        // With DialogButtons.OkCancel the dialog gets Cancel and OK buttons; any other value gives
        // only OK, whose listener reads inputField when pressed.
        if (buttons == DialogButtons.OkCancel) {
            val cancelLabel = builder.context.getString(R.string.dialog_cancel)
            val cancelListener = DialogButtonClickListener(4, dialog)
            builder.setNegativeButton(cancelLabel, cancelListener)
        }
        val confirmLabel = builder.context.getString(R.string.dialog_ok)
        // EditTextDialogClickListener holds the EditText itself, so it sees whatever the user
        // typed rather than the initial defaultValue.
        val confirmListener = EditTextDialogClickListener(dialog, inputField)
        builder.setPositiveButton(confirmLabel, confirmListener)

        builder.setView(dialogContent)
        // Back presses and outside taps cannot dismiss the dialog, so it closes only through its
        // buttons.
        builder.setCancelable(false)

        CoroutineScope(Dispatchers.Main).launch(block = ShowDialogCoroutine(dialog, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Starts list reset collection first and then asks for confirmation through an editable-text
     * dialog whose answer goes to AppListActionHandler code 14.
     */
    fun showConfirmDialog() {
        startCollecting()

        showInputDialog(
            ConfirmDialog(
                ResourceLabels.string(R.string.activation_title),
                ResourceLabels.string(R.string.activation_message),
                DialogButtons.OkCancel,
                AppListActionHandler(this, 14)
            )
        )
    }

    /**
     * Unlike showConfirmDialog, this calls show on the ConfirmDialog directly rather than going
     * through showInputDialog, so no text field is added and ShowDialogCoroutine is not used.
     */
    fun showAlertDialog() {
        val title = getString(R.string.permission_denied_title)
        val message = getString(R.string.permission_denied_message)
        val alert = ConfirmDialog(
            title,
            message,
            DialogButtons.OkCancel,
            AppListActionHandler(this, 20)
        )
        alert.show()
    }

    fun showAppMenu(view: View) {
        val context = requireContext()
        // The popup is created on the first access to popup.value, and every later access returns
        // that same instance.
        val popup = lazy { PopupMenu(context, view) }

        // Read once when the menu opens; if no app is focused (null), every menu item stays
        // enabled.
        val selectedItem: AppItem? = viewModel.focusedApp.value

        popup.value.inflate(R.menu.menu_app_options)
        // Menu clicks go to MenuItemClickListener code 1, which holds the view model rather than
        // this fragment.
        popup.value.setOnMenuItemClickListener(MenuItemClickListener(1, viewModel))

        // disable some menu item
        if (selectedItem != null) {
            // The ordinal of packageState picks which items to disable: 0 disables action_enable,
            // 1 disables action_disable, 2 disables both action_disable and action_uninstall. Any
            // other ordinal throws NoWhenBranchMatchedException before the menu is shown.
            when (selectedItem.packageState.ordinal) {
                0 -> {
                    popup.value.menu.findItem(R.id.action_enable).isEnabled = false
                }
                1 -> {
                    popup.value.menu.findItem(R.id.action_disable).isEnabled = false
                }
                2 -> {
                    popup.value.menu.findItem(R.id.action_disable).isEnabled = false
                    popup.value.menu.findItem(R.id.action_uninstall).isEnabled = false
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        popup.value.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The provider uses this fragment's own ViewModelStore, so the same AppListViewModel is
        // returned for this fragment across view recreations.
        val host = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        val viewModelClass = AppListViewModel::class
        val qualifiedName = viewModelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key is the default-key prefix plus the class's qualified name, the same key
        // ViewModelProvider.get(Class) builds, so both forms of lookup share one instance.
        viewModel = host.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
            viewModelClass.java
        )

        val newAdapter = AppListAdapter(requireContext())
        this.adapter = newAdapter

        // Connect the adapter to the list controller and feed it the app items
        val controller = viewModel.selectionController
        // The controller gets the adapter and the adapter gets the controller's listener, so list
        // events and list updates pass through the same controller.
        controller.adapter = newAdapter
        newAdapter.handler = controller.listener
        // Each value from the holder's payload is passed to controller.submitAppItems through a function
        // reference.
        controller.listHolder.payload.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(
                controller::submitAppItems,
                2
            )
        )

        // A global hook bound to this instance; whichever fragment ran onViewCreated last receives
        // the row selections.
        ResourceLabels.onAppSelected = this::showAppDetail

        // Each observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and added again when onViewCreated next runs; the integer in each AppListActionHandler
        // picks what that handler does with the value.
        viewModel.filterLabelLiveData.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 10), 0))
        viewModel.modeLabelLiveData.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 2), 0))
        viewModel.selectedCount.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 4), 0))
        viewModel.focusedApp.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 5), 0))
        // LifecycleActionObserver takes the code first and the fragment second, the reverse of
        // AppListActionHandler.
        viewModel.openedApp.observe(viewLifecycleOwner, LifecycleActionObserver(2, this))
        viewModel.dialogEvents.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 6), 0))
        viewModel.readyLiveData.observe(viewLifecycleOwner, LifecycleActionObserver(3, this))
        viewModel.refreshDone.observe(viewLifecycleOwner, LifecycleActionObserver(4, this))
        viewModel.messageEvent.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 8), 0))
        viewModel.loadPresets.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 9), 0))
        viewModel.deletePresets.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 13), 0))
        viewModel.appsLiveData.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 19), 0))
        viewModel.confirmed.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 21), 0))
        viewModel.enabledState.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 22), 0))
        viewModel.indexLiveData.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 23), 0))
        viewModel.countLive.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 24), 0))
        viewModel.mainProgressLiveData.observe(viewLifecycleOwner, LifecycleActionObserver(5, this))
        viewModel.phoneUploadAllowed.observe(viewLifecycleOwner, LifecycleActionObserver(1, this))

        viewModel.messageLiveData.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 0), 0))
        viewModel.scrollPosition.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 1), 0))
        viewModel.memSizeData.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 3), 0))

        // Runs appListDelayCoroutine on the fragment's scope while the remaining setup in this
        // method continues.
        lifecycleScope.launch { appListDelayCoroutine(this@AppListFragment) }

        // Configure RecyclerView
        binding.recyclerView.adapter = adapter
        // INVISIBLE keeps the space these views take in the layout, so showing them later does not
        // shift the views around them.
        binding.alertLabel.visibility = View.INVISIBLE

        binding.buttonsContainer.visibility = View.INVISIBLE
        binding.optionsContainer.visibility = View.INVISIBLE

        // Set click listeners for buttons
        binding.buttonInstall.setOnClickListener(AppListClickListener(this, 0))
        // Each button gets its own AppListClickListener code from 0 to 8, and the search field
        // gets a SearchTextWatcher instead of a click listener.
        binding.buttonFilter.setOnClickListener(AppListClickListener(this, 1))
        binding.buttonSort.setOnClickListener(AppListClickListener(this, 2))
        binding.searchByTextField.addTextChangedListener(SearchTextWatcher(0, this))
        binding.buttonPresets.setOnClickListener(AppListClickListener(this, 3))
        binding.buttonSecurityLevel.setOnClickListener(AppListClickListener(this, 4))
        binding.buttonLicence.setOnClickListener(AppListClickListener(this, 5))
        binding.buttonAppOptions.setOnClickListener(AppListClickListener(this, 6))

        binding.versionText.text = "1.12"
        binding.buttonMore.setOnClickListener(AppListClickListener(this, 7))
        binding.buttonConsole.setOnClickListener(AppListClickListener(this, 8))

        // Set initial filter state from ViewModel
        val model = viewModel
        val listController = model.selectionController
        // Labels are set from the controller's current filter and sort order, and the observers
        // registered above receive them once the view lifecycle reaches STARTED.
        model.filterLabelLiveData.value = ResourceLabels.getFilterLabel(listController.filterState.filter)
        model.modeLabelLiveData.value = ResourceLabels.getModeLabel(listController.filterState.sortOrder)

        // Add state change listeners
        val refreshSignal = model.sortOrder
        val refreshObserver = model.sortNotReadyObserver
        // observeForever is not tied to any lifecycle, so these observers stay registered until
        // removeObserver is called, including after this view is destroyed.
        refreshSignal.observeForever(refreshObserver)
        // packageStateAction, selectRequest, quickSetAction and phoneUploadRequest keep their
        // NotReady observers, because only sortOrder and actionRequest are swapped below.
        model.packageStateAction.observeForever(model.stateNotReadyObserver)
        model.selectRequest.observeForever(model.selectNotReadyObserver)
        model.quickSetAction.observeForever(model.quickSetNotReadyObserver)
        model.phoneUploadRequest.observeForever(model.phoneUploadNotReadyObserver)
        val packageList = model.actionRequest
        val packagesObserver = model.presetNotReadyObserver
        packageList.observeForever(packagesObserver)

        // Swap in the replacement observers
        try {
            refreshSignal.removeObserver(refreshObserver)
            // observeForever delivers the current value right away if sortOrder already holds one,
            // so sortObserver can react before any new change arrives.
            refreshSignal.observeForever(model.sortObserver)
        } catch (_: Exception) {
        }

        // Same pattern as above: if the first call throws, presetListObserver is never passed, and the
        // failure is ignored.
        try {
            packageList.removeObserver(packagesObserver)
            packageList.observeForever(model.presetListObserver)
        } catch (_: Exception) {
        }

        val appListHost = AppListHost(requireContext())
        // The loading view is made visible before the loader starts, so it is already showing when
        // the loader's coroutine first runs.
        binding.loadingView.visibility = View.VISIBLE
        lifecycleScope.launch { AppListLoader(this@AppListFragment, appListHost).load() }

        // The flag is read once here, so setting it after onViewCreated has run has no effect
        // until the view is created again.
        if (showIcmNotice) {
            lifecycleScope.launch(block = ShowListContentCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        }

        // Observers of the activity's signals are registered against this fragment's viewLifecycleOwner,
        // and are added again each time this method runs.
        getMainActivity().exitSignal.observe(
            viewLifecycleOwner,
            LifecycleActionObserver(0, this)
        )

        val keyHandler = FunctionObserverAdapter(AppListActionHandler(this, 7), 0)
        // Key events from the activity go to AppListActionHandler code 7 and stop arriving once
        // this view lifecycle is destroyed.
        getMainActivity().keySignal.observe(viewLifecycleOwner, keyHandler)
    }

    // Inflate the layout for this fragment and bind its views; a missing required view throws
    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_app_list, group, false)
        // missingId is set to each ID just before that view is looked up, so when a lookup returns
        // null and return@bind leaves the block, the throw after it names that view; for example,
        // a missing button_filter leaves missingId at R.id.button_filter.
        var missingId = R.id.app_detail_container
        run bind@{
            // Six IDs are checked only for presence and not stored: app_detail_container,
            // dialog_content, ll_main, ll_top_panel, ll_memory and ll_panel.
            if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.app_detail_container) == null) return@bind
            missingId = R.id.buttons_container
            val buttonsContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.buttons_container) ?: return@bind
            missingId = R.id.buttons_container_2
            val optionsContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.buttons_container_2) ?: return@bind
            missingId = R.id.button_app_options
            val buttonAppOptions = ViewBindings.findChildViewById<Button>(view, R.id.button_app_options) ?: return@bind
            missingId = R.id.button_licence
            val buttonLicence = ViewBindings.findChildViewById<Button>(view, R.id.button_licence) ?: return@bind
            missingId = R.id.button_refresh
            // The view with ID button_refresh becomes binding.buttonConsole, which onViewCreated
            // gives AppListClickListener code 8.
            val buttonConsole = ViewBindings.findChildViewById<Button>(view, R.id.button_refresh) ?: return@bind
            missingId = R.id.button_security_level
            val buttonSecurityLevel = ViewBindings.findChildViewById<Button>(view, R.id.button_security_level) ?: return@bind
            missingId = R.id.button_filter
            val buttonFilter = ViewBindings.findChildViewById<Button>(view, R.id.button_filter) ?: return@bind
            missingId = R.id.button_install
            val buttonInstall = ViewBindings.findChildViewById<Button>(view, R.id.button_install) ?: return@bind
            missingId = R.id.button_more
            val buttonMore = ViewBindings.findChildViewById<Button>(view, R.id.button_more) ?: return@bind
            missingId = R.id.button_presets
            val buttonPresets = ViewBindings.findChildViewById<Button>(view, R.id.button_presets) ?: return@bind
            missingId = R.id.button_sort
            val buttonSort = ViewBindings.findChildViewById<Button>(view, R.id.button_sort) ?: return@bind
            missingId = R.id.dialog_layout
            // The view with ID dialog_layout becomes binding.loadingView, which onViewCreated
            // makes visible before loading starts.
            val loadingView = ViewBindings.findChildViewById<LinearLayout>(view, R.id.dialog_layout) ?: return@bind
            missingId = R.id.dialog_content
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.dialog_content) == null) return@bind
            missingId = R.id.main_fragment
            val mainFragment = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.main_fragment) ?: return@bind
            missingId = R.id.info_bar
            val infoBarView = ViewBindings.findChildViewById<View>(view, R.id.info_bar) ?: return@bind

            // Views of the included info bar layout
            var infoBarMissingId = R.id.button_info_close
            // The included info bar layout keeps its own missing-ID tracker and throws at once,
            // resolving the name against infoBarView's resources rather than falling through to the
            // outer exception.
            val infoBar = run include@{
                val closeButton = ViewBindings.findChildViewById<Button>(infoBarView, R.id.button_info_close) ?: return@include null
                infoBarMissingId = R.id.button_info_action
                val actionButton = ViewBindings.findChildViewById<Button>(infoBarView, R.id.button_info_action) ?: return@include null
                // The cast throws ClassCastException if the included layout's root is not a
                // ConstraintLayout.
                val infoBarRoot = infoBarView as ConstraintLayout
                infoBarMissingId = R.id.ll_info_bar_text
                if (ViewBindings.findChildViewById<LinearLayout>(infoBarView, R.id.ll_info_bar_text) == null) return@include null
                infoBarMissingId = R.id.tv_info_bar_message
                val infoBarText = ViewBindings.findChildViewById<TextView>(infoBarView, R.id.tv_info_bar_message) ?: return@include null
                InfoBarBinding(closeButton, actionButton, infoBarRoot, infoBarText)
            } ?: throw NullPointerException(
                "Missing required view with ID: " + infoBarView.resources.getResourceName(infoBarMissingId)
            )

            missingId = R.id.ll_main
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_main) == null) return@bind
            missingId = R.id.ll_top_panel
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_top_panel) == null) return@bind
            missingId = R.id.ll_status
            val memoryContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_status) ?: return@bind
            missingId = R.id.ll_text_outer
            val textOuterContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_text_outer) ?: return@bind
            missingId = R.id.ll_memory
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_memory) == null) return@bind
            missingId = R.id.ll_panel
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_panel) == null) return@bind
            missingId = R.id.ll_text
            val textContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_text) ?: return@bind
            missingId = R.id.ll_text_inner
            val textInnerContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_text_inner) ?: return@bind
            missingId = R.id.ll_icon_inner
            val memoryBarFill = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_icon_inner) ?: return@bind
            missingId = R.id.ll_icon
            val memoryBar = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_icon) ?: return@bind
            missingId = R.id.rv_apps
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_apps) ?: return@bind
            missingId = R.id.et_search
            val searchByTextField = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.et_search) ?: return@bind
            missingId = R.id.tv_dialog_title
            // The TextView with ID tv_dialog_title becomes binding.textSelectedCount.
            val textSelectedCount = ViewBindings.findChildViewById<TextView>(view, R.id.tv_dialog_title) ?: return@bind
            missingId = R.id.alert_label
            val alertLabel = ViewBindings.findChildViewById<LinearLayout>(view, R.id.alert_label) ?: return@bind
            missingId = R.id.tv_filter
            val filterText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_filter) ?: return@bind
            missingId = R.id.tv_mode
            val modeText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_mode) ?: return@bind
            missingId = R.id.tv_version
            val versionText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_version) ?: return@bind

            // The cast assumes the inflated root is a FrameLayout and throws ClassCastException
            // otherwise.
            val rootLayout = view as FrameLayout
            // Arguments are positional, so their order must match the AppListBinding constructor
            // exactly; swapping two views of the same type would compile but bind the wrong view.
            binding = AppListBinding(
                rootLayout,
                buttonsContainer,
                optionsContainer,
                buttonAppOptions,
                buttonLicence,
                buttonConsole,
                buttonSecurityLevel,
                buttonFilter,
                buttonInstall,
                buttonMore,
                buttonPresets,
                buttonSort,
                loadingView,
                mainFragment,
                infoBar,
                memoryContainer,
                textOuterContainer,
                textContainer,
                textInnerContainer,
                memoryBarFill,
                memoryBar,
                recyclerView,
                searchByTextField,
                textSelectedCount,
                alertLabel,
                filterText,
                modeText,
                versionText
            )
            // Because run is inline, this return leaves onCreateView itself, whereas every
            // return@bind leaves only the run block and falls through to the throw below.
            return rootLayout
        }
        // Reached only when a lookup inside the block returned null, with missingId holding the ID
        // of that view.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
