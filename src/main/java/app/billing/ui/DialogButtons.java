/*
 * Button sets a dialog can offer, from Ok alone up to Ok, Later and Cancel.
 */
package app.billing.ui;

public enum DialogButtons {
   Ok,
   OkCancel,
   OkNoCancel,
   OkLaterCancel;

   DialogButtons() {
   }
}
