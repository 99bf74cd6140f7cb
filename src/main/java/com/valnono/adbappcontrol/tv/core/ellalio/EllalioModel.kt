package com.valnono.adbappcontrol.tv.core.ellalio

import android.os.Build
import androidx.annotation.Keep

data class EllalioModel private constructor
(
    @Keep
    private val Man: String,
    @Keep
    private val Mod: String,
    @Keep
    private val Sdk: Int,
    @Keep
    private val Lvl: Int,
    @Keep
    private val Data: String)
{
    // The manufacturer comes from the device, the model is always reported as "Pixel 4"
    constructor(Data: String, Sdk: Int, Lvl: Int) : this(Build.MANUFACTURER, "Pixel 4", Sdk, Lvl, Data)
}
