/*
 * Three-state status whose declaration order gives ordinals 0, 1 and 2.
 */
package app.billing;

public enum PackageState {
    ENABLED,
    DISABLED,
    UNINSTALLED
}
