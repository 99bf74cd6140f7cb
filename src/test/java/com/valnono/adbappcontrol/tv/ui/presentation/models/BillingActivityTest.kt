package com.valnono.adbappcontrol.tv.ui.presentation.models

import android.widget.EditText
import app.control.SettingsStore
import app.tv.listeners.SetupFragment2
import com.valnono.adbappcontrol.tv.ui.presentation.MainActivity
import app.tv.listeners.awaitShown
import app.tv.listeners.awaitDialog
import app.tv.listeners.pressOk
import app.tv.listeners.resetLicence
import app.tv.listeners.startBehindTheWizard
import app.util.StringCipher
import com.valnono.adbappcontrol.tv.core.HashUtil
import com.valnono.adbappcontrol.tv.startDevice
import com.valnono.adbappcontrol.tv.startServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.Adbd
import stubs.server.ApiServer
import com.valnono.adbappcontrol.tv.R

@RunWith(RobolectricTestRunner::class)
class BillingActivityTest {
    private lateinit var adbd: Adbd
    private var api: ApiServer? = null

    @After
    fun close() {
        resetLicence()
        api?.close()
        adbd.close()
    }

    @Test
    fun storedUidRefusedByTheLicenceServerShowsTheRefusalAndThenTheLicenceScreen() {
        adbd = startDevice()
        val api = startServer().also { this.api = it }
        SettingsStore.putSetting("uid", "uid-0001")
        val main = startBehindTheWizard()
        val refusal = StringCipher.decode(main, "bXN nX 2F jd Gl 2Y XR pb 25 fb Gl jZ W5 zZ V9 ja GV ja 19 lc nJ vc l9 0Z Xh 0")
        awaitDialog(refusal)
        assertTrue(api.requests().any { it.method == "POST" && it.body.contains("\"uid\":\"uid-0001\"") })
        assertNull(SettingsStore.getSetting("uid"))
        pressOk(refusal)
        awaitShown { main.supportFragmentManager.fragments.firstOrNull { it is SetupFragment2 } }
    }

    /** Enters [code] in the activation dialog of the licence screen the start ends on. */
    private fun enterActivationCode(code: String): MainActivity {
        val main = startBehindTheWizard()
        val screen = awaitShown { main.supportFragmentManager.fragments.filterIsInstance<SetupFragment2>().firstOrNull() }
        screen.binding.primaryButton.performClick()
        val title = main.getString(R.string.activation_title)
        awaitDialog(title).findViewById<EditText>(R.id.et_dialog_input)!!.setText(code)
        pressOk(title)
        return main
    }

    @Test
    fun activationCodeEnteredOnTheLicenceScreenIsRefusedByTheServer() {
        adbd = startDevice()
        val api = startServer().also { this.api = it }
        val main = enterActivationCode("USED-0001")
        awaitDialog(StringCipher.decode(main, "bXN nX 2t le V9 sa W1 pd F9 0Z Xh 0"))
        val calls = api.requests().filter { it.path.startsWith("main/activation") }
        assertEquals(listOf("main/activation-code", "main/activation"), calls.map { it.path })
        assertTrue(calls[0].body.contains(HashUtil.sha256("USED-0001")))
        assertNull(SettingsStore.getSetting("uid"))
    }

    @Test
    fun activationCodeWithoutAnAnswerEndsInTheFailureDialog() {
        adbd = startDevice()
        val main = enterActivationCode("ABCD-1234")
        awaitDialog(StringCipher.decode(main, "bXN nX 2F jd Gl 2Y XR pb 25 fZ mF pb GV kX 3R le HQ ="))
    }
}
