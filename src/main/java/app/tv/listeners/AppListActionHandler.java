package app.tv.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;

import app.appcontrol.AppListViewModel;
import app.appcontrol.InstallAppsJobKt;
import app.appcontrol.LoadDeviceCoroutineKt;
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
    public final AppListFragment fragment;

    public AppListActionHandler(AppListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                AppListFragment appListFragment = (AppListFragment) this.fragment;
                if (appListFragment.showError) {
                    // The toast runs in the fragment's own UI scope and is skipped entirely while
                    // the fragment is inactive.
                    BuildersKt.launch(appListFragment.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowToastCoroutine(appListFragment, str, null));
                }
                return Unit.INSTANCE;
            case 1:
                Integer progress = (Integer) obj;
                AppListFragment appListFragment2 = (AppListFragment) this.fragment;
                if (appListFragment2.showError) {
                    // A null progress fails at this check, before the unboxing below.
                    Intrinsics.checkNotNull(progress);
                    int intValue = progress;
                    BuildersKt.launch(appListFragment2.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> ScrollToPositionCoroutineKt.ScrollToPositionCoroutine(appListFragment2, intValue, c));
                }
                return Unit.INSTANCE;
            case 2:
                String str2 = (String) obj;
                AppListFragment appListFragment3 = (AppListFragment) this.fragment;
                AppListBinding appListBinding = appListFragment3.binding;
                if (appListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                appListBinding.recyclerView.clearFocus();
                AppListBinding appListBinding2 = appListFragment3.binding;
                if (appListBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                appListBinding2.modeText.setText(str2);
                return Unit.INSTANCE;
            case 3:
                MemSize memSize = (MemSize) obj;
                AppListFragment appListFragment4 = (AppListFragment) this.fragment;
                // A null size, or a used count of 0 or less, leaves the bar and the memory text
                // untouched.
                if (memSize != null) {
                    int used = memSize.usedBytes;
                    if (used > 0) {
                        Context memoryContext = appListFragment4.requireContext();
                        AppListBinding appListBinding3 = appListFragment4.binding;
                        if (appListBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        MultiHandler multiHandler = new MultiHandler(memoryContext, appListBinding3);
                        int total = memSize.totalBytes;
                        double hundred = 100;
                        // Example: used 3000 and total 4000 give 4000 / 100.0 = 40.0, then 3000 /
                        // 40.0 = 75.0, so percent is 75. A total of 0 makes the quotient infinite,
                        // and the int cast then yields Integer.MAX_VALUE.
                        int percent = (int) (used / (total / hundred));
                        // Tint bands: 70 to 89 takes the first color, 90 to 111 the second, and
                        // everything else the third, including below 70 and 112 or more.
                        ColorStateList tint = AppCompatResources.getColorStateList(memoryContext, 70 <= percent && percent < 90 ? R.color.memory_bar_medium : 90 <= percent && percent < 112 ? R.color.memory_bar_high : R.color.memory_bar_low);
                        View view = appListBinding3.memoryBarFill;
                        view.setBackgroundTintList(tint);
                        // The target width is whole hundredths of the bar times the percent,
                        // because getWidth() / 100 is integer division. A 550 px bar at 75 percent
                        // gives 5 * 75 = 375 px.
                        int width = (appListBinding3.memoryBar.getWidth() / 100) * (int) (used / (total / hundred));
                        float height = view.getHeight();
                        float height2 = view.getHeight();
                        float width2 = view.getWidth();
                        ResizeAnimation resizeAnimation = new ResizeAnimation(view, height, height2, width, width2);
                        view.clearAnimation();
                        view.startAnimation(resizeAnimation);
                        // The same MemSize goes to MemoryInfoUpdater on the main dispatcher, apart
                        // from the bar animation.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new MemoryInfoUpdater(multiHandler, memSize).update(c));
                    }
                }
                return Unit.INSTANCE;
            case 4:
                Integer num = (Integer) obj;
                AppListFragment appListFragment5 = (AppListFragment) this.fragment;
                AppListBinding appListBinding4 = appListFragment5.binding;
                if (appListBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The panel is set visible (0 is View.VISIBLE) only when it is hidden. The count
                // text is set every time, and a null count shows as "null" through
                // String.valueOf(Object).
                if (appListBinding4.alertLabel.getVisibility() != 0) {
                    AppListBinding appListBinding5 = appListFragment5.binding;
                    if (appListBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    appListBinding5.alertLabel.setVisibility(0);
                }
                AppListBinding appListBinding6 = appListFragment5.binding;
                if (appListBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                appListBinding6.textSelectedCount.setText(String.valueOf(num));
                return Unit.INSTANCE;
            case 5:
                AppItem appItem = (AppItem) obj;
                AppListFragment appListFragment6 = (AppListFragment) this.fragment;
                if (appListFragment6.showError) {
                    if (appItem != null) {
                        // The job for the earlier selection is cancelled before the new selection
                        // is stored and its own job started.
                        ResourceLabels.job.cancel(null);
                        ResourceLabels.selectedApp = appItem;
                        ResourceLabels.job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> AppItemNotifierKt.notifyAppItem(c));
                    } else if (appListFragment6.dialogState != null) {
                        FragmentManager fragmentLog = appListFragment6.requireActivity().getSupportFragmentManager();
                        fragmentLog.getClass();
                        FragmentTransaction transaction = fragmentLog.beginTransaction();
                        AppDetailFragment appDetailFragment = appListFragment6.dialogState;
                        Intrinsics.checkNotNull(appDetailFragment);
                        transaction.remove(appDetailFragment);
                        transaction.commitAllowingStateLoss();
                    }
                }
                return Unit.INSTANCE;
            case 6:
                PollController pollController = (PollController) obj;
                Intrinsics.checkNotNull(pollController);
                AppListFragment appListFragment7 = (AppListFragment) this.fragment;
                appListFragment7.getClass();
                boolean loading = pollController.enabled;
                TipFragment tipFragment = new TipFragment();
                tipFragment.setViewModel(pollController);
                tipFragment.setLoading(loading);
                appListFragment7.navigateTo(tipFragment);
                // This branch sets the busy flag and never clears it.
                appListFragment7.getMainActivity().setBusy(true);
                return Unit.INSTANCE;
            case 7:
                ThemeColor themeColor = (ThemeColor) obj;
                AppListFragment appListFragment8 = (AppListFragment) this.fragment;
                AppListViewModel appListViewModel = appListFragment8.viewModel;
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
                if (packageState != null) {
                    PackageState targetState = packageState;
                    // The device list reloads for the chosen package state on the IO dispatcher.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> LoadDeviceCoroutineKt.loadDeviceCoroutine(appListViewModel, targetState, c));
                }
                return Unit.INSTANCE;
            case 8:
                String str3 = (String) obj;
                AppListFragment appListFragment9 = (AppListFragment) this.fragment;
                if (appListFragment9.showError) {
                    String title = appListFragment9.getString(R.string.save_preset_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    String message = appListFragment9.getString(R.string.save_preset_message);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    ConfirmDialog confirmDialog = new ConfirmDialog(title, message);
                    confirmDialog.buttons = DialogButtons.OkCancel;
                    confirmDialog.callback = new RouteRegistrar(confirmDialog, 1, appListFragment9);
                    // The input dialog opens pre-filled with the received text.
                    confirmDialog.defaultValue = str3;
                    appListFragment9.showInputDialog(confirmDialog);
                }
                return Unit.INSTANCE;
            case 9:
                List list = (List) obj;
                AppListFragment appListFragment10 = (AppListFragment) this.fragment;
                if (appListFragment10.showError) {
                    String listMessage = appListFragment10.getString(R.string.preset_list_message);
                    Intrinsics.checkNotNullExpressionValue(listMessage, "getString(...)");
                    ConfirmDialog confirmDialog2 = new ConfirmDialog("", listMessage);
                    // This branch and kind 13 build the same list dialog. They differ only in the
                    // ActionCallback mode, 1 here and 0 there.
                    confirmDialog2.callback = new ActionCallback(confirmDialog2, appListFragment10, list, 1);
                    // A null list throws here, after the callback captured it but before any
                    // dialog is shown.
                    Intrinsics.checkNotNull(list);
                    confirmDialog2.showList(list);
                }
                return Unit.INSTANCE;
            case 10:
                String str4 = (String) obj;
                AppListFragment appListFragment11 = (AppListFragment) this.fragment;
                AppListBinding appListBinding7 = appListFragment11.binding;
                if (appListBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                appListBinding7.recyclerView.clearFocus();
                AppListBinding appListBinding8 = appListFragment11.binding;
                if (appListBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                appListBinding8.filterText.setText(str4);
                return Unit.INSTANCE;
            case 11:
                MessageBoxResult messageBoxResult = (MessageBoxResult) obj;
                Intrinsics.checkNotNullParameter(messageBoxResult, "it");
                String str5 = messageBoxResult.text;
                // Null text does nothing. "reg" opens registration (the activation code dialog),
                // and any other text is imported as settings with ParseOptions(3).
                if (str5 != null) {
                    AppListFragment appListFragment12 = (AppListFragment) this.fragment;
                    if (str5.equals("reg")) {
                        appListFragment12.showConfirmDialog();
                    } else {
                        appListFragment12.requireContext();
                        ParseOptions parseOptions = new ParseOptions(3);
                        String str6 = messageBoxResult.text;
                        Intrinsics.checkNotNull(str6);
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> SettingsImportCoroutineKt.SettingsImportCoroutine(str6, parseOptions, c));
                    }
                }
                return Unit.INSTANCE;
            case 12:
                String appId = (String) obj;
                Intrinsics.checkNotNullParameter(appId, "it");
                AppListFragment appListFragment13 = (AppListFragment) this.fragment;
                AppListViewModel appListViewModel2 = appListFragment13.viewModel;
                if (appListViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String sessionTitle = StringCipher.getString(AppListViewModel.getAppContext(), R.string.title_apk_install);
                MultiHandler multiHandler2 = appListViewModel2.notifier;
                // The session is created first so its handle can be passed to PushApkJob on the IO
                // dispatcher.
                PollController session = MultiHandler.startPollWithDefaults(multiHandler2, sessionTitle, appId, 4);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PushApkJob(appListViewModel2, appId, session, null));
                return Unit.INSTANCE;
            case 13:
                List list2 = (List) obj;
                AppListFragment appListFragment14 = (AppListFragment) this.fragment;
                if (appListFragment14.showError) {
                    String listMessage2 = appListFragment14.getString(R.string.preset_list_message);
                    Intrinsics.checkNotNullExpressionValue(listMessage2, "getString(...)");
                    ConfirmDialog confirmDialog3 = new ConfirmDialog("", listMessage2);
                    confirmDialog3.callback = new ActionCallback(confirmDialog3, appListFragment14, list2, 0);
                    Intrinsics.checkNotNull(list2);
                    confirmDialog3.showList(list2);
                }
                return Unit.INSTANCE;
            case 14:
                MessageBoxResult mbResult = (MessageBoxResult) obj;
                Intrinsics.checkNotNullParameter(mbResult, "it");
                if (mbResult.result == ResultType.POSITIVE) {
                    AppListFragment billingFragment = (AppListFragment) this.fragment;
                    FragmentActivity activity = billingFragment.requireActivity();
                    String code = mbResult.text;
                    // The code is registered only on a positive result with non-null text while
                    // the host is a BillingActivity; otherwise it is dropped.
                    if (code != null && activity instanceof BillingActivity) {
                        billingFragment.regCode(code);
                    }
                }
                return Unit.INSTANCE;
            case 15:
                // false goes to onPermissionDenied, and nothing else runs.
                if (((Boolean) obj).booleanValue()) {
                    AppListFragment appListFragment15 = (AppListFragment) this.fragment;
                    AppListViewModel appListViewModel3 = appListFragment15.viewModel;
                    if (appListViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The upload job gets a kind-17 handler. Kind 17 takes the resulting
                    // UploaderSettings and opens the QR dialog.
                    AppListActionHandler appListActionHandler = new AppListActionHandler(appListFragment15, 17);
                    // While the model is not ready and retryCount has reached columns, a
                    // confirmation is shown instead of starting an upload.
                    if (!appListViewModel3.ready && appListViewModel3.retryCount >= appListViewModel3.columns) {
                        appListViewModel3.showConfirmation(null);
                    } else {
                        String formattedString = ResourceLabels.string(R.string.msg_applying_settings);
                        MultiHandler multiHandler3 = appListViewModel3.notifier;
                        MultiHandler.startPollWithDefaults(multiHandler3, formattedString, null, 6);
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> UploadSettingsCoroutineKt.uploadSettingsCoroutine(appListViewModel3, appListActionHandler, c));
                    }
                } else {
                    ((AppListFragment) this.fragment).showAlertDialog();
                }
                return Unit.INSTANCE;
            case 16:
                MessageBoxResult mbResult2 = (MessageBoxResult) obj;
                Intrinsics.checkNotNullParameter(mbResult2, "it");
                if (mbResult2.result == ResultType.POSITIVE) {
                    AppListFragment appListFragment16 = (AppListFragment) this.fragment;
                    AppListViewModel appListViewModel4 = appListFragment16.viewModel;
                    if (appListViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Runs only on a positive result; the kind-2 StoragePermissionRequest is
                    // handed to the reset job.
                    StoragePermissionRequest storagePermissionRequest = new StoragePermissionRequest(appListFragment16, 2);
                    String formattedString2 = ResourceLabels.string(R.string.msg_applying_settings);
                    MultiHandler multiHandler4 = appListViewModel4.notifier;
                    MultiHandler.startPollWithDefaults(multiHandler4, formattedString2, null, 6);
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetScreenSettingsJob(appListViewModel4, storagePermissionRequest, null));
                }
                return Unit.INSTANCE;
            case 17:
                UploaderSettings uploaderSettings = (UploaderSettings) obj;
                Intrinsics.checkNotNullParameter(uploaderSettings, "setts");
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new QrDialogLoader(uploaderSettings, (AppListFragment) this.fragment).load(c));
                return Unit.INSTANCE;
            case 18:
                if (((Boolean) obj).booleanValue()) {
                    AppListFragment appListFragment17 = (AppListFragment) this.fragment;
                    AppListViewModel appListViewModel5 = appListFragment17.viewModel;
                    if (appListViewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    String scanTitle = StringCipher.getString(AppListViewModel.getAppContext(), R.string.title_just_a_moment);
                    MultiHandler multiHandler5 = appListViewModel5.notifier;
                    MultiHandler.startPollWithDefaults(multiHandler5, scanTitle, null, 6);
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanStorageJob(appListViewModel5, null));
                } else {
                    ((AppListFragment) this.fragment).showAlertDialog();
                }
                return Unit.INSTANCE;
            case 19:
                List list3 = (List) obj;
                AppListFragment appListFragment18 = (AppListFragment) this.fragment;
                if (appListFragment18.showError) {
                    // A null list throws here, before any dialog.
                    Intrinsics.checkNotNull(list3);
                    AppListActionHandler appListActionHandler2 = new AppListActionHandler(appListFragment18, 12);
                    // An empty list only shows a notice. Otherwise a picker with an Ok button is
                    // shown, and its RouteRegistrar holds the list and the kind-12 handler that
                    // pushes an APK by id.
                    if (list3.isEmpty()) {
                        // The static context is checked before each read and throws when unset.
                        Context context = AppGlobals.application;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("application");
                            throw null;
                        }
                        String emptyTitle = context.getString(R.string.no_apk_title);
                        Intrinsics.checkNotNullExpressionValue(emptyTitle, "getString(...)");
                        Context context2 = AppGlobals.application;
                        if (context2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("application");
                            throw null;
                        }
                        String emptyMessage = context2.getString(R.string.apk_search_message);
                        Intrinsics.checkNotNullExpressionValue(emptyMessage, "getString(...)");
                        new ConfirmDialog(emptyTitle, emptyMessage).show();
                    } else {
                        Context context3 = AppGlobals.application;
                        if (context3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("application");
                            throw null;
                        }
                        String choiceMessage = context3.getString(R.string.apk_search_message);
                        Intrinsics.checkNotNullExpressionValue(choiceMessage, "getString(...)");
                        DialogButtons dialogButtons = DialogButtons.Ok;
                        RouteRegistrar routeRegistrar = new RouteRegistrar(appListActionHandler2, 2, list3);
                        new ConfirmDialog("", choiceMessage, dialogButtons, routeRegistrar).showList(list3);
                    }
                }
                return Unit.INSTANCE;
            case 20:
                MessageBoxResult mbResult3 = (MessageBoxResult) obj;
                Intrinsics.checkNotNullParameter(mbResult3, "mbResult");
                if (mbResult3.result == ResultType.POSITIVE) {
                    Context settingsContext = ((AppListFragment) this.fragment).requireContext();
                    // Opens the system app-details screen for this app's own package.
                    String packageName = ((AppListFragment) this.fragment).requireContext().getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                    try {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", packageName, null));
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(268435456);
                        settingsContext.startActivity(intent, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return Unit.INSTANCE;
            case 21:
                Boolean bool = (Boolean) obj;
                AppListFragment appListFragment19 = (AppListFragment) this.fragment;
                if (appListFragment19.showError) {
                    BuildersKt.launch(appListFragment19.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> DelayedNavigationCoroutineKt.DelayedNavigationCoroutine(appListFragment19, c));
                }
                return Unit.INSTANCE;
            case 22:
                Boolean bool2 = (Boolean) obj;
                AppListFragment appListFragment20 = (AppListFragment) this.fragment;
                if (appListFragment20.showError) {
                    // The Boolean reaches UpdateFlagCoroutine as received, null included.
                    BuildersKt.launch(appListFragment20.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateFlagCoroutine(bool2, appListFragment20, null));
                }
                return Unit.INSTANCE;
            case 23:
                int intValue2 = ((Integer) obj).intValue();
                AppListFragment appListFragment21 = (AppListFragment) this.fragment;
                // selectionActive flips only on edges. The first count above 0 starts
                // LoadAnimationCoroutine, and a return to 0 starts FadeInAnimationCoroutine.
                // Further counts on the same side start no animation, but the counter text is
                // always updated.
                if (intValue2 > 0 && !appListFragment21.selectionActive) {
                    BuildersKt.launch(appListFragment21.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> LoadAnimationCoroutineKt.loadAndStartAnimation(appListFragment21, c));
                    appListFragment21.selectionActive = true;
                } else if (appListFragment21.selectionActive && intValue2 == 0) {
                    BuildersKt.launch(appListFragment21.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> FadeInAnimationCoroutineKt.FadeInAnimationCoroutine(appListFragment21, c));
                    appListFragment21.selectionActive = false;
                }
                AppListBinding appListBinding9 = appListFragment21.binding;
                if (appListBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                appListBinding9.textSelectedCount.setText(String.valueOf(intValue2));
                return Unit.INSTANCE;
            case 24:
                int intValue3 = ((Integer) obj).intValue();
                ((AppListFragment) this.fragment).getClass();
                // DelayedItemFocus receives the index and runs on the main dispatcher.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new DelayedItemFocus((AppListFragment) this.fragment, intValue3).focus(c));
                return Unit.INSTANCE;
            default:
                // Handles every kind outside 0 to 24.
                ArrayList arrayList = (ArrayList) obj;
                AppListFragment appListFragment22 = (AppListFragment) this.fragment;
                AppListViewModel appListViewModel6 = appListFragment22.viewModel;
                if (appListViewModel6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                AdbApkInstaller.running = true;
                // One Ref.ObjectRef instance is shared by both callbacks handed to InstallAppsJob.
                Ref.ObjectRef holder = new Ref.ObjectRef();
                RouteRegistrar routeRegistrar2 = new RouteRegistrar(appListViewModel6, 4, holder);
                ActionCallback actionCallback = new ActionCallback(holder, appListViewModel6, arrayList, 2);
                // A null list starts no install job.
                if (arrayList != null) {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> InstallAppsJobKt.installAppsJob(arrayList, actionCallback, routeRegistrar2, c));
                }
                return Unit.INSTANCE;
        }
    }
}
