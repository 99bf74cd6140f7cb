package com.valnono.adbappcontrol.tv.ui.domain

import app.billing.ApplicationType
import app.billing.PackageState

/** One package of the TV in the app list: its name, type, state for user 0 and label. */
class AppItem(
    val packageName: String,
    val appType: ApplicationType,
    var packageState: PackageState,
) {
    var name: String? = null

    fun displayName(): String? = name
}
