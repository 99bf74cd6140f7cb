package com.valnono.adbappcontrol.tv.ui.presentation

import app.control.SettingsStore
import app.tv.listeners.SetupFragment2
import app.tv.listeners.awaitShown
import app.tv.listeners.playStoreOnHost
import app.tv.listeners.resetLicence
import app.tv.listeners.startBehindTheWizard
import app.tv.listeners.PRODUCT
import com.android.billingclient.api.StandInAccount
import com.valnono.adbappcontrol.tv.settle
import com.valnono.adbappcontrol.tv.startDevice
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.Adbd

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var adbd: Adbd

    @After
    fun close() {
        resetLicence()
        adbd.close()
    }

    @Test
    fun startWithoutLicenceEndsOnTheLicenceScreen() {
        adbd = startDevice()
        // a slow TV: its shell answers after three seconds, when the licence screen would be up
        thread { synchronized(adbd.device) { Thread.sleep(3000) } }
        val main = startBehindTheWizard()
        assertNotNull(SettingsStore.getSetting("ii"))
        val list = main.supportFragmentManager.findFragmentByTag("xxx") as AppListFragment
        assertFalse(list.showIcmNotice)
        val screen = awaitShown { main.supportFragmentManager.fragments.filterIsInstance<SetupFragment2>().firstOrNull() }
        // it stays once the list has loaded
        settle(3000)
        assertTrue(screen.requireView().isShown)
    }

    @Test
    fun purchaseOnTheAccountHandsOnToTheLicensedList() {
        adbd = startDevice()
        playStoreOnHost()
        StandInAccount.grant(PRODUCT)
        val main = startBehindTheWizard()
        val list = main.supportFragmentManager.findFragmentByTag("xxx") as AppListFragment
        assertTrue(list.showIcmNotice)
        assertFalse(main.supportFragmentManager.fragments.any { it is SetupFragment2 })
    }
}
