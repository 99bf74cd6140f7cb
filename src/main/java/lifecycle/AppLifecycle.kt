package lifecycle

import app.control.SettingsStore

/** Hooks for the main screen's lifecycle. */
object AppLifecycle {
    /**
     * The main screen left the foreground. A TV may end the app's process at any time from now
     * on, so settings still waiting to be written (apply()) are written out now.
     */
    @JvmStatic
    fun onStop() {
        SettingsStore.prefs.edit().commit()
    }
}
