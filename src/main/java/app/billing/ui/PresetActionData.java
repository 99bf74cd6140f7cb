/*
 * Pairs a non-null preset name with a PresetAction as a value object, with equality, hash and
 * string form built from both fields.
 */
package app.billing.ui;

import app.appcontrol.PresetAction;
import kotlin.jvm.internal.Intrinsics;

public final class PresetActionData {
   public final String presetName;
   public final PresetAction action;

   public PresetActionData(String presetName, PresetAction action) {
      // Only the name is null-checked; action is stored as given.
      Intrinsics.checkNotNullParameter(presetName, "presetName");
      this.presetName = presetName;
      this.action = action;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = true;
      if(this != other) {
         if(!(other instanceof PresetActionData)) {
            equal = false;
         } else {
            String ownName = this.presetName;
            String otherName = ((PresetActionData)other).presetName;
            if(!Intrinsics.areEqual(ownName, otherName)) {
               equal = false;
            } else if(this.action != ((PresetActionData)other).action) {
               equal = false;
            }
         }
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      // Example: a name hash of 10 and an action hash of 3 give 10 * 31 + 3 = 313; int overflow
      // wraps around without error.
      return this.action.hashCode() + this.presetName.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("PresetActionData(presetName=");
      String presetName = this.presetName;
      StringBuilder withName = builder.append(presetName).append(", action=");
      PresetAction action = this.action;
      return withName.append(action).append(")").toString();
   }
}
