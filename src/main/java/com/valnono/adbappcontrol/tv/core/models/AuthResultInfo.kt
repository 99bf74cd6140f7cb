/*
 * Holds a device count and a limit, both typed as Number.
 */
package com.valnono.adbappcontrol.tv.core.models

import androidx.annotation.Keep

data class AuthResultInfo (
    @Keep
    var devices: Number,
    @Keep
    var limit: Number
)
