/*
 * Bundles a token, product id, serial hash and device model as private, non-null strings.
 */
package com.valnono.adbappcontrol.tv.core.models

import androidx.annotation.Keep

data class GplayPreActModel (
    @Keep
    private val token: String,
    @Keep
    private val productId: String,
    @Keep
    private val deviceSerialHash: String,
    @Keep
    private val deviceModel: String)
