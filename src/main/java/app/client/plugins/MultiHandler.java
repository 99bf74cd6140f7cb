package app.client.plugins;

import shell.ShellAccess;

import accessibility.NodeInfoCompat;
import R.NodeProviderCompat;
import accessibility.ViewCommand;

import activities.BaseActivity;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ContentInfo;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.B_2;

import base.Unit;

import billingclient.BillingClientImpl;
import billingclient.BillingResult;
import billingclient.ProductQuery;
import billingclient.QueryTask;

import billinglisteners.SessionListener;
import billinglisteners.ViewModelListener;

import billingui.BillingViewModel;

import buffers.Buffer;

import callbacks.Callback;

import chartree.CharTreeNode;

import collections.CollectionExtensions;
import collections.CollectionUtils;
import collections.EmptyList;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import com.google.android.gms.internal.play_billing.N_2;
import com.google.android.gms.internal.play_billing.r_2;
import com.google.android.gms.internal.play_billing.t_2;
import com.google.android.gms.internal.play_billing.x_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import contentinfo.ContentInfoApi;

import coroutineimpl.ContinuationFrame;

import coroutines.Builders;
import coroutines.Dispatchers;
import coroutines.ListHead;

import definitions.Definition;

import descriptorimpl.ConstructorDescriptor;
import descriptorimpl.ModuleDescriptor;
import descriptorimpl.PackageFragmentDescriptor;
import descriptorimpl.PackageViewDescriptor;
import descriptorimpl.PropertyDescriptor;
import descriptorimpl.PropertyGetterDescriptor;
import descriptorimpl.PropertySetterDescriptor;
import descriptorimpl.ReceiverParameterDescriptor;
import descriptorimpl.TypeAliasDescriptor;
import descriptorimpl.TypeParameterDescriptor;
import descriptorimpl.ValueParameterDescriptor;

import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;
import descriptors.DescriptorVisitor;
import descriptors.FunctionDescriptor;

import app.billing.ui.CaptionValue;
import dialogs.DisplayInfo;
import app.billing.ui.PollController;
import app.billing.ui.TitleValue;
import app.billing.ui.UpdateTitleCoroutine;

import dispatch.MainDispatcher;

import events.SelectionUpdate;

import flow.FlowCollector;

import functions.Function2;

import graph.Neighbors;

import http.HttpMethod;
import http.ParametersBuilder;
import http.StringValuesBuilder;
import http.UrlCodec;

import internal.ListNode;
import internal.MainDispatcherHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import app.appinfo.CoordinatorLayoutParams;

import lookup.DescriptorResolver;

import products.ProductBuilder;

import reflection.DeclarationContainer;
import reflection.MutableProperty0;
import reflection.MutableProperty1;
import reflection.MutableProperty2;
import reflection.Property0;
import reflection.Property1;
import reflection.Property2;
import reflection.ReflectedFunction;
import reflection.ReflectionError;

import registry.DefinitionMap;

import resolved.ResolvedClass;

import scheduling.DefaultScheduler;

import app.presets.ui.AppSelectionController;
import app.presets.ui.DismissDialogJob;

import stringvalues.StringValuesImpl;

import tasks.TimeoutTask;

import text.Strings;

import types.KotlinType;

import ui.AppListBinding;
import ui.BillingSession;

import v4.ScriptDescriptor;

import values.StringValuesFactory;

import viewcompat.ContentBuilderCompat;
import viewcompat.ContentCompat;
import viewcompat.ContentInfoCompat;
import viewcompat.InsetsCompat;
import viewcompat.InsetsImpl;
import viewcompat.OnApplyWindowInsetsListener;
import viewcompat.ViewCompat;

import app.appcontrol.SelectionViewModel;

import writers.TextWriter;

/**
 * Shared implementation whose behaviour depends on {@code kind}; {@code target} holds the object it works on.
 */
