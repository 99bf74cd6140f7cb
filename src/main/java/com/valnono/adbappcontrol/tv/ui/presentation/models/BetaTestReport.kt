/*
 * Carries a tester id plus nullable device brand, model, Android version and data, each marked
 * @Keep.
 */
package com.valnono.adbappcontrol.tv.ui.presentation.models

import androidx.annotation.Keep

data class BetaTestReport(
    @Keep
    private val testerId: String,
    @Keep
    private val brand: String?,
    @Keep
    private val model: String?,
    @Keep
    private val androidVersion: String?,
    @Keep
    private val data: String?,
)
