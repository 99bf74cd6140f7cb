package app.appcontrol

import app.billing.ApplicationType
import app.billing.PackageState

/** A package known by name, type and state only, e.g. one that "pm list packages -u" lists. */
class PackageRecord(
    @JvmField val packageName: String,
    @JvmField val appType: ApplicationType,
    @JvmField val packageState: PackageState,
)
