/*
 * Holds the per-child layout settings of a coordinator-style parent: gravity, anchor, keyline,
 * inset edges and an optional behavior object. The attribute constructor reads these from the
 * COORDINATOR_LAYOUT_CHILD styleable. It resolves a behavior class name against the app package or
 * the widget package, builds the behavior by reflection using a per-thread constructor cache, and
 * then tells the behavior it has been attached. The other constructors only call super, so they
 * copy size or margins and leave every custom field at its initial value.
 */
package app.appinfo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import res.Styleables;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public View anchorView;

    public View anchorDirectView;

    public boolean behaviorSpecified = false;

    public LayoutBehavior behavior;

    public boolean nestedScrollAcceptedTouch;

    public int gravity = 0;

    public int anchorGravity = 0;

    public int keyline = -1;

    public int anchorId = -1;

    public int insetEdge = 0;

    public int dodgeInsetEdges = 0;

    public int offsetX;

    public int offsetY;

    public boolean nestedScrollAcceptedNonTouch;

    public final Rect tempRect = new Rect();

    public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The numbers passed below are attribute positions within COORDINATOR_LAYOUT_CHILD. When
        // an attribute is absent, the given default (0 or -1) is kept.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.COORDINATOR_LAYOUT_CHILD);
        this.gravity = a.getInteger(0, 0);
        this.anchorId = a.getResourceId(1, -1);
        this.anchorGravity = a.getInteger(2, 0);
        this.keyline = a.getInteger(6, -1);
        this.insetEdge = a.getInt(5, 0);
        this.dodgeInsetEdges = a.getInt(4, 0);
        boolean hasValue = a.hasValue(3);
        // The flag records that the attribute is present even when its value is empty; in that
        // case behavior is set to null.
        this.behaviorSpecified = hasValue;
        if (hasValue) {
            String name = a.getString(3);
            LayoutBehavior parsedBehavior;
            if (TextUtils.isEmpty(name)) {
                parsedBehavior = null;
            } else {
                // Example with app package p: ".Drag" becomes "p.Drag". A bare "Drag" becomes
                // WIDGET_PACKAGE_NAME + ".Drag" when that constant is non-empty. A name with an
                // inner dot, such as "q.Drag", is used unchanged.
                if (name.startsWith(".")) {
                    // Relative to the application package
                    name = context.getPackageName() + name;
                } else if (name.indexOf('.') < 0) {
                    // Unqualified names are looked up in the widget package
                    String widgetPackage = CoordinatorLayout.WIDGET_PACKAGE_NAME;
                    if (!TextUtils.isEmpty(widgetPackage)) {
                        name = widgetPackage + "." + name;
                    }
                }
                try {
                    // Constructors are cached per thread by class name
                    ThreadLocal constructors = CoordinatorLayout.sConstructors;
                    Map map = (Map) constructors.get();
                    if (map == null) {
                        map = new HashMap<>();
                        constructors.set(map);
                    }
                    // On a cache miss the class is loaded without being initialized, and its
                    // constructor taking CONSTRUCTOR_PARAMS is looked up. newInstance passes
                    // (context, attrs), so those parameter types must match. Later inflations on
                    // the same thread reuse the cached constructor.
                    Constructor constructor = (Constructor) map.get(name);
                    if (constructor == null) {
                        constructor = Class.forName(name, false, context.getClassLoader())
                                .getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
                        constructor.setAccessible(true);
                        map.put(name, constructor);
                    }
                    parsedBehavior = (LayoutBehavior) constructor.newInstance(context, attrs);
                } catch (Exception e) {
                    // Any failure here is rethrown unchecked together with the resolved name. This
                    // covers a missing class, a missing constructor, an exception inside the
                    // behavior's constructor, or a class that is not a LayoutBehavior.
                    throw new RuntimeException("Could not inflate Behavior subclass " + name, e);
                }
            }
            this.behavior = parsedBehavior;
        }
        // The TypedArray is not read after this point, so it is recycled before the behavior is
        // notified.
        a.recycle();
        // The attach callback fires here only when inflation produced a behavior; the copy
        // constructors never call it.
        LayoutBehavior layoutBehavior = this.behavior;
        if (layoutBehavior != null) {
            layoutBehavior.onAttachedToLayoutParams(this);
        }
    }

    public CoordinatorLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        super(-2, -2);
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public CoordinatorLayoutParams(CoordinatorLayoutParams source) {
        super(source);
    }

    // Type 0 is touch, type 1 is non-touch; any other type is never accepted.
    public final boolean isNestedScrollAccepted(int type) {
        if (type != 0) {
            if (type != 1) {
                return false;
            }
            return nestedScrollAcceptedNonTouch;
        }
        return nestedScrollAcceptedTouch;
    }
}
