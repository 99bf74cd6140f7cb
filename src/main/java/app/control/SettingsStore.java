package app.control;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.StringCipher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KType;

// Keys are stored encoded; string values are encoded on write and decoded on read.
public abstract class SettingsStore {
    /**
     * Setting names in use. No call checks a name against this list, so any name can be read or
     * written.
     */
    public static final String[] keys = {"ADBAppControlTV", "firstStart", "uid", "darkTheme", "beta", "infomsg", "rvr", "dpr", "ii", "uv", "pn"};
    public static final SharedPreferences prefs;

    static {
        // AppGlobals.application must be set before this class is first used. Otherwise static initialisation
        // throws and the class stays unusable.
        Context context = AppGlobals.application;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("application");
            throw null;
        }
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPreferences2 = applicationContext.getSharedPreferences("ADBAppControlTV", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
        prefs = sharedPreferences2;
    }

    /**
     * Returns the stored string after StringCipher.decipher, or null when the key is absent.
     * putSetting writes with StringCipher.encode, so the two must stay inverses.
     */
    public static String getSetting(String str) {
        String encode = StringCipher.encode(str);
        KType c4 = Reflection.typeOf(String.class);
        if (Intrinsics.areEqual(c4, Reflection.typeOf(String.class))) {
            String string = prefs.getString(encode, null);
            if (string != null) {
                return StringCipher.decipher(string);
            }
            return null;
        }
        if (Intrinsics.areEqual(c4, Reflection.typeOf(Integer.TYPE))) {
            return (String) (Object) Integer.valueOf(prefs.getInt(encode, 0));
        }
        if (Intrinsics.areEqual(c4, Reflection.typeOf(Boolean.TYPE))) {
            return (String) (Object) Boolean.valueOf(prefs.getBoolean(encode, false));
        }
        if (Intrinsics.areEqual(c4, Reflection.typeOf(Float.TYPE))) {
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
        String encode = StringCipher.encode("firstStart");
        Class<Boolean> type = Boolean.TYPE;
        KType c4 = Reflection.typeOf(type);
        if (Intrinsics.areEqual(c4, Reflection.typeOf(String.class))) {
            edit.putString(encode, StringCipher.encode((String) (Object) valueOf));
        } else if (Intrinsics.areEqual(c4, Reflection.nullableTypeOf(String.class))) {
            edit.putString(encode, StringCipher.encode((String) (Object) valueOf));
        } else if (Intrinsics.areEqual(c4, Reflection.typeOf(Integer.TYPE))) {
            edit.putInt(encode, (Integer) (Object) valueOf);
        } else if (Intrinsics.areEqual(c4, Reflection.typeOf(type))) {
            edit.putBoolean(encode, true);
        } else if (Intrinsics.areEqual(c4, Reflection.typeOf(Float.TYPE))) {
            edit.putFloat(encode, (Float) (Object) valueOf);
        }
        // apply writes to disk in the background, and reads through prefs see the change at once.
        edit.apply();
    }

    /**
     * Returns false until markFirstStart has stored true.
     */
    public static boolean isFirstStart() {
        String encode = StringCipher.encode("firstStart");
        Class<Boolean> type = Boolean.TYPE;
        KType c4 = Reflection.typeOf(type);
        boolean isString = Intrinsics.areEqual(c4, Reflection.typeOf(String.class));
        Boolean result = null;
        Object value = null;
        if (isString) {
            String string = prefs.getString(encode, null);
            if (string != null) {
                value = StringCipher.decipher(string);
            }
            result = (Boolean) value;
            value = result;
        } else if (Intrinsics.areEqual(c4, Reflection.typeOf(Integer.TYPE))) {
            result = (Boolean) (Object) Integer.valueOf(prefs.getInt(encode, 0));
            value = result;
        } else if (Intrinsics.areEqual(c4, Reflection.typeOf(type))) {
            result = prefs.getBoolean(encode, false);
            value = result;
        } else if (Intrinsics.areEqual(c4, Reflection.typeOf(Float.TYPE))) {
            result = (Boolean) (Object) Float.valueOf(prefs.getFloat(encode, 0.0f));
            value = result;
        }
        // On the boolean path value is never null, because getBoolean falls back to false.
        Intrinsics.checkNotNull(value);
        return result;
    }

    /**
     * value must be non-null. Both the key and the value go through StringCipher.encode before
     * storing.
     */
    public static void putSetting(String str, String str2) {
        Intrinsics.checkNotNullParameter(str2, "value");
        SharedPreferences.Editor edit = prefs.edit();
        String encode = StringCipher.encode(str);
        KType c4 = Reflection.typeOf(String.class);
        if (Intrinsics.areEqual(c4, Reflection.typeOf(String.class))) {
            edit.putString(encode, StringCipher.encode(str2));
        } else if (Intrinsics.areEqual(c4, Reflection.nullableTypeOf(String.class))) {
            edit.putString(encode, StringCipher.encode(str2));
        } else if (Intrinsics.areEqual(c4, Reflection.typeOf(Integer.TYPE))) {
            edit.putInt(encode, (Integer) (Object) str2);
        } else if (Intrinsics.areEqual(c4, Reflection.typeOf(Boolean.TYPE))) {
            edit.putBoolean(encode, (Boolean) (Object) str2);
        } else if (Intrinsics.areEqual(c4, Reflection.typeOf(Float.TYPE))) {
            edit.putFloat(encode, (Float) (Object) str2);
        }
        edit.apply();
    }

    /**
     * Pass the plain name, because it is encoded here the same way as on write. Removing an absent
     * key has no effect.
     */
    public static void removeSetting(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        String encode = StringCipher.encode(str);
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove(encode);
        edit.apply();
    }
}
