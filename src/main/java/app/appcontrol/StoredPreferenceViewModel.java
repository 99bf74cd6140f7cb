package app.appcontrol;

import app.control.SettingsStore;
import app.prefs.PrefKeys;
import app.security.StringCipher;

public final class StoredPreferenceViewModel extends androidx.lifecycle.T_2 {

    public final androidx.lifecycle.B_2 preferenceLiveData = new androidx.lifecycle.B_2();

    // True when a value is stored under the key resolved from "pn"
    public static boolean hasStoredPreference() {
        String[] keys = SettingsStore.keys;
        String key = PrefKeys.resolve("pn");
        z3.t_2 type = t3.v_2.c(String.class);
        Object value;
        if (t3.k.a(type, t3.v_2.c(String.class))) {
            // A missing key gives null, so decryption is skipped.
            String stored = SettingsStore.prefs.getString(key, null);
            value = stored != null ? StringCipher.decrypt(stored) : null;
        } else {
            value = t3.k.a(type, t3.v_2.c(Integer.TYPE)) ? Integer.valueOf(SettingsStore.prefs.getInt(key, 0)) : t3.k.a(type, t3.v_2.c(Boolean.TYPE)) ? Boolean.valueOf(SettingsStore.prefs.getBoolean(key, false)) : t3.k.a(type, t3.v_2.c(Float.TYPE)) ? Float.valueOf(SettingsStore.prefs.getFloat(key, 0.0f)) : null;
        }
        // True even for an empty decrypted string; only null counts as absent.
        return value != null;
    }
}
