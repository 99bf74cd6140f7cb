/*
 * Value object for device data in which only sdk differs between instances. The manufacturer
 * always comes from Build.MANUFACTURER, and the model is the same fixed string in the constructor,
 * equals, hashCode and toString. Within one process, equality and hash therefore depend on sdk
 * alone.
 */
package app.billing;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfo {
    public final int sdk;

    public DeviceInfo(int sdk) {
        // These non-null checks run on the constant values, not on arguments; the constructor
        // stores only sdk.
        Intrinsics.checkNotNullParameter(Build.MANUFACTURER, "deviceManufacturer");
        Intrinsics.checkNotNullParameter("Pixel 4", "deviceModel");
        this.sdk = sdk;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo deviceInfo = (DeviceInfo) other;
        String manufacturer = Build.MANUFACTURER;
        // Both name comparisons compare a value with itself, so the result is decided by sdk.
        return Intrinsics.areEqual(manufacturer, manufacturer) && Intrinsics.areEqual("Pixel 4", "Pixel 4") && this.sdk == deviceInfo.sdk;
    }

    @Override
    public int hashCode() {
        return (((Build.MANUFACTURER.hashCode() * 31) + "Pixel 4".hashCode()) * 31) + Integer.hashCode(this.sdk);
    }

    @Override
    public String toString() {
        return "DeviceInfo(deviceManufacturer=" + Build.MANUFACTURER + ", deviceModel=Pixel 4, sdk=" + this.sdk + ")";
    }
}
