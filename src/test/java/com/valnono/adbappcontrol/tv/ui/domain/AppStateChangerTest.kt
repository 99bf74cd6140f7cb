package com.valnono.adbappcontrol.tv.ui.domain

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.billing.PackageState
import app.billing.TipSource
import app.billing.ui.ResourceLabels
import app.control.SettingsStore
import app.presets.ui.AppItemViewHolder
import app.tv.listeners.TipFragment
import com.valnono.adbappcontrol.tv.R
import com.valnono.adbappcontrol.tv.settle
import com.valnono.adbappcontrol.tv.settleUntil
import com.valnono.adbappcontrol.tv.showAppList
import com.valnono.adbappcontrol.tv.startDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** Changing apps from the list (disable, enable, uninstall, restore), the screens around it. */
@RunWith(RobolectricTestRunner::class)
class AppStateChangerTest {
    private val adbd = startDevice()
    private val device = adbd.device
    private val list = showAppList(adbd)

    init {
        settle(2500) // the list takes its actions once ready
    }

    @After
    fun tearDown() = adbd.close()

    private fun state(pkg: String) = device.packages[pkg]!!.state

    private fun row(pkg: String) = list.adapter.differ.currentList.map { it as AppItem }.firstOrNull { it.packageName == pkg }

    private fun card(pkg: String): AppItemViewHolder {
        val position = list.adapter.differ.currentList.indexOf(row(pkg))
        val recycler = list.binding.recyclerView
        recycler.scrollToPosition(position)
        recycler.layout(0, 0, 1920, 1080)
        return recycler.findViewHolderForAdapterPosition(position) as AppItemViewHolder
    }

    private fun focus(pkg: String) {
        card(pkg).itemView.let { it.onFocusChangeListener.onFocusChange(it, true) }
        settle(100)
    }

    private fun key(pkg: String, code: Int) {
        focus(pkg)
        list.requireActivity().onKeyUp(code, KeyEvent(KeyEvent.ACTION_UP, code))
    }

    private fun appMenu(pkg: String): Menu {
        focus(pkg)
        list.binding.buttonAppOptions.performClick()
        return ShadowPopupMenu.getLatestPopupMenu().menu
    }

    private fun pick(id: Int) {
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id))
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    private fun dialogText() = dialog()?.findViewById<TextView>(android.R.id.message)?.text.toString()

    @Test
    fun disablesTwoSelectedAppsThroughTheBulkMenu() {
        card("com.netflix.ninja").card.performLongClick()
        pick(R.id.action_select_item)
        settle(300)
        card("org.videolan.vlc").card.performClick()
        card("org.videolan.vlc").card.performLongClick()
        pick(R.id.action_disable)
        settleUntil { !row("org.videolan.vlc")!!.selected }
        for (pkg in listOf("com.netflix.ninja", "org.videolan.vlc")) {
            assertEquals("DISABLED", state(pkg))
            assertEquals(PackageState.DISABLED, row(pkg)!!.packageState)
            assertFalse(row(pkg)!!.selected)
        }
    }

    @Test
    fun enablesWithTheGreenKeyBehindTheTipsScreen() {
        val captions = ArrayList<String>()
        list.viewModel.dialogEvents.observeForever { session -> session.messageLive.observeForever { captions += it.value } }
        key("com.example.weather", KeyEvent.KEYCODE_PROG_GREEN)
        settle(700)
        val tips = list.requireActivity().supportFragmentManager.findFragmentById(R.id.main_fragment) as TipFragment
        assertEquals(ResourceLabels.getStateLabel(PackageState.ENABLED), tips.binding.titleText.text)
        assertTrue(row("com.example.weather")!!.name in captions)
        assertEquals(captions.last(), tips.binding.captionText.text)
        assertTrue(tips.binding.subtitleText.text in TipSource(list.requireContext()).tips)
        assertTrue(settleUntil { list.binding.mainFragment.visibility == View.GONE })
        assertEquals("ENABLED", state("com.example.weather"))
        assertEquals(PackageState.ENABLED, row("com.example.weather")!!.packageState)
    }

    @Test
    fun restoresAnUninstalledAppFromTheAppMenu() {
        assertFalse(appMenu("com.netflix.ninja").findItem(R.id.action_enable).isEnabled)
        val menu = appMenu("com.google.android.katniss")
        assertFalse(menu.findItem(R.id.action_disable).isEnabled || menu.findItem(R.id.action_uninstall).isEnabled)
        pick(R.id.action_enable)
        assertTrue(settleUntil { row("com.google.android.katniss")!!.packageState == PackageState.ENABLED })
        assertEquals("ENABLED", state("com.google.android.katniss"))
    }

    @Test
    fun uninstallsForUserZeroFromTheRedKeyAndTheAppMenu() {
        key("org.videolan.vlc", KeyEvent.KEYCODE_PROG_RED)
        assertTrue(settleUntil { row("org.videolan.vlc") == null })
        assertEquals("UNINSTALLED", state("org.videolan.vlc"))
        appMenu("com.netflix.ninja")
        pick(R.id.action_uninstall)
        assertTrue(settleUntil { state("com.netflix.ninja") == "UNINSTALLED" })
    }

    @Test
    fun listsAProtectedPackageInTheFailedAppsDialog() {
        key("android", KeyEvent.KEYCODE_PROG_YELLOW)
        settleUntil { dialog() != null }
        assertEquals("ENABLED", state("android"))
        assertTrue(dialogText().endsWith("\n" + row("android")!!.name))
    }

    @Test
    fun opensTheSystemAppInfoScreen() {
        assertEquals("App settings", appMenu("com.netflix.ninja").findItem(R.id.action_settings).title.toString())
        pick(R.id.action_settings)
        settle(300)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.action)
        assertEquals(Uri.parse("package:com.netflix.ninja"), intent.data)
    }

    @Test
    fun asksForARatingAfterTheThirdCleanRun() {
        for ((run, code) in listOf(KeyEvent.KEYCODE_PROG_GREEN, KeyEvent.KEYCODE_PROG_YELLOW, KeyEvent.KEYCODE_PROG_GREEN).withIndex()) {
            assertNull(dialog())
            key("com.example.weather", code)
            settleUntil { list.viewModel.pendingCount == run + 1 }
        }
        settleUntil { dialog() != null }
        dialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle(300)
        assertEquals("yes", SettingsStore.getSetting("rvr"))
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Uri.parse("market://details?id=" + list.requireContext().packageName), intent.data)
    }
}
