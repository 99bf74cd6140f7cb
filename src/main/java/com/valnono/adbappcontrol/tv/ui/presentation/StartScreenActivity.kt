/*
 * Entry activity. Its companion initialiser loads the native "tv" library, and onCreate chooses
 * the night mode from stored settings, shows the start layout, launches MainActivity and finishes
 * itself. The night mode is set before super.onCreate so it takes effect while this activity is
 * created.
 */
package com.valnono.adbappcontrol.tv.ui.presentation

import app.control.SettingsStore
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.valnono.adbappcontrol.tv.R
import app.control.AppGlobals

class StartScreenActivity : AppCompatActivity() {

    companion object {
        init {
            // Runs once, when the class is loaded, so the external functions declared in other
            // classes can bind after that.
            System.loadLibrary("tv")
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        AppGlobals.application = application

        val isDarkTheme = SettingsStore.getSetting("darkTheme") == "enabled"

        val uid = SettingsStore.getSetting("uid")
        val hasUid = uid != null

        // Dark mode needs both settings; for example, "darkTheme" set to "enabled" with no "uid"
        // stored still gives light mode.
        if (isDarkTheme && hasUid) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_screen_aurora)
        startActivity(
            Intent(this, MainActivity::class.java),
        )
        // Finishing removes this screen from the back stack, so pressing back from MainActivity
        // does not return to it.
        finish()
    }
}
