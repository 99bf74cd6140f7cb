/*
 * Turns a dialog button or list-item click into a result chosen by kind. Kinds 0 to 6 build a
 * MessageBoxResult with a fixed ResultType, store it in the ConfirmDialog's result field and pass
 * dialog.getResult() to the dialog's callback if one is set; kind 6 also records the clicked
 * index. Any other kind copies the picked entry from the view model's command history into the
 * fragment's command input and gives that input the focus back.
 */
package app.billing.ui;

import android.content.DialogInterface;

import app.tv.listeners.ConsoleFragment;
import app.appcontrol.ConsoleViewModel;
import com.valnono.adbappcontrol.tv.ui.binding.FragmentConnectDeviceBinding;
import app.dialog.ConfirmDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves several dialogs. For kinds 0 to 6, state must be a ConfirmDialog; for
 * any other kind it must be a ConsoleFragment.
 */
public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
   // Selects which dialog and button this listener serves.
   public final int kind;
   /**
    * Either a ConfirmDialog or a ConsoleFragment, depending on kind; the casts in onClick throw
    * ClassCastException if the two disagree.
    */
   public final Object state;

   public DialogButtonClickListener(int kind, Object state) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      // Kind to result: 0, 2, 4 and 5 give NEGATIVE, 1 gives NEUTRAL, 3 gives POSITIVE, 6 gives
      // POSITIVE plus the clicked index, and any other value takes the console branch.
      if(this.kind != 0) {
         if(this.kind != 1) {
            if(this.kind != 2) {
               if(this.kind != 3) {
                  if(this.kind != 4) {
                     if(this.kind != 5) {
                        if(this.kind != 6) {
                           ConsoleFragment fragment = (ConsoleFragment)this.state;
                           FragmentConnectDeviceBinding binding = fragment.binding;
                           // An unset binding or view model throws before setText runs, so the
                           // input is never half updated.
                           if(binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }

                           ConsoleViewModel viewModel = fragment.viewModel;
                           if(viewModel == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                              throw null;
                           }

                           // which must be a valid index into getHistoryCommands(); otherwise
                           // List.get throws.
                           CharSequence selectedName = (CharSequence)viewModel.getHistoryCommands().get(which);
                           binding.commandInput.setText(selectedName);
                           // fragment.binding is read again after setText; the posted task
                           // captures this second instance, not the one checked above.
                           FragmentConnectDeviceBinding currentBinding = fragment.binding;
                           if(currentBinding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }

                           // Posted, so it runs on the view's queue after this click handler
                           // returns: the field takes the focus back from the closing dialog, with
                           // the caret after the picked text.
                           currentBinding.commandInput.post(() -> {
                              currentBinding.commandInput.requestFocus();
                              currentBinding.commandInput.setSelection(currentBinding.commandInput.length());
                           });
                        } else {
                           // The new result is assigned first and the index is then set through
                           // getResult(). Example: tapping the third list item gives which = 2; a
                           // button press gives a negative DialogInterface button constant
                           // instead.
                           MessageBoxResult result = new MessageBoxResult(ResultType.POSITIVE);
                           ConfirmDialog dialog = (ConfirmDialog)this.state;
                           dialog.result = result;
                           dialog.getResult().selectedIndex = which;
                           // With no callback set, the result is only stored on the dialog.
                           Function1 callback = dialog.callback;
                           if(callback != null) {
                              callback.invoke(dialog.getResult());
                           }
                        }
                     } else {
                        // Kinds 5, 4, 2 and 0 all do the same: record NEGATIVE and notify the
                        // callback.
                        MessageBoxResult result = new MessageBoxResult(ResultType.NEGATIVE);
                        ConfirmDialog dialog = (ConfirmDialog)this.state;
                        dialog.result = result;
                        Function1 callback = dialog.callback;
                        if(callback != null) {
                           callback.invoke(dialog.getResult());
                        }
                     }
                  } else {
                     MessageBoxResult result = new MessageBoxResult(ResultType.NEGATIVE);
                     ConfirmDialog dialog = (ConfirmDialog)this.state;
                     dialog.result = result;
                     Function1 callback = dialog.callback;
                     if(callback != null) {
                        callback.invoke(dialog.getResult());
                     }
                  }
               } else {
                  // Kind 3 gives POSITIVE without an index, so selectedIndex stays at its initial
                  // -1.
                  MessageBoxResult result = new MessageBoxResult(ResultType.POSITIVE);
                  ConfirmDialog dialog = (ConfirmDialog)this.state;
                  dialog.result = result;
                  Function1 callback = dialog.callback;
                  if(callback != null) {
                     callback.invoke(dialog.getResult());
                  }
               }
            } else {
               MessageBoxResult result = new MessageBoxResult(ResultType.NEGATIVE);
               ConfirmDialog dialog = (ConfirmDialog)this.state;
               dialog.result = result;
               Function1 callback = dialog.callback;
               if(callback != null) {
                  callback.invoke(dialog.getResult());
               }
            }
         } else {
            // Kind 1 is the one kind that reports NEUTRAL.
            MessageBoxResult result = new MessageBoxResult(ResultType.NEUTRAL);
            ConfirmDialog dialog = (ConfirmDialog)this.state;
            dialog.result = result;
            Function1 callback = dialog.callback;
            if(callback != null) {
               callback.invoke(dialog.getResult());
            }
         }
      } else {
         MessageBoxResult result = new MessageBoxResult(ResultType.NEGATIVE);
         ConfirmDialog dialog = (ConfirmDialog)this.state;
         dialog.result = result;
         Function1 callback = dialog.callback;
         if(callback != null) {
            callback.invoke(dialog.getResult());
         }
      }
   }
}
