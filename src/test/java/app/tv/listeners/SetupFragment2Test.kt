package app.tv.listeners

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.billing.BillingViewModel
import app.control.SettingsStore
import app.util.StringCipher
import com.android.billingclient.api.StandInAccount
import com.valnono.adbappcontrol.tv.settle
import com.valnono.adbappcontrol.tv.startDevice
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment
import com.valnono.adbappcontrol.tv.ui.presentation.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.device.Adbd
import com.valnono.adbappcontrol.tv.R

/** The licence's product id, as the app names it. */
internal val PRODUCT: String = StringCipher.decode("YWR iX 3R 2X 3B yb w= =")

/** Google Play on the host: the Play Store app with its billing service. */
internal fun playStoreOnHost() {
    val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    val store = PackageInfo().apply {
        packageName = "com.android.vending"
        applicationInfo = ApplicationInfo().apply { packageName = "com.android.vending" }
    }
    packageManager.installPackage(store)
    val billing = ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService")
    packageManager.addServiceIfNotPresent(billing)
    packageManager.addIntentFilterForService(billing, IntentFilter("com.android.vending.billing.InAppBillingService.BIND"))
}

/** A TV past the setup wizard: the licence check runs at the start. */
internal fun startBehindTheWizard(): MainActivity {
    SettingsStore.markFirstStartDone()
    adbDebuggingOn()
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    settle(2500)
    return main
}

/** Undoes what a test set in the stand-in store and the licence the app keeps for the process. */
internal fun resetLicence() {
    StandInAccount.reset()
    BillingViewModel.activeInstance = null
    BillingViewModel.authResult = null
}

@RunWith(RobolectricTestRunner::class)
class SetupFragment2Test {
    private lateinit var adbd: Adbd

    @After
    fun close() {
        resetLicence()
        adbd.close()
    }

    @Test
    fun licenceScreenShowsThePriceAndBuysThroughGooglePlay() {
        adbd = startDevice()
        playStoreOnHost()
        StandInAccount.offer(PRODUCT, "Licence", "4,99 €")
        val main = startBehindTheWizard()
        var screen = awaitShown { main.supportFragmentManager.fragments.filterIsInstance<SetupFragment2>().firstOrNull() }
        awaitShown { screen.binding.secondaryButton.text.toString().takeIf { it == "4,99 €" } }

        // The store no longer sells it: the purchase ends in the "Google Play unavailable" dialog
        StandInAccount.reset()
        val buy = main.getString(R.string.licence_buy_confirm, "3")
        screen.binding.secondaryButton.performClick()
        pressOk(buy)
        pressOk(StringCipher.decode(main, "bXN nX 2d wb GF 5X 3V uY XZ ha Wx hY mx lX 3R le HQ ="))

        // ...and the licence flow shows the licence screen again. The account owns it now (the test's
        // own grant): the licensed list opens
        screen = awaitShown { main.supportFragmentManager.fragments.filterIsInstance<SetupFragment2>().firstOrNull { it !== screen } }
        StandInAccount.offer(PRODUCT, "Licence", "4,99 €")
        StandInAccount.grant(PRODUCT)
        screen.binding.secondaryButton.performClick()
        pressOk(buy)
        awaitShown { (main.supportFragmentManager.findFragmentByTag("xxx") as AppListFragment).takeIf { it.showIcmNotice } }
        assertTrue(main.supportFragmentManager.fragments.none { it is SetupFragment2 })
    }
}
