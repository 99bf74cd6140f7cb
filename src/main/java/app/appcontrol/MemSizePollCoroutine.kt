package app.appcontrol

import kotlinx.coroutines.delay

internal suspend fun AppListViewModel.memSizePollCoroutine() {
    var stats = DeviceUtils.readMemSize()

    // Give the device one more second before reading again
    if (stats.usedBytes == 0) {
        delay(1000)
        stats = DeviceUtils.readMemSize()
    }
    // Publishes the second reading even if it is still zero.
    memSizeData.value = stats
}
