package com.valnono.adbappcontrol.tv.ui.presentation

import app.control.SettingsStore
import app.tv.listeners.SetupFragment2
import app.tv.listeners.playStoreOnHost
import app.tv.listeners.resetLicence
import app.tv.listeners.startBehindTheWizard
import app.tv.listeners.PRODUCT
import com.android.billingclient.api.StandInAccount
import com.valnono.adbappcontrol.tv.startDevice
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
        val main = startBehindTheWizard()
        assertNotNull(SettingsStore.getSetting("ii"))
        val list = main.supportFragmentManager.findFragmentByTag("xxx") as AppListFragment
        assertFalse(list.showIcmNotice)
        assertTrue(main.supportFragmentManager.fragments.any { it is SetupFragment2 })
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
