/*
 * Carries one local IP string, and @Keep keeps its field from being stripped.
 */
package com.valnono.adbappcontrol.tv.core.uploader

import androidx.annotation.Keep

data class InitInstallModel(
    @field:Keep
    val localIp: String,
)
