package app.billing.ui

import com.valnono.adbappcontrol.tv.ui.domain.AppItem
import kotlinx.coroutines.delay

suspend fun notifyAppItem() {
    delay(400)
    val onSelected = ResourceLabels.onAppSelected
    // selectedApp must be non-null whenever onSelected is set, or this throws.
    if (onSelected != null) {
        val app: AppItem =
            ResourceLabels.selectedApp!!
        onSelected(app)
    }
}
