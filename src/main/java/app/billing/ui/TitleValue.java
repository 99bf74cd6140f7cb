/*
 * Holds one title string as a value object: equal when the strings are equal, hashed by the
 * string, printed as Title(value=...).
 */
package app.billing.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TitleValue {
   public final String value;

   public TitleValue(String value) {
      // No null check is made: a null value makes hashCode throw NullPointerException, while
      // equals and toString still work.
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = true;
      if(this != other) {
         if(!(other instanceof TitleValue)) {
            equal = false;
         } else if(!Intrinsics.areEqual(this.value, ((TitleValue)other).value)) {
            equal = false;
         }
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Title(value=");
      String value = this.value;
      return builder.append(value).append(")").toString();
   }
}
