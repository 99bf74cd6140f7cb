package app.billing;

import android.os.Build;

import runtime.Checks;

/**
 * Manufacturer comes from Build and the model is fixed. Within one process, only sdk distinguishes
 * two instances in equals and hashCode.
 */
public final class DeviceInfo {
    public final int sdk;

    public DeviceInfo(int sdk) {
        Checks.checkParameterNotNull(Build.MANUFACTURER, "deviceManufacturer");
        Checks.checkParameterNotNull("Pixel 4", "deviceModel");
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
        return Checks.areEqual(manufacturer, manufacturer) && Checks.areEqual("Pixel 4", "Pixel 4") && this.sdk == deviceInfo.sdk;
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
