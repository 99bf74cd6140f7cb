/*
 * Mutable pair of a package name and an enabled flag.
 */
package app.control;

public final class PackageSelection {
    public boolean enabled;
    public String name;
}
