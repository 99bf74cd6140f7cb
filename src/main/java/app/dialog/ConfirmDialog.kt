package app.dialog

import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import app.billing.ui.DialogButtonClickListener
import app.billing.ui.DialogButtons
import app.billing.ui.FocusDialogCoroutine
import app.billing.ui.MessageBoxResult
import app.billing.ui.ResultType
import app.billing.ui.ShowDialogCoroutine
import app.control.AppGlobals
import com.valnono.adbappcontrol.tv.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's message box: an AlertDialog on the main window with the buttons [buttons] names. The
 * button pressed (or the list item or typed text) is stored in [result] and handed to [callback].
 */
class ConfirmDialog(
    title: String,
    message: String,
    buttons: DialogButtons,
    listener: ((MessageBoxResult) -> Any?)?,
) {
    @JvmField var title: String = title
    @JvmField var message: String = message
    @JvmField var buttons: DialogButtons = buttons
    @JvmField var callback: ((MessageBoxResult) -> Any?)? = listener
    @JvmField var result: MessageBoxResult = MessageBoxResult(ResultType.NEGATIVE)
    /** The text an input dialog opens with. */
    @JvmField var defaultValue: String? = null
    @JvmField val builder: AlertDialog.Builder =
        AlertDialog.Builder(ContextThemeWrapper(AppGlobals.window!!.context, R.style.CustomAlertDialogStyle))

    constructor(title: String, message: String) : this(title, message, DialogButtons.Ok, null)

    constructor(message: String) : this("", message)

    fun getResult(): MessageBoxResult = result

    /** The result of an input dialog; its text is what was typed. */
    fun getInput(): MessageBoxResult = result

    fun show() {
        builder.setTitle(title).setMessage(message).setCancelable(false)
        builder.setPositiveButton(R.string.dialog_ok, DialogButtonClickListener(3, this))
        when (buttons) {
            DialogButtons.Ok -> {}
            DialogButtons.OkCancel -> builder.setNegativeButton(R.string.dialog_cancel, DialogButtonClickListener(0, this))
            DialogButtons.OkNoCancel -> {
                builder.setNegativeButton(R.string.dialog_no, DialogButtonClickListener(2, this))
                builder.setNeutralButton(R.string.dialog_cancel, DialogButtonClickListener(1, this))
            }
            DialogButtons.OkLaterCancel -> {
                builder.setNeutralButton(R.string.dialog_later, DialogButtonClickListener(1, this))
                builder.setNegativeButton(R.string.dialog_cancel, DialogButtonClickListener(5, this))
            }
        }
        CoroutineScope(Dispatchers.Main).launch(block = ShowDialogCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Shows [items] to pick from; the picked index is the result's selectedIndex. */
    fun showList(items: List<String>) {
        builder.setTitle(title.ifEmpty { message }).setCancelable(false)
        builder.setItems(items.toTypedArray(), DialogButtonClickListener(6, this))
        builder.setNegativeButton(R.string.dialog_cancel, DialogButtonClickListener(0, this))
        CoroutineScope(Dispatchers.Main).launch(block = FocusDialogCoroutine(items, this, null) as suspend CoroutineScope.() -> Unit)
    }
}
