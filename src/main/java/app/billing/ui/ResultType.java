/*
 * The three answers a dialog can report: positive, negative or neutral.
 */
package app.billing.ui;

public enum ResultType {
   POSITIVE,
   NEGATIVE,
   NEUTRAL;

   ResultType() {
   }
}