public class MultiHandler implements ViewCommand, DescriptorVisitor, OnApplyWindowInsetsListener, ParametersBuilder, Callback, Neighbors, ContentCompat, ContentBuilderCompat, FlowCollector {
    public static MultiHandler instance;
    public static boolean flag;
    public final int kind;
    /**
     * Each method casts target to the type its kind stores. Calling a method that belongs to
     * another kind fails with ClassCastException.
     */
    public Object target;

    /**
     * Kinds 7, 9 and 20 build their own target. Every other kind gets an empty DefinitionMap.
     */
    public MultiHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                target = new Buffer();
                return;
            case 9:
                {
                    HashSet set = new HashSet<>();
                    target = set;
                    return;
                }
            case 20:
                target = new NodeProviderCompat(this);
                return;
            default:
                target = new DefinitionMap();
                return;
        }
    }

    public MultiHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null, so it must be assigned before any method reads it.
     */
    public MultiHandler(int kind, boolean unused) {
        this.kind = kind;
    }

    public MultiHandler(DeclarationContainer container) {
        kind = 3;
        target = container;
    }

    public MultiHandler(ClipData data, int source) {
        kind = 16;
        target = ContentInfoApi.createBuilder(data, source);
    }

    public MultiHandler(Context context, AppListBinding binding) {
        kind = 18;
        target = binding;
    }

    /**
     * A null info fails here rather than at first use.
     */
    public MultiHandler(ContentInfo info) {
        kind = 17;
        Objects.requireNonNull(info);
        target = (ContentInfo) info;
    }

    public MultiHandler(AppListFragment handler) {
        kind = 21;
        target = handler;
    }

    /**
     * A null command result becomes an empty string, so callers can parse it without a null check.
     */
    public static String commandOutput(String command) {
        String output = ShellAccess.run(command);
        return output == null ? "" : output;
    }

    public static MultiHandler collectionItemInfo(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        return new MultiHandler(19, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }

    /**
     * Bit 2 of mask searches from 0 and bit 4 searches to the end of the sequence. ignoreCase is
     * true unless bit 8 is set. For example, mask 6 searches the whole sequence, ignoring case.
     */
    public static List searchWithDefaults(MultiHandler handler, CharSequence sequence, int start, int end, Function2 stop, int mask) {
        return handler.search(sequence, (mask & 2) != 0 ? 0 : start, (mask & 4) != 0 ? sequence.length() : end, (mask & 8) == 0, stop);
    }

    /**
     * Bit 2 of mask drops the caption. The poll is never cancelable when started through here.
     */
    public static PollController startPollWithDefaults(MultiHandler handler, String title, String caption, int mask) {
        return handler.startPoll(title, (mask & 2) != 0 ? null : caption, false);
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoApi.setFlags((ContentInfo.Builder) target, flags);
    }

    public NodeInfoCompat createNodeInfo(int virtualViewId) {
        return null;
    }

    public NodeInfoCompat findFocus(int focus) {
        return null;
    }

    @Override
    public Set names() {
        // Keys are decoded before being collected. Two encoded keys that decode to the same name
        // appear once in the result.
        Iterable iterable = ((Map) ((StringValuesBuilder) target).values).keySet();
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable));
        for (String name : (Iterable<String>) iterable) {
            list.add(UrlCodec.decode(name, 0, 0, 15));
        }
        return CollectionExtensions.toSet(list);
    }

    public void appendHeader(String name, String value) {
        Buffer buffer = (Buffer) target;
        buffer.writeUtf8(name);
        buffer.writeUtf8(": ");
        buffer.writeUtf8(value);
        buffer.writeByte((byte) 13);
        buffer.writeByte((byte) 10);
    }

    /**
     * Either setting being non-zero counts as enabled.
     */
    public boolean isDeveloperModeEnabled() {
        Context context = (BaseActivity) target;
        // A non-zero adb_enabled is enough. The global development flag is read only when it is 0.
        if ((Settings.Secure.getInt(context.getContentResolver(), "adb_enabled", 0) != 0 ? 1 : 0) == 0) {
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

    public void onBillingServiceDisconnected() {
        BillingSession session = (BillingSession) target;
        ((BillingViewModel) session.viewModel).postResult(new BillingResult());
        session.finish();
    }

    public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.responseCode;
        BillingSession session = (BillingSession) target;
        // Only response code 0 runs a query. Any other code is posted to the view model and ends
        // the session, the same way a disconnect does.
        if (responseCode == 0) {
            BillingViewModel viewModel = (BillingViewModel) session.viewModel;
            // The view model's kind chooses the request. Kinds 11 and 12 query details of the
            // session's single in-app product, and any other kind runs QueryTask.
            switch (viewModel.kind) {
                case 11:
                    {
                        BillingSession current = (BillingSession) viewModel.session;
                        // Kind 11 does nothing when the view model has no session.
                        if (current != null) {
                            ProductQuery builder = new ProductQuery();
                            ProductBuilder product = new ProductBuilder(25, false);
                            product.productId = (String) current.productId;
                            product.productType = "inapp";
                            builder.setProductList(N_2.p(product.build()));
                            // A null product list stops the request here, before it reaches the
                            // billing client.
                            if (builder.productList == null) {
                                throw new IllegalArgumentException("Product list must be set to a non empty list.");
                            }
                            ProductQuery query = new ProductQuery(builder);
                            ViewModelListener listener = new ViewModelListener(viewModel, 0, current);
                            ((BillingClientImpl) current.client).queryProductDetails(query, listener);
                        }
                        break;
                    }
                case 12:
                    {
                        ProductQuery builder = new ProductQuery();
                        ProductBuilder product = new ProductBuilder(25, false);
                        BillingSession current = (BillingSession) viewModel.session;
                        product.productId = (String) current.productId;
                        product.productType = "inapp";
                        builder.setProductList(N_2.p(product.build()));
                        if (builder.productList == null) {
                            throw new IllegalArgumentException("Product list must be set to a non empty list.");
                        }
                        ProductQuery query = new ProductQuery(builder);
                        SessionListener listener = new SessionListener(current);
                        ((BillingClientImpl) current.client).queryProductDetails(query, listener);
                        break;
                    }
                default:
                    {
                        BillingSession current = (BillingSession) viewModel.session;
                        SessionListener listener = new SessionListener(current);
                        BillingClientImpl client = (BillingClientImpl) current.client;
                        // The task is bounded at 30000 ms (30 s). On a null return the outcome is
                        // logged, and the listener gets the client's disconnected result so it
                        // still receives a reply.
                        if (BillingClientImpl.runWithTimeout(new QueryTask(client, listener), 30000L, new TimeoutTask(client, 14, listener), client.getHandler(), client.getExecutor()) == null) {
                            BillingResult result = client.disconnectedResult();
                            client.logResult(25, 9, result);
                            r_2 emptyList = t_2.e;
                            listener.onResult(result, x_2.h);
                        }
                        break;
                    }
            }
            return;
        }
        ((BillingViewModel) session.viewModel).postResult(billingResult);
        session.finish();
    }

    /**
     * In selection mode a click toggles the item. Otherwise the click opens the app.
     */
    public void onItemClick(AppItem item, View view) {
        AppSelectionController controller = (AppSelectionController) target;
        if (controller.selectionMode) {
            if (!item.selected) {
                controller.select(N_2.p(item));
                return;
            }
            controller.deselect(N_2.p(item));
            // Removing the last selected item leaves selection mode.
            if (controller.selection.count() == 0) {
                controller.setSelectionMode(false);
            }
            return;
        }
        controller.viewModel.openedApp.g(item);
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public void traverse(Definition definition) {
        ListNode head = (ListHead) ((DefinitionMap) target).get(definition);
        // A definition with no list is ignored. The walk ends when it comes back round to head.
        if (head != null) {
            // Walks the list once without acting on its nodes.
            for (ListNode node = (ListNode) head.next(); !Objects.equals(node, head); node = node.nextNode()) {}
        }
    }

    /**
     * Writes one request line, for example "GET /index.html HTTP/1.1" followed by CR LF, with
     * single spaces between the parts.
     */
    public void appendRequestLine(HttpMethod method, String uri, String version) {
        String value = method.value;
        Buffer buffer = (Buffer) target;
        TextWriter.writeText(buffer, value);
        buffer.writeByte((byte) 32);
        TextWriter.writeText(buffer, uri);
        buffer.writeByte((byte) 32);
        TextWriter.writeText(buffer, version);
        buffer.writeByte((byte) 13);
        buffer.writeByte((byte) 10);
    }

    /**
     * Walks the tree one character at a time from the root held in target. It returns the values
     * of the node reached, or EmptyList when a character has no child.
     */
    public List search(CharSequence sequence, int start, int end, boolean ignoreCase, Function2 stop) {
        // The check applies to the whole sequence, not to the start..end range. An empty range in
        // a non-empty sequence returns the root's values.
        if (sequence.length() == 0) {
            throw new IllegalArgumentException("Couldn't search in char tree for empty string");
        }
        CharTreeNode node = (CharTreeNode) target;
        for (; start < end; start++) {
            char charAt = sequence.charAt(start);
            // When stop returns true, the walk ends early and the values of the node reached so
            // far are returned.
            if ((Boolean) stop.invoke(charAt, (int) charAt)) {
                break;
            }
            CharTreeNode[] children = node.children;
            // Children are indexed by the character's code.
            node = children[charAt];
            if (node == null) {
                // Only the lower-case form is tried as a fallback. Upper-case input can match a
                // lower-case key, but lower-case input never matches an upper-case key.
                if (ignoreCase) {
                    node = children[Character.toLowerCase(charAt)];
                } else {
                    node = null;
                }
                if (node == null) {
                    return EmptyList.INSTANCE;
                }
            }
        }
        return (List) node.values;
    }

    @Override
    public void appendAll(String name, List values) {
        // The name and the values are encoded differently (false for the name, true for values).
        // getAll encodes the name the same way, so lookups match the stored keys.
        String encodedName = UrlCodec.encode(name, false);
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(values));
        for (String value : (List<String>) values) {
            list.add(UrlCodec.encode(value, true));
        }
        ((StringValuesBuilder) target).appendAll(encodedName, list);
    }

    /**
     * Builds a fresh controller with its own observable fields. It then schedules the title update
     * and the dismissal job on the main dispatcher.
     */
    public PollController startPoll(String title, String caption, boolean cancelable) {
        PollController controller = new PollController();
        controller.progressData = new B_2();
        controller.statusData = new B_2();
        controller.resultData = new B_2();
        controller.errorData = new B_2();
        controller.doneData = new B_2();
        // The empty title and caption are placeholders until the real title below and the optional
        // caption replace them.
        controller.title = new TitleValue("");
        controller.caption = new CaptionValue("");
        controller.cancelable = cancelable;
        TitleValue titleValue = controller.title = new TitleValue(title);
        DefaultScheduler scheduler = Dispatchers.defaultScheduler;
        MainDispatcher main = MainDispatcherHolder.dispatcher;
        Builders.launch(Builders.scopeOf(main), null, new UpdateTitleCoroutine(controller, titleValue, null), 3);
        // A null caption keeps the empty placeholder.
        if (caption != null) {
            controller.setCaption(new CaptionValue(caption));
        }
        Builders.launch(Builders.scopeOf(main), null, new DismissDialogJob(this, controller, null), 3);
        return controller;
    }

    /**
     * Runs "wm size" and "wm density" and keeps the physical and override values of each.
     */
    public void loadDisplayInfo() {
        String sizeOutput = commandOutput("wm size");
        String densityOutput = commandOutput("wm density");
        DisplayInfo info = new DisplayInfo();
        info.physicalSize = DisplayInfo.parseSize(DisplayInfo.extract(sizeOutput, "Physical size"));
        info.overrideSize = DisplayInfo.parseSize(DisplayInfo.extract(sizeOutput, "Override size"));
        String physicalDensity = DisplayInfo.extract(densityOutput, "Physical density");
        int overrideValue = 0;
        int parseInt;
        try {
            // A missing or non-numeric density is recorded as 0 after its stack trace is printed.
            parseInt = Integer.parseInt(Strings.trim(physicalDensity).toString());
        } catch (Exception e) {
            e.printStackTrace();
            parseInt = 0;
        }
        info.physicalDensity = parseInt;
        String overrideDensity = DisplayInfo.extract(densityOutput, "Override density");
        try {
            overrideValue = Integer.parseInt(Strings.trim(overrideDensity).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        info.overrideDensity = overrideValue;
        // The parsed info becomes this handler's target, replacing whatever it held.
        target = info;
    }

    @Override
    public ContentInfoCompat build() {
        // The built ContentInfo is wrapped in a new kind-17 handler, which is the kind getClip,
        // getSource, getFlags and toString expect.
        return new ContentInfoCompat(new MultiHandler(((ContentInfo.Builder) target).build()));
    }

    @Override
    public Object visitPropertyGetter(PropertyGetterDescriptor descriptor, Object data) {
        return visitFunction(descriptor, data);
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) target).getSource();
    }

    /**
     * Moves a dismissable view one full width sideways and makes it fully transparent. Returns
     * false, leaving the view untouched, when the behaviour refuses the swipe.
     */
    @Override
    public boolean perform(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) target;
        boolean canDismiss = behavior.canSwipeDismissView(view);
        int rtl = 0;
        if (canDismiss) {
            if (view.getLayoutDirection() == 1) {
                rtl = 1;
            }
            int direction = behavior.swipeDirection;
            // Direction 0 in right-to-left, or direction 1 in left-to-right, moves the view left.
            // For a 300-pixel view with direction 0 in left-to-right, the offset is +300.
            int offset = direction == 0 && rtl != 0 || direction == 1 && rtl == 0 ? -view.getWidth() : view.getWidth();
            WeakHashMap tags = ViewCompat.tags;
            view.offsetLeftAndRight(offset);
            view.setAlpha(0.0F);
            return true;
        }
        return false;
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        CoordinatorLayout layout = (CoordinatorLayout) target;
        // Equal insets are ignored, so repeating the same insets does no work and requests no
        // layout.
        if (!Objects.equals(layout.mLastInsets, insets)) {
            layout.mLastInsets = insets;
            int top = insets.getTopInset();
            int i = 0;
            boolean drawBackground;
            // A status bar background is drawn only when there is a top inset.
            if (top > 0) {
                drawBackground = true;
            } else {
                drawBackground = false;
            }
            layout.mDrawStatusBarBackground = drawBackground;
            // The layout skips drawing only when it has neither a status bar background nor a
            // background of its own.
            layout.setWillNotDraw(!drawBackground && layout.getBackground() == null);
            InsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = layout.getChildCount();
                for (; i < childCount; i++) {
                    View childAt = layout.getChildAt(i);
                    WeakHashMap tags = ViewCompat.tags;
                    if (childAt.getFitsSystemWindows() && ((CoordinatorLayoutParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            layout.requestLayout();
        }
        return insets;
    }

    @Override
    public Object visitPackageFragment(PackageFragmentDescriptor descriptor, Object data) {
        return null;
    }

    @Override
    public Set entries() {
        return ((StringValuesImpl) StringValuesFactory.build((StringValuesBuilder) target)).entries();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public List getAll(String name) {
        String encodedName = UrlCodec.encode(name, false);
        Iterable iterable = ((StringValuesBuilder) target).getAll(encodedName);
        if (iterable != null) {
            ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable));
            for (String value : (Iterable<String>) iterable) {
                list.add(UrlCodec.decode(value, 0, 0, 11));
            }
            return list;
        }
        return null;
    }

    @Override
    public Object visitPackageView(PackageViewDescriptor descriptor, Object data) {
        return null;
    }

    @Override
    public Object visitTypeParameter(TypeParameterDescriptor descriptor, Object data) {
        return null;
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) target;
    }

    @Override
    public Object visitModule(ModuleDescriptor descriptor, Object data) {
        return null;
    }

    @Override
    public Iterable getNeighbors(Object o) {
        // Returns the resolved classes of the direct supertypes of a class descriptor.
        ClassifierDescriptor descriptor = (ClassDescriptor) o;
        DescriptorResolver resolver = (DescriptorResolver) target;
        Iterable iterable = descriptor.getTypeConstructor().getSupertypes();
        ArrayList list = new ArrayList<>();
        for (KotlinType type : (Iterable<KotlinType>) iterable) {
            ClassifierDescriptor classifier = type.getConstructor().getDeclarationDescriptor();
            ResolvedClass resolved = null;
            ClassifierDescriptor original;
            if (classifier != null) {
                original = classifier.getOriginal();
            } else {
                original = null;
            }
            ClassDescriptor classDescriptor;
            // Supertypes whose classifier is not a class, and those the resolver cannot resolve,
            // are left out.
            if (original instanceof ClassDescriptor) {
                classDescriptor = (ClassDescriptor) original;
            } else {
                classDescriptor = null;
            }
            if (classDescriptor != null) {
                resolved = resolver.resolve(classDescriptor);
            }
            if (resolved != null) {
                list.add(resolved);
            }
        }
        return list;
    }

    @Override
    public Object visitProperty(PropertyDescriptor descriptor, Object data) {
        // receiverCount is always 0, 1 or 2, so one of the branches below returns and the
        // exception is never reached. Properties declared as var get the mutable variant.
        int receiverCount = (descriptor.dispatchReceiverParameter != null ? 1 : 0) + (descriptor.extensionReceiverParameter != null ? 1 : 0);
        boolean isVar = descriptor.isVar;
        DeclarationContainer container = (DeclarationContainer) target;
        if (isVar) {
            if (receiverCount == 0) {
                return new MutableProperty0(container, descriptor);
            }
            if (receiverCount == 1) {
                return new MutableProperty1(container, descriptor);
            }
            if (receiverCount == 2) {
                return new MutableProperty2(container, descriptor);
            }
        } else {
            if (receiverCount == 0) {
                return new Property0(container, descriptor);
            }
            if (receiverCount == 1) {
                return new Property1(container, descriptor);
            }
            if (receiverCount == 2) {
                return new Property2(container, descriptor);
            }
        }
        throw new ReflectionError("Unsupported property: " + descriptor);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoApi.setExtras((ContentInfo.Builder) target, bundle);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoApi.setLinkUri((ContentInfo.Builder) target, uri);
    }

    @Override
    public Object visitValueParameter(ValueParameterDescriptor descriptor, Object data) {
        return null;
    }

    @Override
    public Object visitPropertySetter(PropertySetterDescriptor descriptor, Object data) {
        return visitFunction(descriptor, data);
    }

    @Override
    public String toString() {
        // Only kind 17 prints its wrapped ContentInfo. Other kinds use the default Object text.
        switch (kind) {
            case 17:
                return "ContentInfoCompat{" + (ContentInfo) target + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public Object emit(Object value, ContinuationFrame continuation) {
        // Each update replaces the whole selection with the emitted items.
        ArrayList items = ((SelectionUpdate) value).items;
        ((SelectionViewModel) target).selection.g(items);
        return Unit.INSTANCE;
    }

    @Override
    public Object visitScript(ScriptDescriptor descriptor, Object data) {
        return null;
    }

    /**
     * Getters, setters and constructors all become a ReflectedFunction through this method.
     */
    @Override
    public Object visitFunction(FunctionDescriptor descriptor, Object data) {
        return new ReflectedFunction((DeclarationContainer) target, descriptor);
    }

    @Override
    public Object visitTypeAlias(TypeAliasDescriptor descriptor, Object data) {
        return null;
    }

    @Override
    public Object visitReceiverParameter(ReceiverParameterDescriptor descriptor, Object data) {
        return null;
    }

    @Override
    public Object visitConstructor(ConstructorDescriptor descriptor, Object data) {
        return visitFunction(descriptor, data);
    }
}
