/*
 * Three sort keys for an app list: name, date and size.
 */
package app.control;

public enum SortOrder {
    NAME,
    DATE,
    SIZE
}
