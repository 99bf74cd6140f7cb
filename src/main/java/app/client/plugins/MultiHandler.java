/*
 * Acts as a single handler whose role depends on the constructor that built it and on what target
 * holds. It serves as a billing connection listener for a BillingSession, a log collector for a
 * ConsoleViewModel, an app list click handler for an AppSelectionController, a progress dialog
 * starter, and a reader of display settings through shell commands. Each method casts target to
 * the type it needs, so call a method only on an instance whose target has that type.
 * loadDisplayInfo writes target, replacing it with its parsed DisplayInfo.
 */
package app.client.plugins;

import shell.ShellAccess;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import billinglisteners.SessionListener;
import billinglisteners.ViewModelListener;

import app.billing.BillingViewModel;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.billing.ui.CaptionValue;
import app.billing.ui.DisplayInfo;
import app.billing.ui.PollController;
import app.billing.ui.TitleValue;
import app.billing.ui.UpdateTitleCoroutine;

import kotlinx.coroutines.MainCoroutineDispatcher;

import events.LogUpdate;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;

import app.presets.ui.AppSelectionController;
import app.presets.ui.PostDialogJob;

import kotlin.text.StringsKt;

import com.valnono.adbappcontrol.tv.ui.binding.AppListBinding;
import app.billing.BillingSession;

import app.appcontrol.ConsoleViewModel;

/**
 * Shared implementation whose behaviour depends on {@code kind}; {@code target} holds the object it works on.
 */
public class MultiHandler implements BillingClientStateListener, FlowCollector {
    public static MultiHandler instance;
    public static boolean displayChangePending;
    /**
     * Fixed at construction; the binding constructor uses 18 and the fragment constructor uses 21.
     */
    public final int kind;
    /**
     * Not final, because loadDisplayInfo overwrites it with its result.
     */
    public Object target;

