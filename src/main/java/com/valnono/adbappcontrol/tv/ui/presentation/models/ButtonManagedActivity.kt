/*
 * Base activity that makes exit a two-press back gesture and turns the TV colour keys into
 * ThemeColor values on observable LiveData. The first back press shows a toast, posts true to
 * loadingState and opens a two-second window. A second press inside that window finishes the task
 * affinity and kills the process. Both handlers are final, so subclasses cannot override them.
 */
package com.valnono.adbappcontrol.tv.ui.presentation.models

import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.valnono.adbappcontrol.tv.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.appcontrol.ThemeColor

open class ButtonManagedActivity : AppCompatActivity(){

    /**
     * Set by the first back press and cleared again 2000 ms later.
     */
    var backPressedOnce = false
    var shuttingDown = false

    // The native library is set up before the live data holders are created
    init{
        initLib()
    }

    val loadingState = MutableLiveData<Any>()
    val keyColorEvents = MutableLiveData<ThemeColor>()

    fun stopLoading(){
        lifecycleScope.launch{
            val loading = findViewById<LinearLayout>(R.id.ll_main_loading)
            loading.visibility = View.GONE
        }
    }

    final override fun onBackPressed() {
        if (shuttingDown) return

        if (backPressedOnce) {
            finishAffinity()
            android.os.Process.killProcess(android.os.Process.myPid())
        } else {
            Toast.makeText(this, resources.getString(R.string.press_back_to_exit), Toast.LENGTH_SHORT).show()
            backPressedOnce = true

            loadingState.value = true

            // This scope is not tied to the lifecycle, so the reset still runs after the activity
            // is destroyed.
            CoroutineScope(Dispatchers.Main).launch {
                delay(2000)
                backPressedOnce = false
            }
        }
    }

    /**
     * Implemented in native code, so the library must already be loaded when init calls it.
     */
    external fun initLib()

    final override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_PROG_RED -> { this.keyColorEvents.value = ThemeColor.RED }
            KeyEvent.KEYCODE_PROG_GREEN -> { this.keyColorEvents.value = ThemeColor.GREEN }
            KeyEvent.KEYCODE_PROG_YELLOW -> { this.keyColorEvents.value = ThemeColor.YELLOW }
            KeyEvent.KEYCODE_PROG_BLUE -> { this.keyColorEvents.value = ThemeColor.BLUE }
        }
        // Colour keys are only published here, never consumed, so the default key handling still
        // runs.
        return super.onKeyUp(keyCode, event) // you still need to call super
    }
}
