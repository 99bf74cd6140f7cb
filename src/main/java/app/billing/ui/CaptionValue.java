/*
 * Holds one non-null caption string as a value object: two instances are equal exactly when their
 * strings are equal, the hash is the string's hash, and toString wraps the text as
 * Caption(value=...).
 */
package app.billing.ui;

import kotlin.jvm.internal.Intrinsics;

public final class CaptionValue {
   public final String value;

   public CaptionValue(String value) {
      // Rejects null here, which lets hashCode call value.hashCode() without a null check.
      Intrinsics.checkNotNullParameter(value, "value");
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = true;
      if(this != other) {
         if(!(other instanceof CaptionValue)) {
            equal = false;
         } else if(!Intrinsics.areEqual(this.value, ((CaptionValue)other).value)) {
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
      StringBuilder builder = new StringBuilder("Caption(value=");
      String value = this.value;
      return builder.append(value).append(")").toString();
   }
}
