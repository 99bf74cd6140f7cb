/*
 * Shared contract for server replies, exposing nullable message and kid getters.
 */
package com.valnono.adbappcontrol.tv.core.models

import androidx.annotation.Keep

interface IServerResponse
{
    @get:Keep
    val message: String?

    @get:Keep
    val kid: String?
}
