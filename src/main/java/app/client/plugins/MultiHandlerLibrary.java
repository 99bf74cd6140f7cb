// Library code kept out of the build: the kinds and methods of the R8 merge group MultiHandler that are androidx core (ContentInfoCompat, accessibility node provider, CollectionItemInfo), CoordinatorLayout insets, Material SwipeDismissBehavior, ktor http (char tree, parameters, request line), okio Buffer and kotlin-reflect (descriptor visitor, supertype walk), moved here unchanged from MultiHandler.java (only the class name MultiHandler now reads MultiHandlerLibrary); the app uses the real libraries instead.
package app.client.plugins;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import app.compat.NodeProviderCompat;
import accessibility.NodeInfoCompat;
import accessibility.ViewCommand;
import app.appinfo.CoordinatorLayoutParams;
import buffers.Buffer;
import chartree.CharTreeNode;
import collections.CollectionExtensions;
import collections.CollectionUtils;
import collections.EmptyList;
import com.google.android.material.behavior.SwipeDismissBehavior;
import contentinfo.ContentInfoApi;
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
import functions.Function2;
import graph.Neighbors;
import http.HttpMethod;
import http.ParametersBuilder;
import http.StringValuesBuilder;
import http.UrlCodec;
import internal.ListNode;
import lookup.DescriptorResolver;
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
import stringvalues.StringValuesImpl;
import types.KotlinType;
import v4.ScriptDescriptor;
import values.StringValuesFactory;
import viewcompat.ContentBuilderCompat;
import viewcompat.ContentCompat;
import viewcompat.ContentInfoCompat;
import viewcompat.InsetsCompat;
import viewcompat.InsetsImpl;
import viewcompat.OnApplyWindowInsetsListener;
import viewcompat.ViewCompat;
import writers.TextWriter;

/**
 * The library kinds of the merged class MultiHandler: kinds 3, 7, 9, 16, 17, 19, 20 and the
 * others whose target is a library object. The app's own kinds stay in MultiHandler.
 */
public class MultiHandlerLibrary implements ViewCommand, DescriptorVisitor, OnApplyWindowInsetsListener, ParametersBuilder, Neighbors, ContentCompat, ContentBuilderCompat {
    public final int kind;
    public Object target;

    /**
     * Kinds 7, 9 and 20 build their own target. Every other kind gets an empty DefinitionMap.
     */
    public MultiHandlerLibrary(int kind) {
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

    public MultiHandlerLibrary(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MultiHandlerLibrary(DeclarationContainer container) {
        kind = 3;
        target = container;
    }

    public MultiHandlerLibrary(ClipData data, int source) {
        kind = 16;
        target = ContentInfoApi.createBuilder(data, source);
    }

    /**
     * A null info fails here rather than at first use.
     */
    public MultiHandlerLibrary(ContentInfo info) {
        kind = 17;
        Objects.requireNonNull(info);
        target = (ContentInfo) info;
    }

    public static MultiHandlerLibrary collectionItemInfo(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        return new MultiHandlerLibrary(19, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }

    /**
     * Bit 2 of mask searches from 0 and bit 4 searches to the end of the sequence. ignoreCase is
     * true unless bit 8 is set. For example, mask 6 searches the whole sequence, ignoring case.
     */
    public static List searchWithDefaults(MultiHandlerLibrary handler, CharSequence sequence, int start, int end, Function2 stop, int mask) {
        return handler.search(sequence, (mask & 2) != 0 ? 0 : start, (mask & 4) != 0 ? sequence.length() : end, (mask & 8) == 0, stop);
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

    @Override
    public ContentInfoCompat build() {
        // The built ContentInfo is wrapped in a new kind-17 handler, which is the kind getClip,
        // getSource, getFlags and toString expect.
        return new ContentInfoCompat(new MultiHandlerLibrary(((ContentInfo.Builder) target).build()));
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
