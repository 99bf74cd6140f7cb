package app.billing.ui

import android.view.View
import android.widget.TextView
import app.control.SettingsStore
import com.valnono.adbappcontrol.tv.settleUntil
import com.valnono.adbappcontrol.tv.showAppList
import com.valnono.adbappcontrol.tv.startDevice
import com.valnono.adbappcontrol.tv.startServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfoBarLoaderTest {
    private val adbd = startDevice()
    private val server = startServer()

    @After
    fun tearDown() {
        server.close()
        adbd.close()
    }


    @Test
    fun infoMessageShowsAndOnceClosedStaysHiddenAfterAReload() {
        // Licensed: the messages for everyone and for full-version users show, the last one on top.
        val bar = showAppList(adbd).binding!!.infoBar
        assertTrue(settleUntil(8000) { (bar.text as TextView).text == "Thank you for using the full version." })
        assertEquals(View.VISIBLE, (bar.root as View).visibility)
        (bar.closeButton as View).performClick()
        assertTrue(settleUntil(8000) { (bar.root as View).visibility == View.GONE })
        assertEquals("thanks-full;", SettingsStore.getSetting("infomsg"))

        val again = showAppList(adbd).binding!!.infoBar
        assertTrue(settleUntil(8000) { (again.text as TextView).text == "Disabled apps can be restored at any time from the list." })
        assertEquals(View.VISIBLE, (again.root as View).visibility)
    }

    @Test
    fun storeActionOpensThePackagesStorePage() {
        val bar = showAppList(adbd).binding!!.infoBar
        assertTrue(settleUntil(8000) { (bar.text as TextView).text == "Thank you for using the full version." })
        // the tip before it has no button; this one shows its own
        assertEquals(View.VISIBLE, (bar.actionButton as View).visibility)
        (bar.actionButton as View).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(settleUntil(8000) { app.peekNextStartedActivity() != null })
        assertEquals("market://details?id=org.videolan.vlc", app.nextStartedActivity.dataString)
    }
}
