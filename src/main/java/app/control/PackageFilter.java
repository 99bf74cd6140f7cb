/*
 * Seven choices for which packages a list shows, from all packages to the selected ones.
 */
package app.control;

public enum PackageFilter {
    ALL,
    ENABLED,
    DISABLED,
    UNINSTALLED,
    USER,
    SYSTEM,
    SELECTED
}
