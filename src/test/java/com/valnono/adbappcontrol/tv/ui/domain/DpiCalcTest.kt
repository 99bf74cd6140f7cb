package com.valnono.adbappcontrol.tv.ui.domain

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DpiCalcTest {
    @Test
    fun scalesTheDpiBySizeThroughTheNativeLibrary() {
        System.loadLibrary("tv")
        val calc = DpiCalc(1920, 1080, 320)
        assertEquals(160, calc.computeDpi(960, 540))
        assertEquals(213, calc.computeDpi(1280, 720))
    }
}
