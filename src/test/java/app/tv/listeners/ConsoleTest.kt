package app.tv.listeners

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.logs.LogEntry
import com.valnono.adbappcontrol.tv.R
import com.valnono.adbappcontrol.tv.settle
import com.valnono.adbappcontrol.tv.settleUntil
import com.valnono.adbappcontrol.tv.showAppList
import com.valnono.adbappcontrol.tv.startDevice
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The TV console: list button 8 opens ConsoleFragment, whose commands run in the TV's shell. */
@RunWith(RobolectricTestRunner::class)
class ConsoleTest {
    private val adbd = startDevice()
    private lateinit var list: AppListFragment

    @After
    fun tearDown() = adbd.close()

    private fun openConsole(): ConsoleFragment {
        list = showAppList(adbd)
        list.binding.buttonConsole.performClick()
        assertTrue(settleUntil { list.consoleFragment?.isResumed == true })
        return list.consoleFragment!!
    }

    private fun ConsoleFragment.type(text: String) = binding.commandInput.setText(text)

    private fun ConsoleFragment.run(command: String): String {
        type(command)
        binding.btnBack.performClick()
        settleUntil { ">> $command" in binding.logText.text }
        settle(200)
        return binding.logText.text.toString()
    }

    @Test
    fun typedCommandRunsOnTheTvAndItsOutputFollowsIt() {
        val console = openConsole()
        val log = console.run("getprop")
        assertTrue(log, ">> getprop\n\n[ro.product.manufacturer]: [Sample]\n[ro.product.brand]: [Sample]" in log)
        assertEquals("", console.binding.commandInput.text.toString())
        assertTrue(console.binding.btnBack.isEnabled)
    }

    @Test
    fun aLogThatReachesTheLimitIsCutToIt() {
        val console = openConsole()
        // ">> c\n\n" + output + "\n\n\n" is the output's length plus 9
        for (extra in 0..1) {
            console.viewModel.logEntries.value = listOf(LogEntry("c", "x".repeat(console.logLimit - 9 + extra), true))
            settle(300)
            assertEquals(console.logLimit, console.binding.logText.text.length)
        }
    }

    @Test
    fun unknownCommandShowsTheShellsError() {
        val log = openConsole().run("frobnicate now")
        assertTrue(log, ">> frobnicate now\n\n/system/bin/sh: frobnicate: inaccessible or not found" in log)
    }

    @Test
    fun historyFillsTheFieldWithAPastCommand() {
        val console = openConsole()
        console.run("getprop ro.serialno")
        console.binding.btnConnect.performClick()
        settle(200)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.listView.isShown)
        val index = console.viewModel.getHistoryCommands().lastIndexOf("getprop ro.serialno")
        dialog.listView.performItemClick(null, index, index.toLong())
        settle(200)
        assertEquals("getprop ro.serialno", console.binding.commandInput.text.toString())
    }

    @Test
    fun suggestionsOfferAnAppNameForItsFirstLetters() {
        val console = openConsole()
        console.type("pm disable-user or")
        assertEquals(listOf(console.invisibleMarker + "org.videolan.vlc"), CompletionsShadow.shown)
        // the input method hands the pick back with the marker in front
        console.type(console.invisibleMarker + "org.videolan.vlc")
        settle(200)
        assertEquals("pm disable-user org.videolan.vlc", console.binding.commandInput.text.toString())
    }

    @Test
    fun pressedAgainItAsksAndReadyGoesBackToTheList() {
        val console = openConsole()
        list.binding.buttonConsole.performClick()
        val prompt = list.getString(R.string.disconnect_adb)
        assertTrue(settleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() == prompt })
        ShadowDialog.getLatestDialog().dismiss()
        console.binding.btnScanQr.performClick()
        assertTrue(settleUntil { !list.consoleOpen })
        assertEquals(View.GONE, list.binding.mainFragment.visibility)
    }
}
