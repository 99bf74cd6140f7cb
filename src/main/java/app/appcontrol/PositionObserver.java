package app.appcontrol;

import androidx.lifecycle.Observer;

import app.billing.ui.QuickSet;
import app.tv.listeners.DpiSettingsFragment;

import ui.TipBinding;

import android.widget.EditText;

import t3.k;

import java.util.List;

/**
 * Copies the resolution from a chosen QuickSet into the width and height fields of its DPI
 * settings screen.
 */
public final class PositionObserver implements Observer {
    @Override
    public final void onChanged(Object value) {
        QuickSet quickSet = (QuickSet) value;
        k.e(quickSet, "it");
        // The menu name starts with a resolution such as "1920x1080"
        List<String> resolutionParts = I4.f_2.t0((CharSequence) I4.f_2.t0(quickSet.menuName, new String[]{" "}).get(0), new String[]{"x"});
        // A name that does not split into exactly two parts leaves both fields untouched. For
        // example, "1280x720 HD" gives width "1280" and height "720".
        if (resolutionParts.size() == 2) {
            String width = resolutionParts.get(0);
            String height = resolutionParts.get(1);
            DpiSettingsFragment dpiSettingsFragment = quickSet.screen;
            dpiSettingsFragment.getClass();
            k.e(width, "x");
            k.e(height, "y");
            try {
                TipBinding tipBinding = dpiSettingsFragment.binding;
                if (tipBinding == null) {
                    k.j("binding");
                    throw null;
                }
                ((EditText) tipBinding.widthInput).setText(width);
                TipBinding tipBinding2 = dpiSettingsFragment.binding;
                if (tipBinding2 != null) {
                    ((EditText) tipBinding2.heightInput).setText(height);
                } else {
                    k.j("binding");
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
