/*
 * Carries which kind of answer a dialog gave, plus the picked list index and the entered text
 * where they apply.
 */
package app.billing.ui;

public final class MessageBoxResult {
   public final ResultType result;
   public int selectedIndex;
   public String text;

   public MessageBoxResult(ResultType result) {
      this.result = result;
      // -1 stands for no picked item until a list click sets it; text starts as null.
      this.selectedIndex = -1;
   }

   /**
    * Equality and hash use result alone, so two results that differ only in index or text compare
    * equal.
    */
   @Override
   public final boolean equals(Object other) {
      boolean equal = true;
      if(this != other) {
         if(!(other instanceof MessageBoxResult)) {
            equal = false;
         } else if(this.result != ((MessageBoxResult)other).result) {
            equal = false;
         }
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return this.result.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("MessageBoxResult(result=");
      ResultType result = this.result;
      return builder.append(result).append(")").toString();
   }
}
