package com.valnono.adbappcontrol.tv.ui.presentation.models

import billing.BillingViewModel
import client.StoreClient
import app.control.AuthStarter
import app.control.SettingsStore
import app.client.plugins.MultiHandler
import plugins.PluginChecker
import security.StringCipher
import session.BillingSession
import app.appcontrol.ThemeColor
import app.billing.ui.BillingDialogHelper
import ui.BillingReadyCoroutine
import ui.CodeActivationCoroutine
import ui.ExitAppCoroutine
import app.billing.ui.HideProgressCoroutine
import ui.LicenseFlowCoroutine
import app.billing.ui.ShowProgressCoroutine

import J4.C_2
import J4.J_2

import O4.d_2

import android.os.Process
import android.view.KeyEvent

import androidx.annotation.Keep
import androidx.lifecycle.B_2
import androidx.lifecycle.N_2

import com.valnono.adbappcontrol.tv.ui.domain.AdbAppManager

import j.i_2

open class BillingActivity : i_2() {

    init {
        // Runs for every instance; after the first call in a process, later loads of the same
        // library are no-ops.
        System.loadLibrary("tv")
    }

    companion object {

        const val DEFAULT_MODE = 0
    }

    var busy = false
    var backPressedOnce = false
    val exitSignal = B_2<Boolean>()
    val keySignal = B_2<ThemeColor>()
    val primaryListener = BillingDialogHelper(
        this, this,
        1
    )
    val secondaryListener = BillingDialogHelper(
        this, this,
        DEFAULT_MODE
    )

    @Keep
    fun acCd(code: String) {
        val model = BillingViewModel(secondaryListener)
        C_2.o(N_2.e(this), null, CodeActivationCoroutine(model, null, code), 3)
    }

    /**
     * The first press arms exit and raises exitSignal; a second press closes all tasks and kills
     * the process. Presses are ignored while busy.
     */
    final override fun onBackPressed() {
        if (busy) {
            return
        }
        if (backPressedOnce) {
            finishAffinity()
            Process.killProcess(Process.myPid())
            return
        }
        backPressedOnce = true
        exitSignal.g(true)
        C_2.o(C_2.b(J_2.c), null, ExitAppCoroutine(this, null), 3)
    }

    /**
     * Only the four colour keys publish a ThemeColor; every key still goes to super, whose result
     * is returned.
     */
    final override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        val signal = keySignal
        when (keyCode) {
            KeyEvent.KEYCODE_PROG_RED -> signal.i(ThemeColor.RED)
            KeyEvent.KEYCODE_PROG_GREEN -> signal.i(ThemeColor.GREEN)
            KeyEvent.KEYCODE_PROG_YELLOW -> signal.i(ThemeColor.YELLOW)
            KeyEvent.KEYCODE_PROG_BLUE -> signal.i(ThemeColor.BLUE)
        }
        return super.onKeyUp(keyCode, event)
    }

    fun submitUid(uid: String) {
        val model = BillingViewModel(this)
        val starter = AuthStarter(model, null, uid)
        C_2.o(model.value as d_2, null, starter, 3)
    }

    @Keep
    fun vrpcSe() {

        C_2.o(N_2.e(this), null, ShowProgressCoroutine(this, null), 3)

        AdbAppManager()
        // getprop lines look like "[a.b]: [x]"; without brackets, "a.b: x" maps "a.b" to "x".
        // Lines whose value holds another ':' split into more than two parts and are skipped.
        val propList = AdbAppManager.runShell("getprop")
            .replace("[", "")
            .replace("]", "")
            .split("\n")

        // Fewer than 10 lines leaves the cached MultiHandler unchanged.
        if (propList.size >= 10) {
            val props = HashMap<String, String>()
            for (s in propList) {
                val parts = s.trim().split(':')
                if (parts.size == 2) {
                    props[parts[0].trim()] = parts[1].trim()
                }
            }
            MultiHandler.cachedInstance = MultiHandler(12, props)
        }

        // An existing active BillingViewModel skips client setup.
        if (BillingViewModel.activeInstance != null) {
            C_2.o(N_2.e(this), null, BillingReadyCoroutine(this, null), 3)
        } else {
            val checker = PluginChecker(this, false)
            if (checker.isAvailable()) {
                val model =
                    BillingViewModel(this, this, StringCipher.decode("YWR iX 3R 2X 3B yb w= ="))
                val client = model.value as StoreClient
                val callback = MultiHandler(14, client)
                (client.session as BillingSession).register(callback)
            } else {
                checkStoredUid()
            }
        }
    }

    fun showLicenseFlow() {
        C_2.o(N_2.e(this), null, LicenseFlowCoroutine(this, null), 3)
    }

    fun refreshBilling() {
        C_2.o(N_2.e(this), null, HideProgressCoroutine(this, null), 3)
    }

    /**
     * A saved uid is resubmitted; without one the license flow is shown.
     */
    fun checkStoredUid() {
        val storedUid = SettingsStore.getSetting("uid")
        if (storedUid != null) {
            submitUid(storedUid)
        } else {
            showLicenseFlow()
        }
    }
}
