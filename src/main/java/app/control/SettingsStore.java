package app.control;

import android.content.Context;
import android.content.SharedPreferences;

import app.codec.StringCipher;
import app.crypto.KeyEncoder;

import com.google.android.gms.internal.play_billing.g1_2;

import t3.k;
import t3.v_2;

import z3.t_2;

// Keys are stored encoded; string values are encoded on write and decoded on read.
public abstract class SettingsStore {
    /**
     * Setting names in use. No call checks a name against this list, so any name can be read or
     * written.
     */
    public static final String[] keys = {"ADBAppControlTV", "firstStart", "uid", "darkTheme", "beta", "infomsg", "rvr", "dpr", "ii", "uv", "pn"};
    public static final SharedPreferences prefs;

    static {
        // g1_2.a_3 must be set before this class is first used. Otherwise static initialisation
        // throws and the class stays unusable.
        Context context = g1_2.a_3;
        if (context == null) {
            k.j("application");
            throw null;
        }
        Context applicationContext = context.getApplicationContext();
        k.d(applicationContext, "getApplicationContext(...)");
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPreferences2 = applicationContext.getSharedPreferences("ADBAppControlTV", 0);
        k.d(sharedPreferences2, "getSharedPreferences(...)");
        prefs = sharedPreferences2;
    }

    /**
     * Returns the stored string after StringCipher.decipher, or null when the key is absent.
     * putSetting writes with KeyEncoder.encode, so the two must stay inverses.
     */
    public static String getSetting(String str) {
        String encode = KeyEncoder.encode(str);
        t_2 c4 = v_2.c(String.class);
        if (k.a(c4, v_2.c(String.class))) {
            String string = prefs.getString(encode, null);
            if (string != null) {
                return StringCipher.decipher(string);
            }
            return null;
        }
        if (k.a(c4, v_2.c(Integer.TYPE))) {
            return (String) (Object) Integer.valueOf(prefs.getInt(encode, 0));
        }
        if (k.a(c4, v_2.c(Boolean.TYPE))) {
            return (String) (Object) Boolean.valueOf(prefs.getBoolean(encode, false));
        }
        if (k.a(c4, v_2.c(Float.TYPE))) {
            return (String) (Object) Float.valueOf(prefs.getFloat(encode, 0.0f));
        }
        return null;
    }

    /**
     * Stores firstStart as a plain boolean true. Only the key is encoded, not the value.
     */
    public static void markFirstStart() {
        Boolean valueOf = Boolean.TRUE;
        SharedPreferences.Editor edit = prefs.edit();
        String encode = KeyEncoder.encode("firstStart");
        Class<Boolean> type = Boolean.TYPE;
        t_2 c4 = v_2.c(type);
        if (k.a(c4, v_2.c(String.class))) {
            edit.putString(encode, KeyEncoder.encode((String) (Object) valueOf));
        } else if (k.a(c4, v_2.a(String.class))) {
            edit.putString(encode, KeyEncoder.encode((String) (Object) valueOf));
        } else if (k.a(c4, v_2.c(Integer.TYPE))) {
            edit.putInt(encode, (Integer) (Object) valueOf);
        } else if (k.a(c4, v_2.c(type))) {
            edit.putBoolean(encode, true);
        } else if (k.a(c4, v_2.c(Float.TYPE))) {
            edit.putFloat(encode, (Float) (Object) valueOf);
        }
        // apply writes to disk in the background, and reads through prefs see the change at once.
        edit.apply();
    }

    /**
     * Returns false until markFirstStart has stored true.
     */
    public static boolean isFirstStart() {
        String encode = KeyEncoder.encode("firstStart");
        Class<Boolean> type = Boolean.TYPE;
        t_2 c4 = v_2.c(type);
        boolean isString = k.a(c4, v_2.c(String.class));
        Boolean result = null;
        Object value = null;
        if (isString) {
            String string = prefs.getString(encode, null);
            if (string != null) {
                value = StringCipher.decipher(string);
            }
            result = (Boolean) value;
            value = result;
        } else if (k.a(c4, v_2.c(Integer.TYPE))) {
            result = (Boolean) (Object) Integer.valueOf(prefs.getInt(encode, 0));
            value = result;
        } else if (k.a(c4, v_2.c(type))) {
            result = prefs.getBoolean(encode, false);
            value = result;
        } else if (k.a(c4, v_2.c(Float.TYPE))) {
            result = (Boolean) (Object) Float.valueOf(prefs.getFloat(encode, 0.0f));
            value = result;
        }
        // On the boolean path value is never null, because getBoolean falls back to false.
        k.b(value);
        return result;
    }

    /**
     * value must be non-null. Both the key and the value go through KeyEncoder.encode before
     * storing.
     */
    public static void putSetting(String str, String str2) {
        k.e(str2, "value");
        SharedPreferences.Editor edit = prefs.edit();
        String encode = KeyEncoder.encode(str);
        t_2 c4 = v_2.c(String.class);
        if (k.a(c4, v_2.c(String.class))) {
            edit.putString(encode, KeyEncoder.encode(str2));
        } else if (k.a(c4, v_2.a(String.class))) {
            edit.putString(encode, KeyEncoder.encode(str2));
        } else if (k.a(c4, v_2.c(Integer.TYPE))) {
            edit.putInt(encode, (Integer) (Object) str2);
        } else if (k.a(c4, v_2.c(Boolean.TYPE))) {
            edit.putBoolean(encode, (Boolean) (Object) str2);
        } else if (k.a(c4, v_2.c(Float.TYPE))) {
            edit.putFloat(encode, (Float) (Object) str2);
        }
        edit.apply();
    }

    /**
     * Pass the plain name, because it is encoded here the same way as on write. Removing an absent
     * key has no effect.
     */
    public static void removeSetting(String str) {
        k.e(str, "name");
        String encode = KeyEncoder.encode(str);
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove(encode);
        edit.apply();
    }
}
