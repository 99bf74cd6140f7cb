package com.valnono.adbappcontrol.tv.ui.domain

import app.billing.ApplicationType
import app.billing.PackageState
import app.control.SettingsStore
import app.logs.LogStore
import com.valnono.adbappcontrol.tv.buildApk
import com.valnono.adbappcontrol.tv.startDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AdbAppManagerTest {
    private val adbd = startDevice()
    private val device = adbd.device
    private val manager = AdbAppManager()

    @After
    fun tearDown() = adbd.close()

    private fun state(pkg: String) = device.packages[pkg]!!.state

    @Test
    fun disablesEnablesUninstallsAndRestoresTwoApps() {
        val apps = listOf(AppItem("com.netflix.ninja", ApplicationType.USER, PackageState.ENABLED),
            AppItem("com.google.android.youtube.tv", ApplicationType.SYSTEM, PackageState.ENABLED))
        for (app in apps) {
            assertTrue(manager.d(app))
            assertEquals("DISABLED", state(app.packageName))
            app.packageState = PackageState.DISABLED
            assertTrue(manager.e(app))
            assertEquals("ENABLED", state(app.packageName))
            assertTrue(manager.u(app))
            assertEquals("UNINSTALLED", state(app.packageName))
            app.packageState = PackageState.UNINSTALLED
            assertTrue(manager.e(app))
            assertEquals("ENABLED", state(app.packageName))
        }
        assertTrue(LogStore.entries.any { it.command == "pm disable-user --user 0 com.netflix.ninja" && "disabled" in it.output })
    }

    @Test
    fun leavesProtectedPackagesAlone() {
        val android = AppItem("android", ApplicationType.SYSTEM, PackageState.ENABLED)
        assertFalse(manager.d(android))
        assertFalse(manager.u(android))
        assertEquals("ENABLED", state("android"))
    }

    @Test
    fun installsAnApkFile() {
        val apk = buildApk("com.example.sideload", File(device.root, "data/local/tmp"))
        assertTrue(manager.i("/data/local/tmp/${apk.name}", 0))
        assertEquals("ENABLED", state("com.example.sideload"))
        assertFalse(manager.i("/data/local/tmp/missing.apk", 0))
    }

    @Test
    fun failsWithoutAConnection() {
        adbd.close()
        SettingsStore.putSetting("adb", "127.0.0.1:1")
        assertFalse(manager.d(AppItem("com.netflix.ninja", ApplicationType.USER, PackageState.ENABLED)))
        assertEquals("", manager.runShell("getprop"))
    }
}
