package com.valnono.adbappcontrol.tv.ui.domain

/**
 * Turns a new screen size into a density by adding width and height; for example, a 1920x1080
 * default gives 3000, and native code compares it with the new sum.
 */
class DpiCalc(
    val defaultX: Int,
    val defaultY: Int,
    val defaultDpi: Int,
) {

    companion object {
        var calibrated: Boolean = false
    }

    private external fun calculateDpi(oldVal: Int, newVal: Int, defaultDpi: Int): Int

    fun computeDpi(newX: Int, newY: Int): Int {
        return calculateDpi(defaultX + defaultY, newX + newY, defaultDpi)
    }
}
