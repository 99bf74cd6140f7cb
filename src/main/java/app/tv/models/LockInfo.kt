package app.tv.models

/** Whether an app's uninstall is locked, and by whom; the app detail panel shows it with a colour. */
enum class LockInfo {
    UNLOCKED,
    SELF_LOCKED,
    REMOTE_LOCKED,
}
