package app.tv.listeners

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import app.control.SettingsStore
import com.valnono.adbappcontrol.tv.R
import com.valnono.adbappcontrol.tv.settle
import com.valnono.adbappcontrol.tv.settleUntil
import com.valnono.adbappcontrol.tv.showAppList
import com.valnono.adbappcontrol.tv.startDevice
import com.valnono.adbappcontrol.tv.ui.presentation.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class AppEntryFragmentTest {
    private val adbd = startDevice()
    private val list = showAppList(adbd)

    @After
    fun tearDown() = adbd.close()


    /** Opens the settings screen (list button 7, its settings item), runs [fill] on it and saves. */
    private fun saveSettings(fill: (AppEntryFragment) -> Unit) {
        list.binding!!.buttonMore.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        assertEquals("Settings", menu.menu.findItem(R.id.menu_app_entry).title.toString())
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_app_entry))
        val manager = list.requireActivity().supportFragmentManager
        assertTrue(settleUntil(8000) { manager.fragments.any { it is AppEntryFragment } })
        val settings = manager.fragments.filterIsInstance<AppEntryFragment>().single()
        fill(settings)
        settings.binding.root.findViewById<View>(R.id.app_entry_linear_layout).performClick()
        settle(300)
    }

    @Test
    fun storedPasswordIsAskedAtStartAndOnlyTheRightOneLetsItGoOn() {
        saveSettings { (it.binding.nameInput as EditText).setText("2468") }
        assertEquals("2468", SettingsStore.getSetting("pn"))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(300)
        assertEquals(View.VISIBLE, main.binding.container.visibility)
        main.binding.input.setText("1357")
        settle(800)
        assertEquals(View.VISIBLE, main.binding.container.visibility)
        assertNull(main.supportFragmentManager.findFragmentByTag("xxx"))
        main.binding.input.setText("2468")
        assertTrue(settleUntil(8000) { main.binding.container.visibility == View.GONE })
        assertTrue(settleUntil(8000) { main.supportFragmentManager.findFragmentByTag("xxx") is SetupFragment })
    }

    @Test
    fun emptyPasswordRemovesTheStoredOne() {
        SettingsStore.putSetting("pn", "2468")
        list.viewModel.settings.name = "2468"
        saveSettings { (it.binding.nameInput as EditText).setText("") }
        assertNull(SettingsStore.getSetting("pn"))
    }

    @Test
    fun darkThemeBoxStoresTheThemeAndRecreatesTheActivity() {
        val main = list.requireActivity()
        saveSettings { (it.binding.enabledCheckbox as CheckBox).isChecked = true }
        assertTrue(settleUntil(8000) { main.isDestroyed })
        assertEquals("enabled", SettingsStore.getSetting("darkTheme"))
    }
}
