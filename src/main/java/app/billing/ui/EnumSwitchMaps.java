/*
 * Builds one int table per enum once, at class load. Each table is indexed by ordinal and holds a
 * 1-based case number. Each table is sized by the enum's values().length, so any slot left
 * unwritten reads 0. Of these tables, only the ThemeColor one is stored in a field.
 */
package app.billing.ui;

import app.billing.ApplicationType;
import app.billing.PackageState;
import app.appcontrol.ThemeColor;
import app.control.PackageFilter;
import app.control.SortOrder;

// Ordinal lookup tables for switches over enums
public abstract class EnumSwitchMaps {
    /**
     * Maps ThemeColor ordinals 0 to 3 to case numbers 1 to 4; other ordinals hold 0.
     */
    public static final int[] $SwitchMap$app$appcontrol$ThemeColor;

    static {
        // Every index written below must be smaller than PackageFilter's constant count. An
        // out-of-range index throws ArrayIndexOutOfBoundsException, which the NoSuchFieldError
        // handlers do not catch, so class loading would fail.
        int[] filterMap = new int[PackageFilter.values().length];
        try {
            filterMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            filterMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            filterMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            filterMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        // Ordinals 4 and 5 are filled crosswise: ordinal 5 gets 5 and ordinal 4 gets 6, so a
        // switch reading this table sends ordinal 4 to case 6.
        try {
            filterMap[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            filterMap[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            filterMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        int[] sortOrderMap = new int[SortOrder.values().length];
        try {
            sortOrderMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sortOrderMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sortOrderMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] typeMap = new int[ApplicationType.values().length];
        try {
            typeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] stateMap = new int[PackageState.values().length];
        try {
            stateMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] themeColorMap = new int[ThemeColor.values().length];
        try {
            themeColorMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            themeColorMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            themeColorMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            themeColorMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$appcontrol$ThemeColor = themeColorMap;
    }
}