    public MultiHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null until it is assigned from outside.
     */
    public MultiHandler(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * The context argument is not stored; only the binding becomes target.
     */
    public MultiHandler(Context context, AppListBinding binding) {
        kind = 18;
        target = binding;
    }

    public MultiHandler(AppListFragment fragment) {
        kind = 21;
        target = fragment;
    }

    /**
     * Maps a null result from the shell to an empty string, so callers can parse the output
     * without null checks.
     */
    public static String commandOutput(String command) {
        String output = ShellAccess.run(command);
        return output == null ? "" : output;
    }

    /**
     * Bit value 2 in mask drops the caption, and a dialog started here is never cancelable. For
     * example, mask 3 passes a null caption, while mask 1 keeps the given caption.
     */
    public static PollController startPollWithDefaults(MultiHandler handler, String title, String caption, int mask) {
        return handler.startPoll(title, (mask & 2) != 0 ? null : caption, false);
    }

    /**
     * Returns true when ADB is on, and otherwise when developer options are on. A failure while
     * reading the second setting is printed and treated as off.
     */
    public boolean isDeveloperModeEnabled() {
        Context context = (AppCompatActivity) target;
        if (Settings.Secure.getInt(context.getContentResolver(), "adb_enabled", 0) == 0) {
            try {
                if (Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        return true;
    }

    /**
     * Posts an empty BillingResult so observers of the view model learn that the connection ended,
     * then finishes the session.
     */
    public void onBillingServiceDisconnected() {
        BillingSession session = (BillingSession) target;
        ((BillingViewModel) session.viewModel).postResult(new BillingResult());
        session.finish();
    }

    public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        BillingSession session = (BillingSession) target;
        // Response code 0 is BillingResponseCode.OK. Only then does a query start, and the session
        // is left open for the listener's callback.
        if (responseCode == 0) {
            BillingViewModel viewModel = (BillingViewModel) session.viewModel;
            // The view model's kind chooses the request. Kinds 11 and 12 query details of the
            // session's single in-app product, and any other kind runs queryPurchasesAsync.
            switch (viewModel.kind) {
                // Kind 11 skips the query when the view model has no session, and its details go
                // to a ViewModelListener rather than to a SessionListener.
                case 11:
                    {
                        BillingSession current = (BillingSession) viewModel.session;
                        if (current != null) {
                            QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
                            QueryProductDetailsParams.Product.Builder product = QueryProductDetailsParams.Product.newBuilder();
                            product.setProductId((String) current.productId);
                            product.setProductType("inapp");
                            builder.setProductList(CollectionsKt.listOf(product.build()));
                            QueryProductDetailsParams query = builder.build();
                            ViewModelListener listener = new ViewModelListener(viewModel, 0, current);
                            ((BillingClient) current.billingClient).queryProductDetailsAsync(query, listener);
                        }
                        break;
                    }
                case 12:
                    {
                        QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
                        QueryProductDetailsParams.Product.Builder product = QueryProductDetailsParams.Product.newBuilder();
                        BillingSession current = (BillingSession) viewModel.session;
                        product.setProductId((String) current.productId);
                        product.setProductType("inapp");
                        builder.setProductList(CollectionsKt.listOf(product.build()));
                        QueryProductDetailsParams query = builder.build();
                        SessionListener listener = new SessionListener(current);
                        ((BillingClient) current.billingClient).queryProductDetailsAsync(query, listener);
                        break;
                    }
                default:
                    {
                        // Lists in-app purchases already owned; the SessionListener receives the
                        // result.
                        BillingSession current = (BillingSession) viewModel.session;
                        SessionListener listener = new SessionListener(current);
                        BillingClient client = (BillingClient) current.billingClient;
                        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), listener);
                        break;
                    }
            }
            return;
        }
        ((BillingViewModel) session.viewModel).postResult(billingResult);
        session.finish();
    }

    /**
     * In selection mode a click toggles the item; otherwise the item is published as the opened
     * app.
     */
    public void onItemClick(AppItem item, View view) {
        AppSelectionController controller = (AppSelectionController) target;
        if (controller.selectAll) {
            if (!item.selected) {
                controller.selectApps(CollectionsKt.listOf(item));
                return;
            }
            controller.deselectApps(CollectionsKt.listOf(item));
            // Deselecting the last selected item leaves selection mode; for example, clicking
            // again on the only selected item brings the count to 0.
            if (controller.listHolder.getSelectedCount() == 0) {
                controller.setSelectionMode(false);
            }
            return;
        }
        // postValue lets this run off the main thread; observers receive the item on a later
        // main-thread dispatch.
        controller.viewModel.openedApp.postValue(item);
    }

    /**
     * Builds a controller with fresh live data, then schedules two coroutines on the main
     * dispatcher: one pushes the title, and the other hands this handler and the controller to
     * PostDialogJob. The method returns before either coroutine runs.
     */
    public PollController startPoll(String title, String caption, boolean cancelable) {
        PollController controller = new PollController();
        controller.progressLive = new MutableLiveData();
        controller.titleLive = new MutableLiveData();
        controller.messageLive = new MutableLiveData();
        controller.errorLive = new MutableLiveData();
        controller.visibleLive = new MutableLiveData();
        // Empty placeholders are set first. The title placeholder is replaced just below, and the
        // caption stays empty when none is given.
        controller.title = new TitleValue("");
        controller.caption = new CaptionValue("");
        controller.enabled = cancelable;
        TitleValue titleValue = controller.title = new TitleValue(title);
        MainCoroutineDispatcher main = Dispatchers.getMain();
        // Each launch builds a new scope that is not kept, so these jobs cannot be cancelled
        // through it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(main), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateTitleCoroutine(controller, titleValue, null));
        if (caption != null) {
            controller.setCaption(new CaptionValue(caption));
        }
        // Launched after the caption is set, so the job gets a controller that already holds the
        // caption.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(main), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostDialogJob(this, controller, null));
        return controller;
    }

    /**
     * Runs wm size and wm density, takes the physical and override values from their labelled
     * lines, and stores the result as target.
     */
    public void loadDisplayInfo() {
        String sizeOutput = commandOutput("wm size");
        String densityOutput = commandOutput("wm density");
        DisplayInfo info = new DisplayInfo();
        info.physicalSize = DisplayInfo.parseSize(DisplayInfo.extract(sizeOutput, "Physical size"));
        info.overrideSize = DisplayInfo.parseSize(DisplayInfo.extract(sizeOutput, "Override size"));
        String physicalDensity = DisplayInfo.extract(densityOutput, "Physical density");
        // A density whose text cannot be parsed as an integer is stored as 0. Text such as " 320 "
        // is trimmed first and becomes 320.
        int overrideValue = 0;
        int physicalValue;
        try {
            physicalValue = Integer.parseInt(StringsKt.trim(physicalDensity).toString());
        } catch (Exception e) {
            e.printStackTrace();
            physicalValue = 0;
        }
        info.physicalDensity = physicalValue;
        String overrideDensity = DisplayInfo.extract(densityOutput, "Override density");
        try {
            overrideValue = Integer.parseInt(StringsKt.trim(overrideDensity).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        info.overrideDensity = overrideValue;
        target = info;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Each update replaces the whole log with the emitted items.
        ArrayList items = ((LogUpdate) value).items;
        ((ConsoleViewModel) target).logEntries.postValue(items);
        return Unit.INSTANCE;
    }
}
