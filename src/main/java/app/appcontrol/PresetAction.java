/*
 * Chooses which list MainObserver fills: LOAD feeds loadPresets, DELETE feeds deletePresets.
 */
package app.appcontrol;

public enum PresetAction {
    LOAD,
    DELETE,
    ;
}
