package com.valnono.adbappcontrol.tv.ui.domain

import android.graphics.drawable.Drawable
import app.appcontrol.PackageRecord
import app.billing.ApplicationType
import app.billing.PackageState
import app.billing.Size
import app.tv.models.LockInfo
import java.util.Date

/** One package of the TV in the app list: its name, type, state for user 0 and label. */
class AppItem(
    @JvmField val packageName: String,
    @JvmField val appType: ApplicationType,
    @JvmField var packageState: PackageState,
) {
    /** The app's label; null until the package manager named it (uninstalled packages keep none). */
    @JvmField var name: String? = null

    /** Marked in selection mode; the bulk actions work on the marked items. */
    @JvmField var selected: Boolean = false

    @JvmField var icon: Drawable? = null

    @JvmField var sizeInfo: Size? = null

    @JvmField var installDate: Date? = null

    @JvmField var updateDate: Date? = null

    /** The second line of the row, also what the list matches the focused row by. */
    @JvmField var detail: String = packageName

    /** Whether uninstalling the app is locked; the detail panel shows it. */
    @JvmField var lockInfo: LockInfo = LockInfo.UNLOCKED

    /**
     * An item for a package known only from its name, type and state (e.g. from "pm list
     * packages"): its package name stands for its label, and its sizes are unknown (0).
     */
    constructor(record: PackageRecord) : this(record.packageName, record.appType, record.packageState) {
        name = record.packageName
        sizeInfo = Size(0L, 0L, 0L)
    }

    fun displayName(): String? = name
}
