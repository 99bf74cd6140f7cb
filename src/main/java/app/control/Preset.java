/*
 * Named, dated package list whose equality covers all three fields.
 */
package app.control;

import java.util.ArrayList;

public final class Preset {
    public final String date;
    public final String name;
    public final ArrayList packageList;

    /**
     * The list reference is kept as given, so later changes to it also change equals and hashCode.
     */
    public Preset(String name, String date, ArrayList packageList) {
        this.name = name;
        this.date = date;
        this.packageList = packageList;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Preset)) {
            return false;
        }
        Preset preset = (Preset) other;
        return this.name.equals(preset.name) && this.date.equals(preset.date) && this.packageList.equals(preset.packageList);
    }

    public final int hashCode() {
        // Computed as (name·31 + date)·31 + list, matching equals. For example, hashes 1, 2 and 3
        // give (31+2)·31+3 = 1026.
        return this.packageList.hashCode() + ((this.date.hashCode() + (this.name.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "Preset(name=" + this.name + ", date=" + this.date + ", packageList=" + this.packageList + ")";
    }
}
