/*
 * Turns the app-list screen's events into screen updates, dialogs and background jobs for one
 * AppListFragment. Toasts, scrolling, navigation and animations run in the fragment's
 * lifecycleScope, and in most of those branches only while its acceptsEvents flag is set. Other
 * work runs in new scopes on the Main or IO dispatcher. Many branches read the fragment's binding
 * or viewModel and throw UninitializedPropertyAccessException while it is still null, so both must
 * be set up before those events arrive. Branches also chain handlers: the upload branch builds a
 * kind-17 handler for its coroutine, and the APK-list branch builds a kind-12 handler for its list
 * dialog. State kept across calls lives in ResourceLabels.job and selectedApp, the fragment's
 * selectionActive flag and AdbApkInstaller.running.
 */
package app.tv.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.appcontrol.AppListViewModel;
import app.appcontrol.InstallAppsJobKt;
import app.appcontrol.ProcessNextAppCoroutineKt;
import app.appcontrol.PushApkJob;
import app.appcontrol.ResetScreenSettingsJob;
import app.appcontrol.ScanStorageJob;
import app.appcontrol.ThemeColor;
import app.appcontrol.UploadSettingsCoroutineKt;
import app.billing.MemSize;
import app.billing.PackageState;
import app.billing.ui.AppItemNotifierKt;
import app.billing.ui.DialogButtons;
import app.billing.ui.EnumSwitchMaps;
import app.billing.ui.MessageBoxResult;
import app.billing.ui.PollController;
import app.billing.ui.ResizeAnimation;
import app.billing.ui.ResourceLabels;
import app.billing.ui.ResultType;
import app.client.plugins.MultiHandler;
import app.ui.actions.MemoryInfoUpdater;
import com.valnono.adbappcontrol.tv.core.installer.AdbApkInstaller;
import com.valnono.adbappcontrol.tv.core.models.UploaderSettings;
import com.valnono.adbappcontrol.tv.ui.domain.AppItem;
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import com.valnono.adbappcontrol.tv.ui.presentation.models.BillingActivity;
import app.control.AppGlobals;
import androidx.appcompat.content.res.AppCompatResources;
import kotlin.Unit;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.functions.Function1;
import web.RouteRegistrar;
import importer.SettingsImportCoroutineKt;
import parsing.ParseOptions;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import app.util.StringCipher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.NoWhenBranchMatchedException;
import com.valnono.adbappcontrol.tv.ui.binding.AppListBinding;
import app.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;
import com.valnono.adbappcontrol.tv.R;

/**
 * Routes one callback argument to one of the fragment's actions. The kind fixed at construction
 * picks the branch, and each branch casts the argument to the type it expects, so an argument of
 * another type throws ClassCastException. Every branch returns Unit.INSTANCE.
 */
public final class AppListActionHandler implements Function1 {
    // Selects which of the fragment's actions this handler runs.
    public final int kind;
    /**
     * The screen whose binding, viewModel, flags and helper methods the branches act on; it stays
     * the same for the handler's whole life.
     */
    public final AppListFragment fragment;

