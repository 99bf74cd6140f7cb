/*
 * The start: Robolectric stands in for the TV that hosts the app. It starts the device stand-in
 * (stubs/device), fills the host's package manager from the device's package list, points the
 * app's "adb" setting at the stand-in, launches StartScreenActivity, follows it into MainActivity,
 * prints what the screen shows and writes target/start.png. Run: mvn -B test -Dtest=StartApp
 */
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnono.adbappcontrol.tv.ui.presentation.MainActivity;
import com.valnono.adbappcontrol.tv.ui.presentation.StartScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubs.device.Adbd;
import stubs.device.Device;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class StartApp {
    @Test
    public void start() throws Exception {
        Application host = RuntimeEnvironment.getApplication();
        Adbd adbd = new Adbd(new Device(new File("stubs/device/device.json")));
        installPackages(adbd.device);
        Settings.Global.putInt(host.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        host.getSharedPreferences("ADBAppControlTV", 0).edit().putString("adb", adbd.address()).commit();

        Activity start = Robolectric.buildActivity(StartScreenActivity.class).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        System.out.println("== " + main.getClass().getSimpleName() + " shows:");
        print(main.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog:");
            print(dialog.getWindow().getDecorView());
        }
        View root = main.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
        adbd.close();
    }

    /** The host's package manager holds the device's packages that are installed for user 0. */
    public static void installPackages(Device device) {
        for (Device.Package p : device.packages.values()) {
            if (!p.state.equals("UNINSTALLED")) {
                PackageInfo info = new PackageInfo();
                info.packageName = p.name;
                info.applicationInfo = new ApplicationInfo();
                info.applicationInfo.packageName = p.name;
                info.applicationInfo.flags = p.type.equals("SYSTEM") ? ApplicationInfo.FLAG_SYSTEM : 0;
                info.applicationInfo.enabled = !p.state.equals("DISABLED");
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
            }
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
