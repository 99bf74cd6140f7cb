// Library code kept out of the build: the Material end-icon delegate and MaterialCalendar lambdas that the minifier merged into FragmentClickListener (its kinds 4, 5, 6 and else), moved here unchanged.
package app.tv.listeners

import android.text.method.PasswordTransformationMethod
import com.google.android.material.datepicker.l
import textfield.ClearTextHandler
import textfield.DropdownIconHandler
import textfield.PasswordToggleHandler

/**
 * The library kinds of FragmentClickListener: 4 ClearTextEndIconDelegate, 5 DropdownMenuEndIconDelegate,
 * 6 PasswordToggleEndIconDelegate, any other MaterialCalendar.toggleVisibleSelector.
 */
internal class FragmentClickListenerLibrary(
    val type: Int,
    val helper: Any
) {
    fun onClick() {
        when (type) {
            4 -> {
                val fragment2 = helper as ClearTextHandler
                val editText = fragment2.editText
                if (editText != null) {
                    editText.text?.clear()
                    fragment2.refreshIconState()
                }
            }

            5 -> (helper as DropdownIconHandler).onIconClicked()
            6 -> {
                val fragment3 = helper as PasswordToggleHandler
                val editText = fragment3.editText ?: return
                // Saved before swapping the transformation method and restored after it, so the
                // cursor stays in place. A negative value means no selection and is skipped.
                val selectionEnd = editText.selectionEnd
                val editText2 = fragment3.editText
                if (editText2 != null && editText2.transformationMethod is PasswordTransformationMethod) {
                    fragment3.editText!!.transformationMethod = null
                } else {
                    fragment3.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                if (selectionEnd >= 0)
                    fragment3.editText!!.setSelection(selectionEnd)
                fragment3.refreshIconState()
            }

            else -> (helper as l).P()
        }
    }
}
