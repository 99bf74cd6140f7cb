/*
 * Wraps a single mutable boolean status in a data class.
 */
package com.valnono.adbappcontrol.tv.core.models

import androidx.annotation.Keep

data class GPInfo (
    @Keep
    var status: Boolean
)
