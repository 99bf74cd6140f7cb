/*
 * Carries a required uid plus optional kid and hid strings.
 */
package com.valnono.adbappcontrol.tv.core.models

import androidx.annotation.Keep

data class AuthModel (
    @Keep
    private val uid: String,
    @Keep
    private val kid: String?,
    @Keep
    private val hid: String?)
