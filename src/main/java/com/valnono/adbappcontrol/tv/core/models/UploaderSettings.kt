package com.valnono.adbappcontrol.tv.core.models

import androidx.annotation.Keep

/**
 * port is private, unlike the other fields, and is typed as Number.
 */
data class UploaderSettings (
    @Keep
    var code: String,
    @Keep

    var qrUrl: String,
    @Keep

    var guid: String,
    @Keep

    private var port: Number,
)
