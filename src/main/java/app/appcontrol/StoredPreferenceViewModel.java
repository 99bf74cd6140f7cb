/*
 * View model whose one check reads the preference stored under a key resolved through StringCipher
 * and reports whether anything is stored there.
 */
package app.appcontrol;

import app.control.SettingsStore;
import app.util.StringCipher;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;

public final class StoredPreferenceViewModel extends ViewModel {

    public final MutableLiveData preferenceLiveData = new MutableLiveData();

    // True when a value is stored under the key resolved from "pn"
    public boolean hasStoredPreference() {
        String[] keys = SettingsStore.keys;
        String key = StringCipher.resolve("pn");
        // The requested type is always String, so only the first branch runs; the Integer, Boolean
        // and Float branches are never taken here.
        KType type = Reflection.typeOf(String.class);
        Object value;
        if (Intrinsics.areEqual(type, Reflection.typeOf(String.class))) {
            String stored = SettingsStore.prefs.getString(key, null);
            // A missing entry gives null, so the check returns false. A present entry is
            // decrypted, and the answer then depends on decrypt returning non-null.
            value = stored != null ? StringCipher.decrypt(stored) : null;
        } else {
            value = Intrinsics.areEqual(type, Reflection.typeOf(Integer.TYPE)) ? Integer.valueOf(SettingsStore.prefs.getInt(key, 0)) : Intrinsics.areEqual(type, Reflection.typeOf(Boolean.TYPE)) ? Boolean.valueOf(SettingsStore.prefs.getBoolean(key, false)) : Intrinsics.areEqual(type, Reflection.typeOf(Float.TYPE)) ? Float.valueOf(SettingsStore.prefs.getFloat(key, 0.0f)) : null;
        }
        return value != null;
    }
}
