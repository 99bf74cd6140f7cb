/*
 * Two-value classification whose declaration order gives SYSTEM ordinal 0 and USER ordinal 1.
 */
package app.billing;

public enum ApplicationType {
    SYSTEM,
    USER
}
