package app.tv.listeners

import android.app.Application
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.control.SettingsStore
import com.valnono.adbappcontrol.tv.R
import com.valnono.adbappcontrol.tv.freshSettings
import com.valnono.adbappcontrol.tv.settle
import com.valnono.adbappcontrol.tv.settleUntil
import com.valnono.adbappcontrol.tv.startDevice
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment
import com.valnono.adbappcontrol.tv.ui.presentation.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.device.Adbd

private fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** What [find] finds once the main looper and the background jobs let it show, within [millis] ms. */
internal fun <T> awaitShown(millis: Long = 5000, find: () -> T?): T {
    var found: T? = null
    settleUntil(millis) { find().also { found = it } != null }
    return found ?: throw AssertionError("not shown within $millis ms")
}

/** The dialog on screen that shows [text], once it shows. */
internal fun awaitDialog(text: String): AlertDialog = awaitShown {
    ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && texts(it.window!!.decorView).contains(text) } as AlertDialog?
}

/** Presses OK on the dialog that shows [text]. */
internal fun pressOk(text: String) {
    awaitDialog(text).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    settle(500)
}

/** The TV's USB debugging ("adb_enabled") is on. */
internal fun adbDebuggingOn() {
    val resolver = RuntimeEnvironment.getApplication().contentResolver
    Settings.Global.putInt(resolver, Settings.Global.ADB_ENABLED, 1)
    Settings.Secure.putInt(resolver, "adb_enabled", 1)
}

/** An app on the host whose activity opens web addresses, as the TV's video apps do. */
internal fun installVideoApp(packageName: String) {
    val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    val component = ComponentName(packageName, "$packageName.Main")
    packageManager.addActivityIfNotPresent(component)
    packageManager.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
        addCategory(Intent.CATEGORY_DEFAULT)
        addDataScheme("https")
    })
}

/** The video started by the last click: the video app's package, or null when none started. */
internal fun startedVideoApp(app: Application): String? = shadowOf(app).nextStartedActivity?.`package`

@RunWith(RobolectricTestRunner::class)
class SetupFragmentTest {
    private var adbd: Adbd? = null

    @After
    fun close() {
        adbd?.close()
    }

    private fun wizard(): Pair<MainActivity, SetupFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(500)
        return main to main.supportFragmentManager.findFragmentByTag("xxx") as SetupFragment
    }

    /** Presses the primary button through the steps up to the last one, the package check, and runs it. */
    private fun runPackageCheck(setup: SetupFragment) {
        repeat(3) {
            if (setup.currentStep < 3) {
                setup.binding.primaryButton.performClick()
                settle(300)
            }
        }
        setup.binding.primaryButton.performClick()
        settle(1500)
    }

    @Test
    fun wizardChecksThePackageListAndGoesOnToTheLicenceCheck() {
        adbd = startDevice()
        adbDebuggingOn()
        val (main, setup) = wizard()
        awaitDialog(main.getString(R.string.warning_title))
        runPackageCheck(setup)
        assertEquals(View.VISIBLE, setup.binding.step3Layout.visibility)
        // verifyAuth -> vrpcSe: no Play Store and no uid on this host, so the list and the licence screen
        awaitShown { main.supportFragmentManager.fragments.firstOrNull { it is SetupFragment2 } }
        assertTrue(SettingsStore.isFirstStartDone())
        assertTrue(main.supportFragmentManager.findFragmentByTag("xxx") is AppListFragment)
    }

    @Test
    fun wizardRetriesWhenTheTvDoesNotAnswerAndOffersToGoOnAfterThree() {
        adbd = startDevice().also { it.close() }
        adbDebuggingOn()
        val (main, setup) = wizard()
        repeat(3) {
            runPackageCheck(setup)
            assertEquals(View.VISIBLE, setup.binding.primaryButton.visibility)
            assertEquals(View.GONE, setup.binding.progressBar.visibility)
        }
        assertEquals(3, setup.packageCheckCount)
        assertTrue(!SettingsStore.isFirstStartDone())
        runPackageCheck(setup)
        pressOk(main.getString(R.string.adb_check_failed_title))
        awaitShown { main.supportFragmentManager.findFragmentByTag("xxx") as? AppListFragment }
    }

    @Test
    fun wizardOpensTheSettingsScreensOfTheStepsNotDoneYet() {
        freshSettings()
        val (main, setup) = wizard()
        val opened = ArrayList<String?>()
        repeat(3) {
            if (setup.currentStep < 3) {
                setup.binding.primaryButton.performClick()
                settle(300)
                opened.add(shadowOf(main).nextStartedActivity?.action)
            }
        }
        assertTrue(opened.contains(Settings.ACTION_DEVICE_INFO_SETTINGS))
        assertTrue(opened.contains(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))
        assertTrue(setup.binding.step2Layout.visibility != View.VISIBLE)
    }

    @Test
    fun videoButtonOpensTheVideoAppItsFallbackOrTellsThereIsNone() {
        freshSettings()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).checkActivities(true)
        val (_, setup) = wizard()
        setup.binding.secondaryButton.performClick()
        settle(300)
        assertEquals(app.getString(R.string.video_app_missing), ShadowToast.getTextOfLatestToast())
        installVideoApp("com.teamsmart.videomanager.tv")
        setup.binding.secondaryButton.performClick()
        settle(300)
        assertEquals("com.teamsmart.videomanager.tv", startedVideoApp(app))
        installVideoApp("com.google.android.youtube.tv")
        setup.binding.secondaryButton.performClick()
        settle(300)
        assertEquals("com.google.android.youtube.tv", startedVideoApp(app))
    }
}
