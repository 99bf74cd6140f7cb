/*
 * Pairs a menu name with a DpiSettingsFragment screen, using value equality over both fields. Two
 * instances are equal when their names and their screens are equal, and hashCode and toString are
 * built from the same two fields.
 */
package app.billing.ui;

import app.tv.listeners.DpiSettingsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class QuickSet
{
    public final String menuName;

    public final DpiSettingsFragment screen;

    public QuickSet(String menuName, DpiSettingsFragment screen)
    {
        // Only screen is checked for null, yet hashCode calls menuName.hashCode(), so a null name
        // throws NullPointerException there (for example when used as a HashMap key); equals and
        // toString accept it.
        Intrinsics.checkNotNullParameter(screen, "screen");
        this.menuName = menuName;
        this.screen = screen;
    }

    public final boolean equals(Object other)
    {
        if(this == other)
        {
            return true;
        }
        if(!(other instanceof QuickSet))
        {
            return false;
        }
        QuickSet quickSet = (QuickSet) other;
        if(!Intrinsics.areEqual(menuName, quickSet.menuName))
        {
            return false;
        }
        // Screens are compared with the fragment's own equals.
        if(!Intrinsics.areEqual(this.screen, quickSet.screen))
        {
            return false;
        }
        else
        {
            return true;
        }

    }

    public final int hashCode()
    {
        // Name hash times 31 plus screen hash, which matches the fields equals compares.
        int result = menuName.hashCode() * 31;
        return screen.hashCode() + result;
    }

    public final String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("QuickSet(menuName=");
        sb.append(menuName);
        sb.append(", screen=");
        sb.append(screen);
        sb.append(")");
        return sb.toString();
    }
}
