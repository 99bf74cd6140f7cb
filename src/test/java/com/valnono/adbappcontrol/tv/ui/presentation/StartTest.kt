package com.valnono.adbappcontrol.tv.ui.presentation

import android.os.Looper
import app.tv.listeners.SetupFragment
import com.valnono.adbappcontrol.tv.freshSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startReachesMainActivityShowingTheSetupScreen() {
        freshSettings()
        val start = Robolectric.buildActivity(StartScreenActivity::class.java).setup().get()
        val next = shadowOf(start).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(start.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("xxx") is SetupFragment)
    }
}
