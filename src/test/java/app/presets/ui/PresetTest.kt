package app.presets.ui

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.valnono.adbappcontrol.tv.settle
import com.valnono.adbappcontrol.tv.settleUntil
import com.valnono.adbappcontrol.tv.showAppList
import com.valnono.adbappcontrol.tv.startDevice
import com.valnono.adbappcontrol.tv.ui.domain.AppItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File
import com.valnono.adbappcontrol.tv.R

@RunWith(RobolectricTestRunner::class)
class PresetTest {
    private val adbd = startDevice()
    private val fragment = showAppList(adbd)
    private val controller = fragment.viewModel.selectionController

    @After
    fun tearDown() = adbd.close()


    /** Picks [itemId] in the popup menu last shown and returns the dialog that follows. */
    private fun pickInMenu(itemId: Int): AlertDialog {
        val before = ShadowDialog.getLatestDialog()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(itemId))
        settleUntil(8000) { ShadowDialog.getLatestDialog() !== before }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun apps() = controller.appItems.filterIsInstance<AppItem>()

    private fun selected() = apps().filter { it.selected }.map { it.packageName }.sorted()

    /** The presets menu (list button 3), [itemId] in it, then [name] in the list; returns the list. */
    private fun pickPreset(itemId: Int, name: String): List<String> {
        fragment.binding!!.buttonPresets.performClick()
        val list = pickInMenu(itemId).listView
        val names = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        list.performItemClick(null, names.indexOf(name), 0)
        settle(300)
        return names
    }

    @Test
    fun savedPresetOfTwoAppsLoadsBackSelectingThem() {
        val two = listOf("com.netflix.ninja", "org.videolan.vlc")
        controller.selectApps(apps().filter { it.packageName in two })
        settle(300)
        // Selection mode's bulk menu: "save as preset", then the name dialog's OK.
        fragment.binding!!.recyclerView.getChildAt(0).performLongClick()
        val nameDialog = pickInMenu(R.id.action_save_preset)
        nameDialog.findViewById<EditText>(R.id.et_dialog_input)!!.setText("Two apps")
        nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(settleUntil(8000) { File(fragment.requireContext().filesDir, "[PRESET]Two apps").exists() })

        controller.deselectApps(apps())
        assertTrue(settleUntil(8000) { selected().isEmpty() })
        pickPreset(R.id.menu_preset_load, "Two apps")
        assertTrue(settleUntil(8000) { selected() == two })
    }

    @Test
    fun deletedPresetIsGoneFromTheList() {
        val dir = fragment.requireContext().filesDir
        File(dir, "[PRESET]Old").writeText("""{"name":"Old","date":"2026-01-01","packageList":["org.videolan.vlc"]}""")
        File(dir, "[PRESET]Kept").writeText("""{"name":"Kept","date":"2026-01-02","packageList":[]}""")
        assertEquals(listOf("Kept", "Old"), pickPreset(R.id.menu_preset_delete, "Old").sorted())
        assertTrue(settleUntil(8000) { !File(dir, "[PRESET]Old").exists() })
        assertEquals(listOf("Kept"), pickPreset(R.id.menu_preset_load, "Kept"))
    }
}
