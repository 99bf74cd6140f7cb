package com.valnono.adbappcontrol.tv.ui.presentation

import common.AppListBinding
import common.ConfirmDialog

import app.appinfo.AppListHost

import handler.ActionHandler

import model.AppFilter

import app.tv.listeners.AppListActionHandler
import app.tv.listeners.AppListClickListener
import applist.AppMenuClickListener
import applist.AppRepository
import applist.CollectCoroutine
import applist.DialogState
import app.tv.listeners.FunctionObserverAdapter
import applist.InitialLoadCoroutine
import app.tv.listeners.LifecycleActionObserver
import applist.LoadAppsCoroutine
import applist.MethodObserverAdapter
import applist.NavigateCoroutine
import applist.ResumeCoroutine
import app.tv.listeners.SearchTextWatcher
import app.tv.listeners.ShowAppListCoroutine2

import app.billing.ui.AppListAdapter
import components.AppListUtils
import app.billing.ui.DialogButtons
import components.DialogCancelListener
import components.DialogConfirmListener
import components.InfoBarCoroutine
import components.ShowDialogCoroutine

import controller.AppListController

import viewmodel.AppListViewModel
import viewmodel.FilterCoroutine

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
import androidx.appcompat.app.AlertDialog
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
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AppListFragment : Fragment() {

    lateinit var binding: AppListBinding

    lateinit var viewModel: AppListViewModel

    lateinit var adapter: AppListAdapter

    var navigated = false

    var dialogState: DialogState? = null
    val lifecycleScope = CoroutineScope(Dispatchers.Main)
    /**
     * This job is not part of lifecycleScope's context, so coroutines launched there are not its
     * children.
     */
    var job = SupervisorJob()

    var showLoading = false
    var showError = false
    var showEmpty = false
    var showIcmNotice = false

    lateinit var mainActivityHub: MainActivity

    var appRepository: AppRepository? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The field is set only for a MainActivity context. For any other context, getMainActivity
        // throws UninitializedPropertyAccessException.
        if (context is MainActivity) {
            this.mainActivityHub =  context
        }
    }

    /**
     * Native method; its library must already be loaded, or the call throws UnsatisfiedLinkError.
     */
    external fun regCode(code: String)

    @Keep
    private fun rgD(code: String) {
        val activity = getMainActivity()
        activity.acCd(code)
    }

    @Keep
    fun sIcm() {
        val dialog = ConfirmDialog(
            StringCipher.decode(requireContext(), 2131951801)
        )
        dialog.show()
    }

    fun getMainActivity(): MainActivity {
        return mainActivityHub
    }

    override fun onResume() {
        super.onResume()

        // Each call makes a new main-thread scope, so a running ResumeCoroutine is not cancelled
        // by a later call.
        CoroutineScope(Dispatchers.Main).launch(block = ResumeCoroutine(this))
    }

    fun startCollecting() {
        lifecycleScope.launch(block = CollectCoroutine(this))
    }

    fun resetState(filter: AppFilter) {
        val model = viewModel
        CoroutineScope(Dispatchers.Main).launch(block = FilterCoroutine(model, filter))
    }

    fun navigateTo(frag: Fragment) {
        // busy and navigated change right away, before the navigation coroutine has run.
        getMainActivity().busy = false
        navigated = true
        lifecycleScope.launch(block = NavigateCoroutine(this, frag))
    }

    fun showInfoBar(message: InfoBarMessage) {
        val snackHost = ActionHandler(this)
        lifecycleScope.launch(block = InfoBarCoroutine(binding, message, snackHost, requireActivity()))
    }

    fun showInputDialog(dialog: ConfirmDialog) {
        // Cached layout inflater of the fragment, created on first use
        val inflater = layoutInflater
        val builder = dialog.builder
        val params: AlertDialog.Builder = builder
        params.setTitle(dialog.title)
        params.setMessage(dialog.message)

        val dialogContent = inflater.inflate(2131558546, null)
        val inputField = dialogContent.findViewById<EditText>(2131362292)
        inputField.setText(dialog.inputText)

        // Button models
        val buttons = dialog.buttons
        // This is the same object as params above, typed a second time.
        val buttonParams: AlertDialog.Builder = builder
        // The cancel button is set only for OkCancel; the confirm button is always set.
        if (buttons == DialogButtons.OkCancel) {
            val cancelLabel = buttonParams.context.getString(2131951731)
            val cancelListener = DialogCancelListener(4, dialog)
            buttonParams.setNegativeButton(cancelLabel, cancelListener)
        }
        val confirmLabel = buttonParams.context.getString(2131951734)
        // The listener gets the EditText itself, not its current text, so it can read whatever the
        // user typed when the button is pressed.
        val confirmListener = DialogConfirmListener(dialog, inputField)
        buttonParams.setPositiveButton(confirmLabel, confirmListener)

        buttonParams.setView(dialogContent)
        buttonParams.setCancelable(false)

        CoroutineScope(Dispatchers.Main).launch(block = ShowDialogCoroutine(dialog))
    }

    fun showConfirmDialog() {
        // Every call launches another CollectCoroutine in lifecycleScope, even if one is already
        // running.
        startCollecting()

        showInputDialog(
            ConfirmDialog(
                AppListUtils.getString(2131951900),
                AppListUtils.getString(2131951901),
                DialogButtons.OkCancel,
                AppListActionHandler(this, 14)
            )
        )
    }

    fun showAlertDialog() {
        // The alert uses the plain show path, so it gets neither the input field nor the button
        // wiring from showInputDialog.
        val title = getString(2131951942)
        val message = getString(2131951943)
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
        val popup = lazy { PopupMenu(context, view) }

        val selectedItem: AppItem? = viewModel.selectedItem.value

        // The first access to popup.value creates the menu, so the popup always exists from this
        // line on.
        popup.value.inflate(2131689474)
        popup.value.setOnMenuItemClickListener(AppMenuClickListener(1, viewModel))

        // disable some menu item
        if (selectedItem != null) {
            // Only ordinals 0 to 2 are handled; any other state throws, so a new state needs its
            // own branch. A null selection leaves every menu item enabled.
            when (selectedItem.state.ordinal) {
                0 -> {
                    popup.value.menu.findItem(2131362311).isEnabled = false
                }
                1 -> {
                    popup.value.menu.findItem(2131362310).isEnabled = false
                }
                2 -> {
                    popup.value.menu.findItem(2131362310).isEnabled = false
                    popup.value.menu.findItem(2131362317).isEnabled = false
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        popup.value.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val host = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        // Local and anonymous classes have no qualified name, so the null check rejects them
        // before a key is built.
        val viewModelClass = AppListViewModel::class
        val qualifiedName = viewModelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key follows the ViewModelProvider default-key format, so this lookup gets the same
        // instance as a plain provider lookup of AppListViewModel.
        viewModel = host.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
            viewModelClass.java
        )

        val newAdapter = AppListAdapter(requireContext())
        this.adapter = newAdapter

        // Connect the adapter to the list controller and feed it the app items
        val controller = viewModel.listController
        controller.adapter = newAdapter
        newAdapter.handler = controller.handler
        // Each value from itemsHolder is passed to controller.submitAppItems through a function
        // reference.
        controller.itemsHolder.value.observe(
            viewLifecycleOwner,
            MethodObserverAdapter(
                controller::submitAppItems,
                2
            )
        )

        if (viewModel.filter.value != null) {
            viewModel.filter
        }

        // This static field holds a reference to this fragment instance, and each run of this
        // method replaces it with the newest instance.
        AppListUtils.onItemSelected = this::throttleSelectAppItemContinuation

        viewModel.filter.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 10), 0))
        viewModel.matchingText.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 2), 0))
        viewModel.totalCount.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 4), 0))
        viewModel.selectedItem.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 5), 0))
        viewModel.appEvents.observe(viewLifecycleOwner, LifecycleActionObserver(2, this))
        viewModel.launcher.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 6), 0))
        viewModel.actionEvents.observe(viewLifecycleOwner, LifecycleActionObserver(3, this))
        viewModel.dialogEvents.observe(viewLifecycleOwner, LifecycleActionObserver(4, this))
        viewModel.clipboardCount.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 8), 0))
        viewModel.clipboardPattern.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 9), 0))
        viewModel.lockTaskPackage.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 13), 0))
        viewModel.crossUserService.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 19), 0))
        viewModel.packages.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 21), 0))
        viewModel.userApps.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 22), 0))
        viewModel.userProfiles.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 23), 0))
        viewModel.xposeService.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 24), 0))
        viewModel.messageEvents.observe(viewLifecycleOwner, LifecycleActionObserver(5, this))
        viewModel.navigationEvents.observe(viewLifecycleOwner, LifecycleActionObserver(1, this))

        viewModel.previousVolume.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 0), 0))
        viewModel.startupTq.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 1), 0))
        viewModel.lastActionElapsedTime.observe(viewLifecycleOwner, FunctionObserverAdapter(AppListActionHandler(this, 3), 0))

        // Dispatchers.Main posts the coroutine rather than running it inline. When this method
        // runs on the main thread, the load starts only after the adapter and listeners below are
        // in place.
        lifecycleScope.launch(block = InitialLoadCoroutine(this))

        // Configure RecyclerView
        binding.recyclerView.adapter = adapter
        // INVISIBLE keeps these views' layout space, so the list does not shift when they are
        // shown again.
        binding.alertLabel.visibility = View.INVISIBLE

        binding.buttonsContainer.visibility = View.INVISIBLE
        binding.buttonsContainer2.visibility = View.INVISIBLE

        // Set click listeners for buttons
        binding.buttonSeeLockTaskApp.setOnClickListener(AppListClickListener(this, 0))
        binding.buttonRestrictApp.setOnClickListener(AppListClickListener(this, 1))
        binding.buttonUnhideApp.setOnClickListener(AppListClickListener(this, 2))
        binding.searchByTextField.addTextChangedListener(SearchTextWatcher(0, this))
        binding.buttonStartupApp.setOnClickListener(AppListClickListener(this, 3))
        binding.buttonHideApp.setOnClickListener(AppListClickListener(this, 4))
        binding.buttonCrossUserHide.setOnClickListener(AppListClickListener(this, 5))
        binding.buttonAppInfo.setOnClickListener(AppListClickListener(this, 6))

        binding.versionText.text = "1.12"
        binding.buttonSeeProviderApp.setOnClickListener(AppListClickListener(this, 7))
        binding.buttonCrossUserUnhide.setOnClickListener(AppListClickListener(this, 8))

        // Set initial filter state from ViewModel
        val model = viewModel
        val listController = model.listController
        // The filter and mode labels start from the list controller's saved settings, not from
        // earlier values of the view model's fields.
        model.filter.value = AppListUtils.filterText(listController.settings.filter)
        model.matchingText.value = AppListUtils.modeText(listController.settings.mode)

        // Add state change listeners
        val refreshSignal = model.refreshSignal
        val refreshObserver = model.refreshObserver
        refreshSignal.observeForever(refreshObserver)
        model.profilePackages.observeForever(model.profileObserver)
        model.scheduledItems.observeForever(model.scheduleObserver)
        model.foregroundProfile.observeForever(model.foregroundObserver)
        model.resumedCount.observeForever(model.resumeObserver)
        val packageList = model.packageList
        val packagesObserver = model.packagesObserver
        packageList.observeForever(packagesObserver)

        // Swap in the replacement observers
        try {
            refreshSignal.removeObserver(refreshObserver)
            refreshSignal.observeForever(model.snapshotObserver)
        } catch (_: Exception) {
        }

        // Same pattern as above: if the first call throws, headerObserver is never passed, and the
        // failure is ignored.
        try {
            packageList.removeObserver(packagesObserver)
            packageList.observeForever(model.headerObserver)
        } catch (_: Exception) {
        }

        val appListHost = AppListHost(requireContext(), 5)
        // The overlay is shown before the app load is launched.
        binding.dialog.visibility = View.VISIBLE
        lifecycleScope.launch(block = LoadAppsCoroutine(this, appListHost))

        // The flag is read only here, so setting it later has no effect until this setup runs
        // again.
        if (showIcmNotice) {
            lifecycleScope.launch(block = ShowAppListCoroutine2(this))
        }

        // Observers of the activity's signals are registered against this fragment's viewLifecycleOwner,
        // and are added again each time this method runs.
        getMainActivity().exitSignal.observe(
            viewLifecycleOwner,
            LifecycleActionObserver(0, this)
        )

        val keyHandler = FunctionObserverAdapter(AppListActionHandler(this, 7), 0)
        getMainActivity().keySignal.observe(viewLifecycleOwner, keyHandler)
    }

    // Inflate the layout for this fragment and bind its views; a missing required view throws
    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558450, group, false)
        // Each ID is stored before its lookup, so any early exit from the block below leaves
        // missingId set to the first view that was not found, and the exception after the block
        // names it.
        var missingId = 2131361887
        run bind@{
            // Views checked only with "== null" are not kept in the binding, but the layout must
            // still contain them or inflation fails.
            if (ViewBindings.findChildViewById<FragmentContainerView>(view, 2131361887) == null) return@bind
            missingId = 2131361888
            val buttonsContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361888) ?: return@bind
            missingId = 2131361889
            val buttonsContainer2 = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361889) ?: return@bind
            missingId = 2131361933
            val buttonAppInfo = ViewBindings.findChildViewById<Button>(view, 2131361933) ?: return@bind
            missingId = 2131361935
            val buttonCrossUserHide = ViewBindings.findChildViewById<Button>(view, 2131361935) ?: return@bind
            missingId = 2131361937
            val buttonCrossUserUnhide = ViewBindings.findChildViewById<Button>(view, 2131361937) ?: return@bind
            missingId = 2131361938
            val buttonHideApp = ViewBindings.findChildViewById<Button>(view, 2131361938) ?: return@bind
            missingId = 2131361940
            val buttonRestrictApp = ViewBindings.findChildViewById<Button>(view, 2131361940) ?: return@bind
            missingId = 2131361945
            val buttonSeeLockTaskApp = ViewBindings.findChildViewById<Button>(view, 2131361945) ?: return@bind
            missingId = 2131361946
            val buttonSeeProviderApp = ViewBindings.findChildViewById<Button>(view, 2131361946) ?: return@bind
            missingId = 2131361947
            val buttonStartupApp = ViewBindings.findChildViewById<Button>(view, 2131361947) ?: return@bind
            missingId = 2131361952
            val buttonUnhideApp = ViewBindings.findChildViewById<Button>(view, 2131361952) ?: return@bind
            missingId = 2131361980
            val dialog = ViewBindings.findChildViewById<LinearLayout>(view, 2131361980) ?: return@bind
            missingId = 2131361981
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361981) == null) return@bind
            missingId = 2131362092
            val mainFragment = ViewBindings.findChildViewById<FragmentContainerView>(view, 2131362092) ?: return@bind
            missingId = 2131362172
            val dialogView = ViewBindings.findChildViewById<View>(view, 2131362172) ?: return@bind

            // Views of the included dialog layout
            var dialogMissingId = 2131361943
            // The included dialog layout keeps its own missing-ID tracker and throws at once,
            // resolving the name against dialogView's resources rather than falling through to the
            // outer exception.
            val dialogLayout = run include@{
                val cancelButton = ViewBindings.findChildViewById<Button>(dialogView, 2131361943) ?: return@include null
                dialogMissingId = 2131361944
                val okButton = ViewBindings.findChildViewById<Button>(dialogView, 2131361944) ?: return@include null
                // The included layout's root must be a ConstraintLayout; any other root type
                // throws ClassCastException here, not the missing-view exception.
                val dialogRoot = dialogView as ConstraintLayout
                dialogMissingId = 2131362249
                if (ViewBindings.findChildViewById<LinearLayout>(dialogView, 2131362249) == null) return@include null
                dialogMissingId = 2131362610
                val messageView = ViewBindings.findChildViewById<TextView>(dialogView, 2131362610) ?: return@include null
                AppListHost(cancelButton, okButton, dialogRoot, messageView, 3)
            } ?: throw NullPointerException(
                "Missing required view with ID: " + dialogView.resources.getResourceName(dialogMissingId)
            )

            missingId = 2131362235
            if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362235) == null) return@bind
            missingId = 2131362238
            if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362238) == null) return@bind
            missingId = 2131362239
            val statusLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362239) ?: return@bind
            missingId = 2131362241
            val textOuterContainer = ViewBindings.findChildViewById<LinearLayout>(view, 2131362241) ?: return@bind
            missingId = 2131362242
            if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362242) == null) return@bind
            missingId = 2131362250
            if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362250) == null) return@bind
            missingId = 2131362253
            val textContainer = ViewBindings.findChildViewById<LinearLayout>(view, 2131362253) ?: return@bind
            missingId = 2131362256
            val textInnerContainer = ViewBindings.findChildViewById<LinearLayout>(view, 2131362256) ?: return@bind
            missingId = 2131362257
            val iconInnerContainer = ViewBindings.findChildViewById<LinearLayout>(view, 2131362257) ?: return@bind
            missingId = 2131362258
            val iconContainer = ViewBindings.findChildViewById<LinearLayout>(view, 2131362258) ?: return@bind
            missingId = 2131362463
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362463) ?: return@bind
            missingId = 2131362566
            val searchByTextField = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362566) ?: return@bind
            missingId = 2131362603
            val dialogTitle = ViewBindings.findChildViewById<TextView>(view, 2131362603) ?: return@bind
            missingId = 2131362623
            val alertLabel = ViewBindings.findChildViewById<LinearLayout>(view, 2131362623) ?: return@bind
            missingId = 2131362624
            val filterText = ViewBindings.findChildViewById<TextView>(view, 2131362624) ?: return@bind
            missingId = 2131362625
            val modeText = ViewBindings.findChildViewById<TextView>(view, 2131362625) ?: return@bind
            missingId = 2131362630
            val versionText = ViewBindings.findChildViewById<TextView>(view, 2131362630) ?: return@bind

            // The fragment layout's root must be a FrameLayout. This return is the only way out
            // without throwing, and binding is assigned only when every lookup above succeeded.
            val rootLayout = view as FrameLayout
            binding = AppListBinding(
                rootLayout,
                buttonsContainer,
                buttonsContainer2,
                buttonAppInfo,
                buttonCrossUserHide,
                buttonCrossUserUnhide,
                buttonHideApp,
                buttonRestrictApp,
                buttonSeeLockTaskApp,
                buttonSeeProviderApp,
                buttonStartupApp,
                buttonUnhideApp,
                dialog,
                mainFragment,
                dialogLayout,
                statusLayout,
                textOuterContainer,
                textContainer,
                textInnerContainer,
                iconInnerContainer,
                iconContainer,
                recyclerView,
                searchByTextField,
                dialogTitle,
                alertLabel,
                filterText,
                modeText,
                versionText
            )
            return rootLayout
        }
        // Reached only when a lookup above returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
