/*
 * Activity that drives licence checking and app-wide input. vrpcSe is the entry point: it shows
 * progress, caches device properties from getprop in MultiHandler.instance, then takes one of
 * three paths: an existing BillingViewModel, a registered session callback, or a stored or newly
 * requested uid. Back presses use a two-step exit, and coloured remote keys are posted to
 * keySignal for observers. showAppList ends the flow by swapping the app list into
 * billing_ui_container.
 */
package com.valnono.adbappcontrol.tv.ui.presentation.models

import app.billing.BillingViewModel
import app.billing.ui.loadServerModel
import app.control.startAuth
import app.control.SettingsStore
import app.client.plugins.MultiHandler
import app.client.plugins.ClientPlugin
import app.util.StringCipher
import app.billing.BillingSession
import app.appcontrol.ThemeColor
import app.billing.ui.BillingDialogHelper
import ui.BillingReadyCoroutine
import ui.ExitAppCoroutine
import app.billing.ui.HideProgressCoroutine
import ui.LicenseFlowCoroutine
import app.billing.ui.ShowProgressCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import android.os.Process
import android.view.KeyEvent

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.valnono.adbappcontrol.tv.ui.domain.AdbAppManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.valnono.adbappcontrol.tv.R
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment

open class BillingActivity : AppCompatActivity() {

    init {
        // Runs on every construction, but loading an already loaded library again in the same
        // process is ignored.
        System.loadLibrary("tv")
    }

    companion object {

        const val DEFAULT_MODE = 0
    }

    /**
     * While true, back presses are swallowed completely.
     */
    var busy = false
    /**
     * Set by the first back press; the next press finishes the whole task and kills the process.
     */
    var backPressedOnce = false
    val exitSignal = MutableLiveData<Boolean>()
    val keySignal = MutableLiveData<ThemeColor>()
    /**
     * Mode 1 listener; secondaryListener uses DEFAULT_MODE (0) and is the one acCd hands to its
     * view model.
     */
    val primaryListener = BillingDialogHelper(
        this, this,
        1
    )
    val secondaryListener = BillingDialogHelper(
        this, this,
        DEFAULT_MODE
    )

    /**
     * Starts loadServerModel for code in lifecycleScope, so the load is cancelled if the activity
     * is destroyed.
     */
    @Keep
    fun acCd(code: String) {
        val model = BillingViewModel(secondaryListener)
        lifecycleScope.launch { loadServerModel(model, code) }
    }

    /**
     * With busy false, the first press sets backPressedOnce, posts true to exitSignal and starts
     * ExitAppCoroutine; only a second press exits.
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
        exitSignal.postValue(true)
        // Launched in a fresh IO scope, so it is not cancelled with the activity.
        CoroutineScope(Dispatchers.IO).launch(block = ExitAppCoroutine(this, null) as (suspend CoroutineScope.() -> Unit))
    }

    /**
     * Only the four coloured programme keys change keySignal; every key, matched or not, still
     * reaches the superclass.
     */
    final override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        val signal = keySignal
        when (keyCode) {
            KeyEvent.KEYCODE_PROG_RED -> signal.value = ThemeColor.RED
            KeyEvent.KEYCODE_PROG_GREEN -> signal.value = ThemeColor.GREEN
            KeyEvent.KEYCODE_PROG_YELLOW -> signal.value = ThemeColor.YELLOW
            KeyEvent.KEYCODE_PROG_BLUE -> signal.value = ThemeColor.BLUE
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Runs startAuth in the model's own scope rather than the activity's lifecycle scope.
     */
    fun submitUid(uid: String) {
        val model = BillingViewModel(this)
        val starter: suspend CoroutineScope.() -> Unit = { startAuth(uid, model) }
        model.scope.launch(block = starter)
    }

    @Keep
    fun vrpcSe() {

        lifecycleScope.launch(block = ShowProgressCoroutine(this, null) as (suspend CoroutineScope.() -> Unit))

        val manager = AdbAppManager()
        // getprop prints lines like "[ro.build.type]: [user]"; with the brackets stripped this
        // becomes "ro.build.type: user", which splits into one key and one value.
        val propList = manager.runShell("getprop")
            .replace("[", "")
            .replace("]", "")
            .split("\n")

        // Fewer than 10 lines leaves MultiHandler.instance unchanged.
        if (propList.size >= 10) {
            val props = HashMap<String, String>()
            for (s in propList) {
                val parts = s.trim().split(':')
                // Values that contain a colon split into more than two parts and are dropped.
                if (parts.size == 2) {
                    props[parts[0].trim()] = parts[1].trim()
                }
            }
            MultiHandler.instance = MultiHandler(12, props)
        }

        // An already active billing model skips straight to the ready step; otherwise the plugin
        // check chooses between a session callback and the uid check.
        if (BillingViewModel.activeInstance != null) {
            lifecycleScope.launch(block = BillingReadyCoroutine(this, null) as (suspend CoroutineScope.() -> Unit))
        } else {
            val checker = ClientPlugin(this, false)
            if (checker.isAvailable()) {
                val model =
                    BillingViewModel(this, this, StringCipher.decode("YWR iX 3R 2X 3B yb w= ="))
                // model.session must be a BillingSession here for the cast to succeed; the
                // callback built from it is registered on that same session.
                val client = model.session as BillingSession
                val callback = MultiHandler(14, client)
                client.register(callback)
            } else {
                checkStoredUid()
            }
        }
    }

    fun showLicenseFlow() {
        lifecycleScope.launch(block = LicenseFlowCoroutine(this, null) as (suspend CoroutineScope.() -> Unit))
    }

    fun refreshBilling() {
        lifecycleScope.launch(block = HideProgressCoroutine(this, null) as (suspend CoroutineScope.() -> Unit))
    }

    /**
     * Reuses a uid saved under "uid" if there is one; otherwise the licence flow starts.
     */
    fun checkStoredUid() {
        val storedUid = SettingsStore.getSetting("uid")
        if (storedUid != null) {
            submitUid(storedUid)
        } else {
            showLicenseFlow()
        }
    }

    /**
     * Puts the app list in the screen's container in place of the setup wizard or an earlier list
     * (and the screens opened from it). [licensed] opens it with every action unlocked; without a
     * licence the list asks for one before an action runs. Called on the main thread by the
     * licence steps.
     */
    fun showAppList(licensed: Boolean): AppListFragment {
        val fragment = AppListFragment()
        fragment.showIcmNotice = licensed
        val fragmentManager = supportFragmentManager
        // popBackStack cannot run once state is saved, so clearing is skipped then, while the
        // replace still commits with state loss allowed.
        if (!fragmentManager.isStateSaved) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        fragmentManager.beginTransaction()
            .replace(R.id.billing_ui_container, fragment, "xxx")
            .commitAllowingStateLoss()
        return fragment
    }
}