    /**
     * Kinds 0 to 24 select a named case. Any other value, negative ones included, falls to the
     * default branch, which treats the argument as a list of APK files to install.
     */
    public AppListActionHandler(AppListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Receives one event value, does the selected branch's work and returns Unit.INSTANCE, so it
     * can fill a Kotlin (T) -> Unit callback slot. Calls to launch return at once, and the work
     * they start finishes later on its own dispatcher.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 passes the text unchanged to ShowToastCoroutine and starts it only while
                // the fragment accepts events, so a toast requested after that flag is cleared is
                // dropped.
                String toastText = (String) obj;
                AppListFragment appListFragment = this.fragment;
                if (appListFragment.acceptsEvents) {
                    BuildersKt.launch(appListFragment.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowToastCoroutine(appListFragment, toastText, null));
                }
                return Unit.INSTANCE;
            case 1:
                Integer progress = (Integer) obj;
                AppListFragment scrollHost = this.fragment;
                if (scrollHost.acceptsEvents) {
                    // The position is checked only inside the acceptsEvents branch, so a null
                    // value throws NullPointerException only while events are accepted and is
                    // ignored otherwise. It is then unboxed into a local that the scroll coroutine
                    // captures.
                    Intrinsics.checkNotNull(progress);
                    int position = progress;
                    BuildersKt.launch(scrollHost.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> ScrollToPositionCoroutineKt.scrollToPositionCoroutine(scrollHost, position, c));
                }
                return Unit.INSTANCE;
            case 2:
                String modeLabel = (String) obj;
                AppListFragment modeHost = this.fragment;
                AppListBinding listBinding = modeHost.binding;
                if (listBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Kind 2 takes focus off the app list and then writes the label to modeText; a
                // null label goes to setText as it is.
                listBinding.recyclerView.clearFocus();
                AppListBinding modeBinding = modeHost.binding;
                if (modeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                modeBinding.modeText.setText(modeLabel);
                return Unit.INSTANCE;
            case 3:
                MemSize memSize = (MemSize) obj;
                AppListFragment memoryHost = this.fragment;
                // Kind 3 does nothing for a null size or for usedBytes of zero or less, so no
                // empty reading reaches the percentage and bar math below.
                if (memSize != null) {
                    int used = memSize.usedBytes;
                    if (used > 0) {
                        Context memoryContext = memoryHost.requireContext();
                        AppListBinding memoryBinding = memoryHost.binding;
                        if (memoryBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        MultiHandler multiHandler = new MultiHandler(memoryContext, memoryBinding);
                        int total = memSize.totalBytes;
                        double hundred = 100;
                        // The percentage divides used by total/100.0 in double arithmetic and then
                        // truncates. For example, used 300 and total 1000 give 300 / 10.0 = 30. A
                        // total of 0 makes the divisor 0.0, the result infinite, and the int cast
                        // Integer.MAX_VALUE, which lands in the low colour band.
                        int percent = (int) (used / (total / hundred));
                        // Colour bands: 70 to 89 percent uses memory_bar_medium, 90 to 111 uses
                        // memory_bar_high, and everything else, under 70 or 112 and above, uses
                        // memory_bar_low. In the 30 percent example the bar is tinted low.
                        ColorStateList tint = AppCompatResources.getColorStateList(memoryContext, 70 <= percent && percent < 90 ? R.color.memory_bar_medium : 90 <= percent && percent < 112 ? R.color.memory_bar_high : R.color.memory_bar_low);
                        View view = memoryBinding.memoryBarFill;
                        view.setBackgroundTintList(tint);
                        // The target width is memoryBar's width divided by 100 in int arithmetic,
                        // times the same truncated percentage. A bar 850 pixels wide gives 8 per
                        // percent, so 30 percent yields 240. Only the width is recomputed; the
                        // fill's current height is passed for both height arguments.
                        int endWidth = (memoryBinding.memoryBar.getWidth() / 100) * (int) (used / (total / hundred));
                        float endHeight = view.getHeight();
                        float startHeight = view.getHeight();
                        float startWidth = view.getWidth();
                        ResizeAnimation resizeAnimation = new ResizeAnimation(view, endHeight, startHeight, endWidth, startWidth);
                        // Any earlier animation on the fill view is cleared before the new resize
                        // starts.
                        view.clearAnimation();
                        view.startAnimation(resizeAnimation);
                        // MemoryInfoUpdater runs in a new main-thread scope that is not tied to
                        // the fragment's lifecycle. It receives the MultiHandler built from this
                        // context and binding, together with the same size reading.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new MemoryInfoUpdater(multiHandler, memSize).update(c));
                    }
                }
                return Unit.INSTANCE;
            case 4:
                // Kind 4 never hides the panel or starts animations, unlike kind 23. It only makes
                // sure alertLabel is visible and writes the count.
                Integer selectedCount = (Integer) obj;
                AppListFragment alertHost = this.fragment;
                AppListBinding checkBinding = alertHost.binding;
                if (checkBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The panel is set visible only when it is hidden. The count
                // text is set every time, and a null count shows as "null" through
                // String.valueOf(Object).
                if (checkBinding.alertLabel.getVisibility() != View.VISIBLE) {
                    AppListBinding showBinding = alertHost.binding;
                    if (showBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    showBinding.alertLabel.setVisibility(View.VISIBLE);
                }
                AppListBinding countBinding = alertHost.binding;
                if (countBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                countBinding.textSelectedCount.setText(String.valueOf(selectedCount));
                return Unit.INSTANCE;
            case 5:
                // Kind 5 keeps one notification job at a time. The previous ResourceLabels.job is
                // cancelled before selectedApp is replaced and a new job started, so the older job
                // is told to stop before the new selection is published.
                AppItem appItem = (AppItem) obj;
                AppListFragment detailHost = this.fragment;
                if (detailHost.acceptsEvents) {
                    if (appItem != null) {
                        ResourceLabels.job.cancel(null);
                        ResourceLabels.selectedApp = appItem;
                        ResourceLabels.job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> AppItemNotifierKt.notifyAppItem(c));
                    } else if (detailHost.detailFragment != null) {
                        FragmentManager fragmentManager = detailHost.requireActivity().getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        AppDetailFragment appDetailFragment = detailHost.detailFragment;
                        Intrinsics.checkNotNull(appDetailFragment);
                        transaction.remove(appDetailFragment);
                        transaction.commitAllowingStateLoss();
                    }
                }
                return Unit.INSTANCE;
            case 6:
                PollController pollController = (PollController) obj;
                // Kind 6 requires a non-null controller. Its enabled flag becomes the tip screen's
                // loading state; the tip screen is then navigated to and the main activity is
                // marked busy.
                Intrinsics.checkNotNull(pollController);
                AppListFragment tipHost = this.fragment;
                tipHost.getClass();
                boolean loading = pollController.enabled;
                TipFragment tipFragment = new TipFragment();
                tipFragment.setViewModel(pollController);
                tipFragment.setLoading(loading);
                tipHost.navigateTo(tipFragment);
                tipHost.getMainActivity().setBusy(true);
                return Unit.INSTANCE;
            case 7:
                ThemeColor themeColor = (ThemeColor) obj;
                AppListFragment stateHost = this.fragment;
                // Kind 7 turns the color into a package state and passes it to
                // processNextAppCoroutine on the IO dispatcher. For example, a ThemeColor whose
                // switch-map entry is 2 starts it with PackageState.ENABLED. The viewModel check
                // runs first, so an uninitialized viewModel throws even for a null color.
                AppListViewModel appListViewModel = stateHost.viewModel;
                if (appListViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                AppItem item = ResourceLabels.selectedApp;
                PackageState packageState = null;
                // A null color maps to -1 and, like mapped value 4, loads nothing. Any other value
                // from the switch map throws NoWhenBranchMatchedException.
                switch (themeColor == null ? -1 : EnumSwitchMaps.$SwitchMap$app$appcontrol$ThemeColor[themeColor.ordinal()]) {
                    case -1:
                        break;
                    case 1:
                        packageState = PackageState.UNINSTALLED;
                        break;
                    case 2:
                        packageState = PackageState.ENABLED;
                        break;
                    case 3:
                        packageState = PackageState.DISABLED;
                        break;
                    case 4:
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // packageState stays null for a null color and for entry 4, so no coroutine
                // starts. The final copy is what the lambda captures.
                if (packageState != null) {
                    PackageState targetState = packageState;
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> ProcessNextAppCoroutineKt.processNextAppCoroutine(appListViewModel, targetState, c));
                }
                return Unit.INSTANCE;
            case 8:
                // Kind 8 asks for a preset name in an OK/Cancel input dialog prefilled with the
                // received name. The answer goes to a RouteRegistrar of variant 1 that holds the
                // dialog and this fragment.
                String defaultName = (String) obj;
                AppListFragment saveHost = this.fragment;
                if (saveHost.acceptsEvents) {
                    String title = saveHost.getString(R.string.save_preset_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    String message = saveHost.getString(R.string.save_preset_message);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    ConfirmDialog confirmDialog = new ConfirmDialog(title, message);
                    confirmDialog.buttons = DialogButtons.OkCancel;
                    confirmDialog.callback = new RouteRegistrar(confirmDialog, 1, saveHost);
                    confirmDialog.defaultValue = defaultName;
                    saveHost.showInputDialog(confirmDialog);
                }
                return Unit.INSTANCE;
            case 9:
                // Kind 9 shows the presets as a pick list whose choice goes to ActionCallback
                // variant 1; kind 13 builds the same dialog with variant 0. The list is checked
                // for null only after the callback is built, so a null list throws before anything
                // is shown.
                List loadPresets = (List) obj;
                AppListFragment loadHost = this.fragment;
                if (loadHost.acceptsEvents) {
                    String loadListMessage = loadHost.getString(R.string.preset_list_message);
                    Intrinsics.checkNotNullExpressionValue(loadListMessage, "getString(...)");
                    ConfirmDialog loadDialog = new ConfirmDialog("", loadListMessage);
                    loadDialog.callback = new ActionCallback(loadDialog, loadHost, loadPresets, 1);
                    Intrinsics.checkNotNull(loadPresets);
                    loadDialog.showList(loadPresets);
                }
                return Unit.INSTANCE;
            case 10:
                String filterLabel = (String) obj;
                AppListFragment filterHost = this.fragment;
                // Kind 10 follows the same steps as kind 2 but writes the label to filterText.
                AppListBinding filterFocusBinding = filterHost.binding;
                if (filterFocusBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                filterFocusBinding.recyclerView.clearFocus();
                AppListBinding filterBinding = filterHost.binding;
                if (filterBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                filterBinding.filterText.setText(filterLabel);
                return Unit.INSTANCE;
            case 11:
                MessageBoxResult messageBoxResult = (MessageBoxResult) obj;
                Intrinsics.checkNotNullParameter(messageBoxResult, "it");
                String str5 = messageBoxResult.text;
                // Null text does nothing. "reg" opens registration (the activation code dialog),
                // and any other text is imported as settings with ParseOptions(3).
                if (str5 != null) {
                    AppListFragment appListFragment12 = this.fragment;
                    if (str5.equals("reg")) {
                        appListFragment12.showConfirmDialog();
                    } else {
                        // The result of requireContext is not used. The call throws
                        // IllegalStateException when the fragment has no context, so an import
                        // starts only from an attached fragment.
                        appListFragment12.requireContext();
                        ParseOptions parseOptions = new ParseOptions(3);
                        // The text is read again from the result and checked for null before the
                        // lambda captures it. The import runs in a new main-thread scope with the
                        // raw text and ParseOptions(3).
                        String str6 = messageBoxResult.text;
                        Intrinsics.checkNotNull(str6);
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> SettingsImportCoroutineKt.settingsImportCoroutine(str6, parseOptions, c));
                    }
                }
                return Unit.INSTANCE;
            case 12:
                // Kind 12 requires a non-null app id. It opens a poll session titled from
                // title_apk_install on the view model's notifier, with the id and the value 4.
                // That same session object is then handed to PushApkJob, which runs on the IO
                // dispatcher.
                String appId = (String) obj;
                Intrinsics.checkNotNullParameter(appId, "it");
                AppListFragment pushHost = this.fragment;
                AppListViewModel pushViewModel = pushHost.viewModel;
                if (pushViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String sessionTitle = StringCipher.getString(AppListViewModel.getAppContext(), R.string.title_apk_install);
                MultiHandler pushNotifier = pushViewModel.notifier;
                PollController session = MultiHandler.startPollWithDefaults(pushNotifier, sessionTitle, appId, 4);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PushApkJob(pushViewModel, appId, session, null));
                return Unit.INSTANCE;
            case 13:
                List deletePresets = (List) obj;
                AppListFragment deleteHost = this.fragment;
                if (deleteHost.acceptsEvents) {
                    String deleteListMessage = deleteHost.getString(R.string.preset_list_message);
                    Intrinsics.checkNotNullExpressionValue(deleteListMessage, "getString(...)");
                    ConfirmDialog deleteDialog = new ConfirmDialog("", deleteListMessage);
                    deleteDialog.callback = new ActionCallback(deleteDialog, deleteHost, deletePresets, 0);
                    Intrinsics.checkNotNull(deletePresets);
                    deleteDialog.showList(deletePresets);
                }
                return Unit.INSTANCE;
            case 14:
                MessageBoxResult mbResult = (MessageBoxResult) obj;
                Intrinsics.checkNotNullParameter(mbResult, "it");
                // Kind 14 registers the code only on a positive result with non-null text, and
                // only when the hosting activity is a BillingActivity. Any other result, null text
                // or activity type does nothing.
                if (mbResult.result == ResultType.POSITIVE) {
                    AppListFragment billingFragment = this.fragment;
                    FragmentActivity activity = billingFragment.requireActivity();
                    String code = mbResult.text;
                    if (code != null && activity instanceof BillingActivity) {
                        billingFragment.regCode(code);
                    }
                }
                return Unit.INSTANCE;
            case 15:
                // Unboxing makes a null argument throw NullPointerException. True starts the
                // settings upload path; false shows the fragment's alert dialog instead. Kind 18
                // has the same shape.
                if (((Boolean) obj).booleanValue()) {
                    AppListFragment uploadHost = this.fragment;
                    AppListViewModel uploadViewModel = uploadHost.viewModel;
                    if (uploadViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The kind-17 handler is created before the readiness check and handed to
                    // uploadSettingsCoroutine. When invoked with UploaderSettings, it opens the QR
                    // dialog through QrDialogLoader.
                    AppListActionHandler qrHandler = new AppListActionHandler(uploadHost, 17);
                    // While the model is not ready and retryCount has reached maxInstallRetries, a
                    // confirmation is shown instead of starting an upload.
                    if (!uploadViewModel.ready && uploadViewModel.retryCount >= uploadViewModel.maxInstallRetries) {
                        uploadViewModel.showConfirmation(null);
                    } else {
                        String uploadMessage = ResourceLabels.string(R.string.msg_applying_settings);
                        MultiHandler uploadNotifier = uploadViewModel.notifier;
                        // A poll is opened with msg_applying_settings, no detail and the value 6
                        // before the IO coroutine is launched.
                        MultiHandler.startPollWithDefaults(uploadNotifier, uploadMessage, null, 6);
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> UploadSettingsCoroutineKt.uploadSettingsCoroutine(uploadViewModel, qrHandler, c));
                    }
                } else {
                    this.fragment.showAlertDialog();
                }
                return Unit.INSTANCE;
            case 16:
                // Kind 16 acts only on a positive answer. It opens the same applying-settings poll
                // as the upload path, then runs ResetScreenSettingsJob on IO with a
                // StoragePermissionRequest of variant 2 built for this fragment.
                MessageBoxResult resetResult = (MessageBoxResult) obj;
                Intrinsics.checkNotNullParameter(resetResult, "it");
                if (resetResult.result == ResultType.POSITIVE) {
                    AppListFragment resetHost = this.fragment;
                    AppListViewModel resetViewModel = resetHost.viewModel;
                    if (resetViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    StoragePermissionRequest permissionRequest = new StoragePermissionRequest(resetHost, 2);
                    String resetMessage = ResourceLabels.string(R.string.msg_applying_settings);
                    MultiHandler resetNotifier = resetViewModel.notifier;
                    MultiHandler.startPollWithDefaults(resetNotifier, resetMessage, null, 6);
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetScreenSettingsJob(resetViewModel, permissionRequest, null));
                }
                return Unit.INSTANCE;
            case 17:
                UploaderSettings uploaderSettings = (UploaderSettings) obj;
                // Kind 17 rejects null settings through checkNotNullParameter, then loads the QR
                // dialog in a new main-thread scope. this.fragment is read inside the lambda when
                // it runs.
                Intrinsics.checkNotNullParameter(uploaderSettings, "setts");
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new QrDialogLoader(uploaderSettings, this.fragment).load(c));
                return Unit.INSTANCE;
            case 18:
                // Kind 18: true opens a poll titled from title_just_a_moment with the value 6 and
                // then runs ScanStorageJob on IO; false shows the alert dialog.
                if (((Boolean) obj).booleanValue()) {
                    AppListFragment scanHost = this.fragment;
                    AppListViewModel scanViewModel = scanHost.viewModel;
                    if (scanViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    String scanTitle = StringCipher.getString(AppListViewModel.getAppContext(), R.string.title_just_a_moment);
                    MultiHandler scanNotifier = scanViewModel.notifier;
                    MultiHandler.startPollWithDefaults(scanNotifier, scanTitle, null, 6);
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanStorageJob(scanViewModel, null));
                } else {
                    this.fragment.showAlertDialog();
                }
                return Unit.INSTANCE;
            case 19:
                // Kind 19 turns an APK search result into a dialog, and both paths throw if
                // AppGlobals.application was never set. An empty list shows a plain dialog titled
                // no_apk_title. Otherwise the names are listed with an OK button, and the choice
                // goes to RouteRegistrar variant 2, which holds the kind-12 push handler and the
                // list.
                List apkNames = (List) obj;
                AppListFragment apkHost = this.fragment;
                if (apkHost.acceptsEvents) {
                    Intrinsics.checkNotNull(apkNames);
                    AppListActionHandler pushHandler = new AppListActionHandler(apkHost, 12);
                    if (apkNames.isEmpty()) {
                        Context titleContext = AppGlobals.application;
                        if (titleContext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("application");
                            throw null;
                        }
                        String emptyTitle = titleContext.getString(R.string.no_apk_title);
                        Intrinsics.checkNotNullExpressionValue(emptyTitle, "getString(...)");
                        Context messageContext = AppGlobals.application;
                        if (messageContext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("application");
                            throw null;
                        }
                        String emptyMessage = messageContext.getString(R.string.apk_search_message);
                        Intrinsics.checkNotNullExpressionValue(emptyMessage, "getString(...)");
                        new ConfirmDialog(emptyTitle, emptyMessage).show();
                    } else {
                        Context choiceContext = AppGlobals.application;
                        if (choiceContext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("application");
                            throw null;
                        }
                        String choiceMessage = choiceContext.getString(R.string.apk_search_message);
                        Intrinsics.checkNotNullExpressionValue(choiceMessage, "getString(...)");
                        DialogButtons dialogButtons = DialogButtons.Ok;
                        RouteRegistrar routeRegistrar = new RouteRegistrar(pushHandler, 2, apkNames);
                        new ConfirmDialog("", choiceMessage, dialogButtons, routeRegistrar).showList(apkNames);
                    }
                }
                return Unit.INSTANCE;
            case 20:
                // Kind 20 opens the system app-details settings screen for this app's own package,
                // but only on a positive answer. Any exception from building or starting the
                // intent, such as no activity to handle it, is printed and swallowed.
                MessageBoxResult settingsResult = (MessageBoxResult) obj;
                Intrinsics.checkNotNullParameter(settingsResult, "mbResult");
                if (settingsResult.result == ResultType.POSITIVE) {
                    Context settingsContext = this.fragment.requireContext();
                    String packageName = this.fragment.requireContext().getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                    try {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Uri.fromParts("package", name, null) builds a URI such as
                        // package:com.example.app.
                        intent.setData(Uri.fromParts("package", packageName, null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        settingsContext.startActivity(intent, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return Unit.INSTANCE;
            case 21:
                // Kind 21 reacts only to the event's arrival. The Boolean is cast, so null passes,
                // but it is never read, and delayed navigation starts while events are accepted.
                Boolean ignored = (Boolean) obj;
                AppListFragment navigationHost = this.fragment;
                if (navigationHost.acceptsEvents) {
                    BuildersKt.launch(navigationHost.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> DelayedNavigationCoroutineKt.DelayedNavigationCoroutine(navigationHost, c));
                }
                return Unit.INSTANCE;
            case 22:
                Boolean darkTheme = (Boolean) obj;
                AppListFragment themeHost = this.fragment;
                if (themeHost.acceptsEvents) {
                    // The Boolean reaches ApplyDarkThemeCoroutine as received, null included.
                    BuildersKt.launch(themeHost.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyDarkThemeCoroutine(darkTheme, themeHost, null));
                }
                return Unit.INSTANCE;
            case 23:
                // Unboxing makes a null count throw NullPointerException. For example, counts 2, 3
                // and 0 in turn: 2 starts the load animation and sets the flag, 3 only updates the
                // text, and 0 starts the fade and clears the flag.
                int count = ((Integer) obj).intValue();
                AppListFragment selectionHost = this.fragment;
                // selectionActive flips only on edges. The first count above 0 starts
                // LoadAnimationCoroutine, and a return to 0 starts fadeInAnimationCoroutine.
                // Further counts on the same side start no animation, but the counter text is
                // always updated.
                if (count > 0 && !selectionHost.selectionActive) {
                    BuildersKt.launch(selectionHost.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> LoadAnimationCoroutineKt.loadAndStartAnimation(selectionHost, c));
                    selectionHost.selectionActive = true;
                } else if (selectionHost.selectionActive && count == 0) {
                    BuildersKt.launch(selectionHost.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> FadeInAnimationCoroutineKt.fadeInAnimationCoroutine(selectionHost, c));
                    selectionHost.selectionActive = false;
                }
                AppListBinding selectionBinding = selectionHost.binding;
                if (selectionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                selectionBinding.textSelectedCount.setText(String.valueOf(count));
                return Unit.INSTANCE;
            case 24:
                // Kind 24 unboxes the index, so null throws, and hands it with the fragment to
                // DelayedItemFocus in a new main-thread scope. The fragment field is read again
                // inside the lambda.
                int index = ((Integer) obj).intValue();
                this.fragment.getClass();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new DelayedItemFocus(this.fragment, index).focus(c));
                return Unit.INSTANCE;
            default:
                // The default kind installs a list of APK files. The viewModel must exist first;
                // then AdbApkInstaller.running is set before the job is launched, and a null list
                // launches nothing.
                ArrayList apkFiles = (ArrayList) obj;
                AppListFragment installHost = this.fragment;
                AppListViewModel installViewModel = installHost.viewModel;
                if (installViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                AdbApkInstaller.running = true;
                // One Ref.ObjectRef instance is shared by both callbacks handed to InstallAppsJob.
                Ref.ObjectRef holder = new Ref.ObjectRef();
                RouteRegistrar installRoute = new RouteRegistrar(installViewModel, 4, holder);
                ActionCallback actionCallback = new ActionCallback(holder, installViewModel, apkFiles, 2);
                if (apkFiles != null) {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> InstallAppsJobKt.installAppsJob(apkFiles, actionCallback, installRoute, c));
                }
                return Unit.INSTANCE;
        }
    }
}
