package app.billing.ui

import com.valnono.adbappcontrol.tv.ui.domain.AppItem
import kotlinx.coroutines.delay

suspend fun notifyAppItem() {
    delay(400)
    val dispatcher = ResourceLabels.scope
    // selectedApp must be non-null whenever dispatcher is set, or this throws.
    if (dispatcher != null) {
        val app: AppItem =
            ResourceLabels.selectedApp!!
        dispatcher(app)
    }
}
