package app.appcontrol

import app.control.PackageFilter
import app.control.SortOrder

/** What the app list shows: the search text (lower case), the filter and the sort order. */
class FilterState {
    @JvmField var text: String = ""
    @JvmField var filter: PackageFilter = PackageFilter.ALL
    @JvmField var sortOrder: SortOrder = SortOrder.DATE
}
