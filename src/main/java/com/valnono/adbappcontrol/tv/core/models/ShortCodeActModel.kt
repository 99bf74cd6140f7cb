/*
 * Holds a serial hash and device model, plus an optional hid.
 */
package com.valnono.adbappcontrol.tv.core.models

import androidx.annotation.Keep

data class ShortCodeActModel (
    @Keep
    private val serialHash: String,
    @Keep
    private val deviceModel: String,
    @Keep
    private val hid: String?)
