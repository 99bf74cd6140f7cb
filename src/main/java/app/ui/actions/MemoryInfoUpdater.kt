/*
 * Shows memory usage as a "used/total GB" text in the app list binding held by the handler, after
 * a one-second delay.
 */
package app.ui.actions

import android.view.View
import app.billing.MemSize
import app.client.plugins.MultiHandler
import com.valnono.adbappcontrol.tv.ui.binding.AppListBinding
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.delay

/** Updates the memory information display in the app list fragment */
class MemoryInfoUpdater(
    private val memoryHolder: MultiHandler,
    private val memoryInfo: MemSize
) {
    suspend fun update() {
        delay(1000L)

        // The cast throws if the handler's target is not an AppListBinding.
        val memoryBinding = memoryHolder.target as AppListBinding

        memoryBinding.memoryContainer.visibility = View.VISIBLE
        memoryBinding.versionText.text =
            "${
                BigDecimal(
                    memoryInfo.usedBytes.toDouble() / 1024.0 / 1024.0
                ).setScale(2, RoundingMode.HALF_EVEN).toDouble()
            }/${
                BigDecimal(
                    memoryInfo.totalBytes.toDouble() / 1024.0 / 1024.0
                ).setScale(2, RoundingMode.HALF_EVEN).toDouble()
            } GB"
    }
}
