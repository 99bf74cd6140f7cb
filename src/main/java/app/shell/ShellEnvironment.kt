package app.shell

import shell.ShellAccess

/** Gets the TV's shell ready before a run of commands. */
object ShellEnvironment {
    /** Connects to the TV's adbd (making the app's ADB key pair on first use). */
    @JvmStatic
    fun prepare() {
        ShellAccess.isAvailable()
    }
}
