package com.valnono.adbappcontrol.tv

import app.control.AppGlobals
import app.control.SettingsStore
import org.robolectric.RuntimeEnvironment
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
