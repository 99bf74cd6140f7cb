package shell;

import android.content.Context;

import app.control.AppGlobals;
import app.control.SettingsStore;

import dadb.AdbKeyPair;
import dadb.Dadb;

import java.io.File;

/**
 * The TV's shell: an ADB client to adbd at the address of the "adb" setting (default
 * 127.0.0.1:5555, the TV itself), with the app's own key pair. One command per call; its output
 * comes back, or null without a connection.
 */
public final class ShellAccess {
    private static Dadb connection;
    private static String connectedTo;

    /** Whether adbd answers at the set address; connects when there is no connection yet. */
    public static synchronized boolean isAvailable() {
        return connect() != null;
    }

    /** Runs one command and returns its output, or null when there is no connection. */
    public static synchronized String run(String command) {
        Dadb dadb = connect();
        if (dadb == null) {
            return null;
        }
        try {
            return dadb.shell(command).getAllOutput();
        } catch (Exception e) {
            connection = null;
            return null;
        }
    }

    /** Runs one command on a connection of its own that gives up after timeoutMs. */
    public static String run(int timeoutMs, Context context, String command) {
        try (Dadb dadb = open(context, address(), timeoutMs)) {
            return dadb.shell(command).getAllOutput();
        } catch (Exception e) {
            return null;
        }
    }

    private static Dadb connect() {
        String address = address();
        if (connection == null || !address.equals(connectedTo)) {
            try {
                connection = open(AppGlobals.application, address, 0);
                connection.supportsFeature("shell_v2");
                connectedTo = address;
            } catch (Exception e) {
                connection = null;
            }
        }
        return connection;
    }

    private static String address() {
        String address = SettingsStore.getSetting("adb");
        return address == null ? "127.0.0.1:5555" : address;
    }

    private static Dadb open(Context context, String address, int timeoutMs) throws Exception {
        File key = new File(context.getFilesDir(), "adbkey");
        File publicKey = new File(context.getFilesDir(), "adbkey.pub");
        if (!key.exists() || !publicKey.exists()) {
            AdbKeyPair.generate(key, publicKey);
        }
        int colon = address.lastIndexOf(':');
        return Dadb.create(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)), AdbKeyPair.read(key, publicKey), timeoutMs, timeoutMs);
    }
}
