/*
 * Untyped IServerResponse whose fields all default to null; data is Any?, so callers must cast it.
 */
package com.valnono.adbappcontrol.tv.core.models

import androidx.annotation.Keep

data class ServerResponseModel(
    @Keep
    private var error: String? = null,
    @Keep
    override var message: String? = null,
    @Keep
    override var kid: String? = null,
    @Keep
    var data: Any? = null
)
    : IServerResponse
