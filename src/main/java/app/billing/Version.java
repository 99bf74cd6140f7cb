package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class Version implements Comparable {
    public int major = 0;
    public int minor = 0;
    public int patch = 0;
    public int build = 0;

    /**
     * Reads "major[.minor[.patch[.build]]]", for example "1.12"; null when a part is not a number
     * or there are more than four.
     */
    public static Version parse(String text) {
        // trim drops outer spaces, but a space inside a part, as in "1. 2", makes parseInt fail
        // and gives null. split drops trailing empty parts, so "1.2." parses like "1.2". An empty
        // string gives [""] and therefore null.
        String[] parts = text.trim().split("\\.");
        if (parts.length > 4) {
            return null;
        }
        // Slots with no matching part stay 0.
        int[] numbers = new int[4];
        try {
            for (int i = 0; i < parts.length; i++) {
                numbers[i] = Integer.parseInt(parts[i]);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        Version version = new Version();
        version.major = numbers[0];
        version.minor = numbers[1];
        version.patch = numbers[2];
        version.build = numbers[3];
        return version;
    }

    /**
     * Returns the first nonzero part comparison as 1 or -1. Example: 1.12 against 1.9 ties on
     * major, then 12 > 9 returns 1, so the order is numeric, not textual.
     */
    public final int compareVersions(Version other) {
        Intrinsics.checkNotNullParameter(other, "other");
        int comparison;

        /* O(1)  time */
        comparison = (major == other.major) ? 0 : (major > other.major) ? 1 : -1;
        if (comparison != 0) {
            return comparison;
        }

        comparison = (minor == other.minor) ? 0 : (minor > other.minor) ? 1 : -1;
        if (comparison != 0) {
            return comparison;
        }

        comparison = (patch == other.patch) ? 0 : (patch > other.patch) ? 1 : -1;
        if (comparison != 0) {
            return comparison;
        }

        return (build == other.build) ? 0 : (build > other.build) ? 1 : -1;
    }

    /**
     * @return -1, if {@code other} is greater than this <br>
     *          0, if {@code other} is equal to this    <br>
     *          1, if {@code other} is lesser than this
     */
    @Override
    public final int compareTo(Object other) {
        // Throws ClassCastException when other is not a Version.
        return compareVersions((Version) other);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Version) {
            return compareVersions((Version) obj) == 0;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Equal versions have equal parts, so this agrees with equals. Example: 1.2 gives ((1 * 31
        // + 2) * 31 + 0) * 31 + 0 = 31713.
        int hash = major;
        hash = hash * 31 + minor;
        hash = hash * 31 + patch;
        hash = hash * 31 + build;
        return hash;
    }

    @Override
    public final String toString() {
        String version = major + "." + minor + "." + patch;

        if (build > 0) {
            version += "." + build;
        }

        return version;
    }
}
