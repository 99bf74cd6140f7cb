package com.valnono.adbappcontrol.tv.core.models

import androidx.annotation.Keep

/**
 * port is typed as Number.
 */
data class UploaderSettings (
    @Keep
    var code: String,
    @Keep

    var qrUrl: String,
    @Keep

    var guid: String,
    @Keep

    var port: Number,
)
