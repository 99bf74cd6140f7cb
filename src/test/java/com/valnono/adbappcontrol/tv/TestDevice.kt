package com.valnono.adbappcontrol.tv

import app.control.AppGlobals
import app.control.SettingsStore
import android.os.Looper
import java.time.Duration
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment
import com.valnono.adbappcontrol.tv.ui.presentation.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.host.StartApp
import stubs.server.ApiServer
import stubs.device.Adbd
import stubs.device.Device
import java.io.File

/** The application the app's settings live in, with no settings stored. */
fun freshSettings() {
    AppGlobals.application = RuntimeEnvironment.getApplication()
    SettingsStore.prefs.edit().clear().commit()
}

/** Starts the TV stand-in with its data file and points the app's "adb" setting at it. */
fun startDevice(): Adbd {
    freshSettings()
    val adbd = Adbd(Device(File("stubs/device/device.json")))
    SettingsStore.putSetting("adb", adbd.address())
    return adbd
}

/** Starts the stand-in for the maker's HTTP API and points the app's "server" setting at it. */
fun startServer(): ApiServer = ApiServer(File("stubs/server")).also { SettingsStore.putSetting("server", it.address()) }

/** Runs the main looper, its clock moving with the real time, and lets background jobs finish, for about [millis] ms. */
fun settle(millis: Long = 1500) {
    repeat((millis / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Settles until [done] holds or about [millis] ms have passed; whether it holds. */
fun settleUntil(millis: Long = 5000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (!done() && System.currentTimeMillis() < end) settle(100)
    return done()
}

/**
 * The app list behind the licence check: the device stand-in started, its packages in the host's
 * package manager, MainActivity started and, by the test's own call, AppListFragment shown in its
 * container as the licensed hand-off does.
 */
fun showAppList(adbd: Adbd): AppListFragment {
    StartApp.installPackages(adbd.device)
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val fragment = main.showAppList(true)
    settle()
    return fragment
}

/** A real APK of the given package, made with aapt. */
fun buildApk(packageName: String, dir: File): File {
    val manifest = File(dir, "AndroidManifest.xml")
    manifest.writeText("""<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="$packageName"/>""")
    val apk = File(dir, "$packageName.apk")
    val aapt = ProcessBuilder("aapt", "package", "-f", "-M", manifest.path, "-I",
        "/usr/share/android-framework-res/framework-res.apk", "-F", apk.path).inheritIO().start()
    check(aapt.waitFor() == 0)
    return apk
}
