/*
 * Four colour constants whose ordinals run from 0 for RED to 3 for BLUE in declaration order.
 */
package app.appcontrol;

public enum ThemeColor {
    RED,
    GREEN,
    YELLOW,
    BLUE,
    ;
}
