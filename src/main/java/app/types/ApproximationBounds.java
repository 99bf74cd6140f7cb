/*
 * Immutable pair of lower and upper bound objects, where either may be null. equals compares both
 * through Checks.areEqual. hashCode counts a null as 0, so bounds (a, b) hash as hash(a) * 31 +
 * hash(b).
 */
package app.types;

import runtime.Checks;

public final class ApproximationBounds {
    public final Object lower;
    public final Object upper;

    public ApproximationBounds(Object lower, Object upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApproximationBounds)) {
            return false;
        }
        ApproximationBounds approximationBounds = (ApproximationBounds) obj;
        return Checks.areEqual(this.lower, approximationBounds.lower) && Checks.areEqual(this.upper, approximationBounds.upper);
    }

    @Override
    public final int hashCode() {
        Object obj = this.lower;
        int i = 0;
        // Example: a null lower and an upper hashing to 7 give 0 * 31 + 7 = 7.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.upper;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "ApproximationBounds(lower=" + this.lower + ", upper=" + this.upper + ")";
    }
}
