package com.valnono.adbappcontrol.tv.ui.presentation

import android.app.ActivityManager
import android.content.DialogInterface
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.billing.ui.ResourceLabels
import app.control.PackageFilter
import app.control.SettingsStore
import app.control.SortOrder
import app.presets.ui.AppItemViewHolder
import app.tv.listeners.AppDetailFragment
import com.valnono.adbappcontrol.tv.settle
import com.valnono.adbappcontrol.tv.settleUntil
import com.valnono.adbappcontrol.tv.showAppList
import com.valnono.adbappcontrol.tv.startDevice
import com.valnono.adbappcontrol.tv.ui.domain.AppItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import stubs.device.Adbd
import java.net.ServerSocket
import com.valnono.adbappcontrol.tv.R

@RunWith(RobolectricTestRunner::class)
class AppListFragmentTest {
    private lateinit var adbd: Adbd
    private lateinit var list: AppListFragment

    @Before
    fun start() {
        adbd = startDevice()
        val host = RuntimeEnvironment.getApplication()
        Settings.Global.putInt(host.contentResolver, Settings.Global.ADB_ENABLED, 1)
        shadowOf(host.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            totalMem = 4L shl 30
            availMem = 3L shl 29
        })
        list = showAppList(adbd)
        // the load, then the licensed observers (swapped in after 2 s)
        settle(3000)
    }

    @After
    fun stop() = adbd.close()

    /** The rows on screen that are the device's packages (the host adds the app itself). */
    @Suppress("UNCHECKED_CAST")
    private fun rows() = (list.adapter.differ.currentList as List<AppItem>).filter { it.packageName in adbd.device.packages }

    private fun names() = rows().map { it.packageName }

    private fun packagesWhere(test: (stubs.device.Device.Package) -> Boolean) =
        adbd.device.packages.values.filter(test).map { it.name }.toSet()

    private fun row(packageName: String): AppItemViewHolder {
        val position = list.adapter.differ.currentList.indexOfFirst { (it as AppItem).packageName == packageName }
        list.binding.recyclerView.scrollToPosition(position)
        settle(200)
        return list.binding.recyclerView.findViewHolderForAdapterPosition(position) as AppItemViewHolder
    }

    private fun menu(itemId: Int) {
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(itemId, 0)
        settle(1000)
    }

    @Test
    fun loadShowsTheDevicePackagesWithTheirStates() {
        assertEquals(adbd.device.packages.values.associate { it.name to it.state },
            rows().associate { it.packageName to it.packageState.name })
    }

    @Test
    fun searchNarrowsTheRowsToMatchingNames() {
        list.binding.searchByTextField.setText("VIDEOLAN")
        settle(2500)
        assertEquals(listOf("org.videolan.vlc"), names())
    }

    @Test
    fun commandDialogImportsSettings() {
        list.binding.searchByTextField.setText("###")
        settle(2500)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.et_dialog_input)!!.setText("darkTheme = enabled;beta=x\nbeta=")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(500)
        assertEquals("enabled", SettingsStore.getSetting("darkTheme"))
        assertEquals(null, SettingsStore.getSetting("beta"))
    }

    @Test
    fun filterMenuShowsOnlyTheChosenKind() {
        list.binding.buttonFilter.performClick()
        menu(R.id.filter_user)
        assertEquals(packagesWhere { it.type == "USER" }, names().toSet())
        assertEquals(ResourceLabels.getFilterLabel(PackageFilter.USER), list.binding.filterText.text.toString())
        list.binding.buttonFilter.performClick()
        menu(R.id.filter_uninstalled)
        assertEquals(packagesWhere { it.state == "UNINSTALLED" }, names().toSet())
    }

    @Test
    fun sortMenuOrdersByName() {
        list.binding.buttonSort.performClick()
        menu(R.id.sort_by_name)
        assertEquals(rows().map { it.name }.sortedBy { it }, rows().map { it.name })
        assertEquals(ResourceLabels.getModeLabel(SortOrder.NAME), list.binding.modeText.text.toString())
    }

    @Test
    fun focusedRowShowsItsDetails() {
        val card = row("com.netflix.ninja").itemView
        card.onFocusChangeListener.onFocusChange(card, true)
        settle(1500)
        val detail = list.requireActivity().supportFragmentManager.findFragmentById(R.id.app_detail_container) as AppDetailFragment
        assertEquals("com.netflix.ninja", detail.binding.packageText.text.toString())
    }

    @Test
    fun selectAllAndDeselectAllChangeTheCount() {
        row("org.videolan.vlc").card.performLongClick()
        menu(R.id.action_select_all)
        assertEquals(list.adapter.itemCount.toString(), list.binding.textSelectedCount.text.toString())
        row("org.videolan.vlc").card.performLongClick()
        menu(R.id.action_deselect_all)
        assertEquals("0", list.binding.textSelectedCount.text.toString())
    }

    @Test
    fun firstBackPressClearsTheSelection() {
        row("org.videolan.vlc").card.performLongClick()
        menu(R.id.action_select_item)
        assertEquals("1", list.binding.textSelectedCount.text.toString())
        list.getMainActivity().onBackPressed()
        settle(1000)
        assertEquals("0", list.binding.textSelectedCount.text.toString())
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(list.getMainActivity().isFinishing)
    }

    @Test
    fun backPressAfterAFailedLoadLoadsTheListAgain() {
        val address = SettingsStore.getSetting("adb")!!
        SettingsStore.putSetting("adb", "127.0.0.1:" + ServerSocket(0).use { it.localPort })
        list = showAppList(adbd)
        settle(3000)
        val failed = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(list.getString(R.string.adb_check_failed_message), failed.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse("com.google.android.katniss" in names())
        SettingsStore.putSetting("adb", address)
        list.getMainActivity().onBackPressed()
        assertTrue(settleUntil(10000) { "com.google.android.katniss" in names() })
    }

    @Test
    fun ramBarShowsTheMemoryInUse() {
        assertTrue(settleUntil { list.binding.memoryContainer.visibility == View.VISIBLE })
        assertEquals("2.5/4.0 GB", list.binding.versionText.text.toString())
    }
}
