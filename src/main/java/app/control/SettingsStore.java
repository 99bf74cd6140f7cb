/*
 * Persists app settings in one private SharedPreferences file, opened once in the static
 * initializer. getSetting and putSetting read and write string settings. markFirstStartDone and
 * isFirstStartDone handle a boolean first-start flag, and removeSetting deletes an entry. Lookups
 * only find entries written through this class, because every name passes through
 * StringCipher.encode.
 */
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
     * The first entry matches the preferences file name opened below.
     */
    public static final String[] keys = {"ADBAppControlTV", "firstStart", "uid", "darkTheme", "beta", "infomsg", "rvr", "dpr", "ii", "uv", "pn"};
    /**
     * Assigned once per process. MODE_PRIVATE limits the file to this app.
     */
    public static final SharedPreferences prefs;

    static {
        // AppGlobals.application must be set before this class is first used. Otherwise static initialisation
        // throws and the class stays unusable.
        Context context = AppGlobals.application;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("application");
            throw null;
        }
        // The application context lets this static field hold preferences without keeping an
        // activity alive.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("ADBAppControlTV", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        prefs = sharedPreferences;
    }

    /**
     * Returns the stored string after StringCipher.decipher, or null when the key is absent.
     * putSetting writes with StringCipher.encode, so the two must stay inverses.
     */
    public static String getSetting(String name) {
        String key = StringCipher.encode(name);
        KType valueType = Reflection.typeOf(String.class);
        // valueType is String here, so this branch is taken. An absent key, for example one read
        // before any putSetting for that name, returns null.
        if (Intrinsics.areEqual(valueType, Reflection.typeOf(String.class))) {
            String stored = prefs.getString(key, null);
            if (stored != null) {
                return StringCipher.decipher(stored);
            }
            return null;
        }
        if (Intrinsics.areEqual(valueType, Reflection.typeOf(Integer.TYPE))) {
            return (String) (Object) Integer.valueOf(prefs.getInt(key, 0));
        }
        if (Intrinsics.areEqual(valueType, Reflection.typeOf(Boolean.TYPE))) {
            return (String) (Object) Boolean.valueOf(prefs.getBoolean(key, false));
        }
        if (Intrinsics.areEqual(valueType, Reflection.typeOf(Float.TYPE))) {
            return (String) (Object) Float.valueOf(prefs.getFloat(key, 0.0f));
        }
        return null;
    }

    /**
     * Stores true under the encoded "firstStart" key. valueType is the primitive Boolean type, so
     * the putBoolean branch is the one that matches.
     */
    public static void markFirstStartDone() {
        Boolean value = Boolean.TRUE;
        SharedPreferences.Editor edit = prefs.edit();
        String key = StringCipher.encode("firstStart");
        Class<Boolean> type = Boolean.TYPE;
        KType valueType = Reflection.typeOf(type);
        if (Intrinsics.areEqual(valueType, Reflection.typeOf(String.class))) {
            edit.putString(key, StringCipher.encode((String) (Object) value));
        } else if (Intrinsics.areEqual(valueType, Reflection.nullableTypeOf(String.class))) {
            edit.putString(key, StringCipher.encode((String) (Object) value));
        } else if (Intrinsics.areEqual(valueType, Reflection.typeOf(Integer.TYPE))) {
            edit.putInt(key, (Integer) (Object) value);
        } else if (Intrinsics.areEqual(valueType, Reflection.typeOf(type))) {
            edit.putBoolean(key, true);
        } else if (Intrinsics.areEqual(valueType, Reflection.typeOf(Float.TYPE))) {
            edit.putFloat(key, (Float) (Object) value);
        }
        // apply updates the in-memory map at once and writes to disk in the background, so a later
        // isFirstStartDone in the same process already sees true.
        edit.apply();
    }

    /**
     * Returns false until markFirstStartDone has stored true.
     */
    public static boolean isFirstStartDone() {
        // Encodes the name the same way markFirstStartDone does, so both use the same stored
        // entry.
        String key = StringCipher.encode("firstStart");
        Class<Boolean> type = Boolean.TYPE;
        KType valueType = Reflection.typeOf(type);
        boolean isString = Intrinsics.areEqual(valueType, Reflection.typeOf(String.class));
        Boolean result = null;
        Object value = null;
        if (isString) {
            String stored = prefs.getString(key, null);
            if (stored != null) {
                value = StringCipher.decipher(stored);
            }
            result = (Boolean) value;
            value = result;
        } else if (Intrinsics.areEqual(valueType, Reflection.typeOf(Integer.TYPE))) {
            result = (Boolean) (Object) Integer.valueOf(prefs.getInt(key, 0));
            value = result;
        } else if (Intrinsics.areEqual(valueType, Reflection.typeOf(type))) {
            // An absent key reads as false through the default, so value is non-null on this path
            // and checkNotNull passes.
            result = prefs.getBoolean(key, false);
            value = result;
        } else if (Intrinsics.areEqual(valueType, Reflection.typeOf(Float.TYPE))) {
            result = (Boolean) (Object) Float.valueOf(prefs.getFloat(key, 0.0f));
            value = result;
        }
        Intrinsics.checkNotNull(value);
        return result;
    }

    /**
     * value must be non-null. Both the key and the value go through StringCipher.encode before
     * storing.
     */
    public static void putSetting(String name, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences.Editor edit = prefs.edit();
        String key = StringCipher.encode(name);
        KType valueType = Reflection.typeOf(String.class);
        // The String branch is taken. For example, putSetting("uid", s) stores encode(s) under
        // encode("uid"), and getSetting("uid") deciphers it back to s.
        if (Intrinsics.areEqual(valueType, Reflection.typeOf(String.class))) {
            edit.putString(key, StringCipher.encode(value));
        } else if (Intrinsics.areEqual(valueType, Reflection.nullableTypeOf(String.class))) {
            edit.putString(key, StringCipher.encode(value));
        } else if (Intrinsics.areEqual(valueType, Reflection.typeOf(Integer.TYPE))) {
            edit.putInt(key, (Integer) (Object) value);
        } else if (Intrinsics.areEqual(valueType, Reflection.typeOf(Boolean.TYPE))) {
            edit.putBoolean(key, (Boolean) (Object) value);
        } else if (Intrinsics.areEqual(valueType, Reflection.typeOf(Float.TYPE))) {
            edit.putFloat(key, (Float) (Object) value);
        }
        // The write reaches disk in the background, and reads in this process see it at once.
        edit.apply();
    }

    public static void removeSetting(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        String key = StringCipher.encode(name);
        SharedPreferences.Editor edit = prefs.edit();
        // The name is encoded first, as on write. Removing an absent key changes nothing.
        edit.remove(key);
        edit.apply();
    }
}
