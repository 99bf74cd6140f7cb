/*
 * Holds a DeviceInfo and package names; runDecode forwards package and integer arrays to a native
 * decoder that returns strings.
 */
package com.valnono.adbappcontrol.tv.core.ellalio

import app.billing.DeviceInfo

class EllalioManager(val decoder: DeviceInfo, val packageNames: List<String>) {

    companion object {
        @JvmStatic
        fun runDecode(manager: EllalioManager, packages: Array<String>, result: IntArray): Array<String>
        {
            return manager.decodeEllalioResult(packages, result)
        }
    }

    /**
     * Private and native, so runDecode is its only Kotlin caller.
     */
    private external fun decodeEllalioResult(packages: Array<String>, result: IntArray): Array<String>
}
