/*
 * Declares three profile levels whose ordinals 0 to 2 follow this order.
 */
package app.billing.ui;

public enum ProfileLevel {
    BASIC,
    EXPERT,
    SMART;
}
