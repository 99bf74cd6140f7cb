/*
 * Handles the confirming click of a dialog with a text field: it stores a POSITIVE
 * MessageBoxResult on the ConfirmDialog, copies the field's current text into it, and hands it to
 * the callback if one is set.
 */
package app.billing.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import app.dialog.ConfirmDialog;
import kotlin.jvm.functions.Function1;

public final class EditTextDialogClickListener implements DialogInterface.OnClickListener {
   public final ConfirmDialog dialog;
   public final EditText editText;

   public EditTextDialogClickListener(ConfirmDialog dialog, EditText editText) {
      this.dialog = dialog;
      this.editText = editText;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      // which is not read, so every button given this listener reports POSITIVE.
      MessageBoxResult result = new MessageBoxResult(ResultType.POSITIVE);
      ConfirmDialog dialog = this.dialog;
      dialog.result = result;
      dialog.getResult().text = this.editText.getText().toString();
      Function1 callback = dialog.callback;
      if(callback != null) {
         callback.invoke(dialog.getResult());
      }
   }
}
