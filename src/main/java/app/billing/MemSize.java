/*
 * Immutable pair of a total and a used byte count with value equality. Both are int, so each count
 * tops out at Integer.MAX_VALUE.
 */
package app.billing;

public final class MemSize {
    public final int totalBytes;
    public final int usedBytes;

    public MemSize(int totalBytes, int usedBytes) {
        this.totalBytes = totalBytes;
        this.usedBytes = usedBytes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MemSize)) {
            return false;
        }
        MemSize memSize = (MemSize) other;
        return totalBytes == memSize.totalBytes && usedBytes == memSize.usedBytes;
    }

    @Override
    public int hashCode() {
        // Example: total 4 and used 1 give 4 * 31 + 1 = 125.
        return ((Integer.hashCode(totalBytes) * 31) + Integer.hashCode(usedBytes));
    }

    @Override
    public String toString() {
        return "MemSize(totalBytes=" + totalBytes + ", usedBytes=" + usedBytes + ")";
    }
}
