/*
 * Static wrappers that forward one call each to an Android framework API: async handler creation,
 * locale digit strings, Icon fields, display cutout safe insets, precomputed text parameters, a
 * TextView baseline setter and the keyboard menu-shortcut flag. Each returns the framework value
 * unchanged.
 */
package app.compat;

import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.widget.TextView;

import app.widget.TextMetricsProvider;

public abstract class CompatApi {
    /**
     * Messages posted through the returned handler are asynchronous, so synchronization barriers
     * in the looper's queue do not hold them back.
     */
    public static Handler createHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
        return symbols.getDigitStrings();
    }

    /**
     * icon is typed Object and cast to Icon, so any other type throws ClassCastException.
     * Icon.getResId and getResPackage apply only to resource icons, which getIconType lets a
     * caller check first.
     */
    public static int getIconResId(Object icon) {
        return ((Icon) icon).getResId();
    }

    public static String getIconResPackage(Object icon) {
        return ((Icon) icon).getResPackage();
    }

    public static int getSafeInsetBottom(DisplayCutout cutout) {
        return cutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout cutout) {
        return cutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(DisplayCutout cutout) {
        return cutout.getSafeInsetTop();
    }

    /**
     * Returns whatever the provider reports; nothing is computed here.
     */
    public static PrecomputedText.Params getTextMetricsParams(TextMetricsProvider provider) {
        return provider.getTextMetricsParams();
    }

    public static int getIconType(Object icon) {
        return ((Icon) icon).getType();
    }

    public static Uri getIconUri(Object icon) {
        return ((Icon) icon).getUri();
    }

    public static void setFirstBaselineToTopHeight(TextView view, int height) {
        view.setFirstBaselineToTopHeight(height);
    }

    public static boolean showsMenuShortcuts(ViewConfiguration configuration) {
        return configuration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }
}
