/*
 * Pairs a private result string with a public, mutable list of integers.
 */
package com.valnono.adbappcontrol.tv.core.ellalio

import androidx.annotation.Keep

data class EllalioResultModel
(
    @Keep
    private var result: String,

    @Keep
    var list: List<Int>
)
