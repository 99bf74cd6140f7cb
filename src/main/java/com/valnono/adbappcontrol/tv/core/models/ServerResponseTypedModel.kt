/*
 * Generic form of ServerResponseModel with the same null defaults, but data is T?, so no cast is
 * needed.
 */
package com.valnono.adbappcontrol.tv.core.models

import androidx.annotation.Keep

data class ServerResponseTypedModel<T>(
    @Keep
    private var error: String? = null,
    @Keep
    override var message: String? = null,
    @Keep
    override var kid: String? = null,
    @Keep
    var data: T? = null) : IServerResponse
