/*
 * Fills the width and height fields of a DPI settings screen from a chosen quick-set entry. It
 * takes the first space-separated word of the menu name, splits it on "x", and writes both parts
 * only if exactly two come out. Errors while writing the fields are printed and dropped.
 */
package app.appcontrol;

import androidx.lifecycle.Observer;

import app.billing.ui.QuickSet;
import app.tv.listeners.DpiSettingsFragment;

import com.valnono.adbappcontrol.tv.ui.binding.DpiSettingsBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class QuickSetObserver implements Observer {
    @Override
    public final void onChanged(Object value) {
        QuickSet quickSet = (QuickSet) value;
        Intrinsics.checkNotNullParameter(quickSet, "it");
        // The menu name starts with a resolution such as "1920x1080"
        List<String> resolutionParts = StringsKt.split(StringsKt.split(quickSet.menuName, new String[]{" "}, false, 0).get(0), new String[]{"x"}, false, 0);
        // A name without "x", or with more than one, is ignored. The parts are not checked to be
        // numbers before they are written.
        if (resolutionParts.size() == 2) {
            String width = resolutionParts.get(0);
            String height = resolutionParts.get(1);
            DpiSettingsFragment dpiSettingsFragment = quickSet.screen;
            dpiSettingsFragment.getClass();
            Intrinsics.checkNotNullParameter(width, "x");
            Intrinsics.checkNotNullParameter(height, "y");
            // If an exception interrupts the writes, the width may already be set while the height
            // is not.
            try {
                DpiSettingsBinding widthBinding = dpiSettingsFragment.binding;
                if (widthBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                widthBinding.widthField.setText(width);
                // binding is read again here, so a null at this point throws after the width was
                // written.
                DpiSettingsBinding heightBinding = dpiSettingsFragment.binding;
                if (heightBinding != null) {
                    heightBinding.heightField.setText(height);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
