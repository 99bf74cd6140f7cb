/*
 * Hides the loading overlay, starts the auth flow once by setting authStarted before initAuthFlow,
 * then hides the soft keyboard.
 */
package app.tv.listeners

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.ui.actions.LoadingOverlayHider
import com.valnono.adbappcontrol.tv.ui.presentation.MainActivity

suspend fun MainActivity.hideKeyboard() {

    LoadingOverlayHider.hideLoadingOverlay(binding)

    if (!authStarted) {

        authStarted = true

        initAuthFlow()
    }

    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE)
        as InputMethodManager

    // With no focused view the token passed on is null.
    val windowToken = getCurrentFocus()?.getWindowToken()

    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}
