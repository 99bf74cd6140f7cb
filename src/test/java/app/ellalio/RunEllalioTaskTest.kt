package app.ellalio

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.control.SettingsStore
import app.tv.listeners.SecurityLevelFragment
import com.valnono.adbappcontrol.tv.R
import com.valnono.adbappcontrol.tv.settleUntil
import com.valnono.adbappcontrol.tv.showAppList
import com.valnono.adbappcontrol.tv.startDevice
import com.valnono.adbappcontrol.tv.startServer
import com.valnono.adbappcontrol.tv.ui.domain.AppItem
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RunEllalioTaskTest {
    private val adbd = startDevice()
    private val server = startServer()

    @After
    fun tearDown() {
        server.close()
        adbd.close()
    }


    /** The profile button (list button 4), a level, Apply and OK on the one-time warning. */
    private fun applyLevel(list: AppListFragment, level: (SecurityLevelFragment) -> View) {
        list.binding!!.buttonSecurityLevel.performClick()
        val manager = list.requireActivity().supportFragmentManager
        assertTrue(settleUntil(8000) { manager.fragments.any { it is SecurityLevelFragment } })
        val levels = manager.fragments.filterIsInstance<SecurityLevelFragment>().single()
        level(levels).requestFocus()
        (levels.binding.btnApply as Button).performClick()
        assertTrue(settleUntil(8000) { message() == list.getString(R.string.dialog_password_message) })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(settleUntil(8000) { SettingsStore.getSetting("dpr") == "yes" })
    }

    private fun message() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun selected(list: AppListFragment) =
        list.viewModel.selectionController.appItems.filterIsInstance<AppItem>().filter { it.selected }.map { it.packageName }.sorted()

    @Test
    fun ellalioRunSelectsTheAppsTheServerNamesAmongTheEnabledOnes() {
        adbd.device.packages["com.example.weather"]!!.state = "ENABLED"
        val list = showAppList(adbd)
        applyLevel(list) { it.binding.btnHigh }
        val expected = listOf("com.example.weather", "com.google.android.youtube.tv")
        assertTrue(settleUntil(8000) { selected(list) == expected })
        val sent = server.requests().single { it.method == "POST" }.body
        assertTrue(sent.contains("\"Lvl\":2"))
    }

    @Test
    fun withTheServerDownTheErrorDialogShows() {
        server.close()
        val list = showAppList(adbd)
        applyLevel(list) { it.binding.btnMedium }
        assertTrue(settleUntil(8000) { message() == list.getString(R.string.import_failed_message) })
    }
}
