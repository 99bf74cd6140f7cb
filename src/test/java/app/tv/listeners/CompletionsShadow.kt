package app.tv.listeners

import android.view.View
import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.InputMethodManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInputMethodManager

/** The host's input method: Robolectric's, keeping the suggestions an app hands it to show. */
@Implements(InputMethodManager::class)
class CompletionsShadow : ShadowInputMethodManager() {
    @Implementation
    override fun displayCompletions(view: View, completions: Array<CompletionInfo>?) {
        shown = completions?.map { it.text.toString() } ?: emptyList()
    }

    companion object {
        /** The texts of the suggestions last shown. */
        @JvmStatic
        var shown: List<String> = emptyList()
    }
}
