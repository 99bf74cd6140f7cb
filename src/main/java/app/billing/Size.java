/*
 * Storage breakdown of apk, data and cache sizes with a precomputed sum. equals and hashCode use
 * only the three parts, since totalSize follows from them.
 */
package app.billing;

public final class Size {
    public final long apkSize;

    public final long dataSize;

    public final long cacheSize;
    public final long totalSize;

    public Size(long apkSize, long dataSize, long cacheSize) {
        this.apkSize = apkSize;
        this.dataSize = dataSize;
        this.cacheSize = cacheSize;
        // Example: 100, 20 and 5 give 125. Long addition wraps silently if the sum exceeds
        // Long.MAX_VALUE.
        totalSize = apkSize + dataSize + cacheSize;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Size)) {
            return false;
        }
        Size size = (Size) other;
        return apkSize == size.apkSize && dataSize == size.dataSize && cacheSize == size.cacheSize;
    }

    @Override
    public int hashCode() {
        return (((Long.hashCode(apkSize) * 31) + Long.hashCode(dataSize)) * 31) + Long.hashCode(cacheSize);
    }

    @Override
    public String toString() {
        return "Size(apkSize=" + apkSize + ", dataSize=" + dataSize + ", cacheSize=" + cacheSize + ")";
    }
}
