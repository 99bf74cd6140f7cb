package app.tv.listeners

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.client.plugins.MultiHandler
import com.valnono.adbappcontrol.tv.R
import com.valnono.adbappcontrol.tv.settle
import com.valnono.adbappcontrol.tv.settleUntil
import com.valnono.adbappcontrol.tv.showAppList
import com.valnono.adbappcontrol.tv.startDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** Changing and resetting the TV's resolution and DPI, and the keep/revert question after it. */
@RunWith(RobolectricTestRunner::class)
class DpiSettingsFragmentTest {
    private val adbd = startDevice()
    private val device = adbd.device
    private var list = showAppList(adbd)

    init {
        settle(2500) // the list takes its actions once ready
    }

    @After
    fun tearDown() {
        MultiHandler.displayChangePending = false
        adbd.close()
    }

    private fun pick(index: Int) {
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(index))
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Settings menu, its resolution item, OK on the question: the DPI screen. */
    private fun openScreen(): DpiSettingsFragment {
        list.binding.buttonMore.performClick()
        pick(1)
        settle(300)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle(1000)
        return list.requireActivity().supportFragmentManager.findFragmentById(R.id.main_fragment) as DpiSettingsFragment
    }

    private fun DpiSettingsFragment.fields() =
        listOf(binding.widthField, binding.heightField, binding.resultField).map { it.text.toString() }

    private fun DpiSettingsFragment.apply(width: String) {
        binding.quickSetButton.performClick()
        pick(4) // 1280x720 HD
        settle(300)
        binding.widthField.setText(width)
        binding.widthField.onFocusChangeListener.onFocusChange(binding.widthField, false)
        if (binding.applyButton.isEnabled) binding.applyButton.performClick()
        settle(500)
    }

    @Test
    fun appliesAQuickSetSizeAtTheComputedDpi() {
        val screen = openScreen()
        assertEquals(listOf("1920", "1080", "320"), screen.fields())
        screen.apply("1280")
        assertEquals(listOf("1280", "720", "213"), screen.fields())
        assertEquals("1280x720", device.overrideSize)
        assertEquals(213, device.overrideDensity)
    }

    @Test
    fun refusesAWidthUnder800() {
        val screen = openScreen()
        screen.apply("799")
        assertEquals(View.VISIBLE, screen.binding.warningText.visibility)
        assertFalse(screen.binding.applyButton.isEnabled)
        assertEquals(null, device.overrideSize)
        screen.binding.widthField.setText("800")
        screen.binding.widthField.onFocusChangeListener.onFocusChange(screen.binding.widthField, false)
        assertTrue(screen.binding.applyButton.isEnabled)
    }

    @Test
    fun resetsToThePhysicalSizeAndDensity() {
        device.overrideSize = "1280x720"
        device.overrideDensity = 213
        val screen = openScreen()
        assertEquals(listOf("1280", "720", "213"), screen.fields())
        screen.binding.resetButton.performClick()
        settle(1000)
        assertEquals("1920x1080", device.overrideSize)
        assertEquals(320, device.overrideDensity)
    }

    /** Applies 1280x720, then the app comes back after the display change and asks to keep it. */
    private fun applyAndRestart() {
        openScreen().apply("1280")
        assertEquals("1280x720", device.overrideSize)
        list = showAppList(adbd)
        settle(1000)
        val question = list.getString(R.string.label_automatic_backup_started)
        assertEquals(question, dialog().findViewById<TextView>(android.R.id.message)!!.text)
    }

    @Test
    fun revertsWhenTheNewSettingsAreNotKept() {
        applyAndRestart()
        settleUntil(12000) { device.overrideDensity == 320 }
        assertEquals("1920x1080", device.overrideSize)
        assertEquals(320, device.overrideDensity)
    }

    @Test
    fun keepsTheNewSettingsWhenConfirmed() {
        applyAndRestart()
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle(11000)
        assertEquals("1280x720", device.overrideSize)
        assertEquals(213, device.overrideDensity)
    }
}
