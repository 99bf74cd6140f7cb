/*
 * One click listener class serves several screens: type picks the branch, and helper is cast to
 * the class that branch expects. A helper of another class throws ClassCastException, and any
 * other type value does nothing. Type 0 applies the chosen security level, 1 launches a coroutine
 * in a wrapped fragment, 2 saves a package selection's name and enabled flag, and 3 goes back.
 */
package app.tv.listeners

import android.view.View
import androidx.fragment.app.Fragment
import web.RouteAction
import com.valnono.adbappcontrol.tv.R
import app.control.AppGlobals
import kotlinx.coroutines.launch
import app.billing.ui.DialogButtons
import app.util.StringCipher
import app.control.PackageSelection
import app.control.SettingsStore
import app.dialog.ConfirmDialog
import app.billing.ui.MessageBoxResult
import kotlinx.coroutines.CoroutineScope

class FragmentClickListener(
    val type: Int,
    val helper: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = helper as SecurityLevelFragment
                // A null handler on the fragment makes the click do nothing.
                val viewModel = fragment.handler ?: return
                val level = fragment.securityLevel
                // When the view model is not ready, the click only calls confirmAction, and the
                // chosen level is not applied.
                if (!viewModel.ready) {
                    viewModel.confirmAction()
                } else {
                    val runner = ViewModelActionRunner(viewModel, 2, level)

                    // A missing or empty "dpr" setting sends the runner through the confirmation
                    // dialog; otherwise the runner is invoked directly.
                    if (SettingsStore.getSetting("dpr").isNullOrEmpty()) {
                        val passwordTitle = AppGlobals.application.getString(R.string.dialog_password_title)
                        val dialog = ConfirmDialog(
                            passwordTitle,
                            AppGlobals.application.getString(R.string.dialog_password_message),
                            DialogButtons.OkCancel,
                            RouteAction(
                                6,
                                runner
                            ) as (MessageBoxResult) -> Unit
                        )
                        dialog.show()


                    } else {
                        runner.invoke()
                    }
                }
            }

            1 -> {
                val fragment = (helper as AuthInfoFragment).fragment
                fragment.lifecycleScope.launch { (LaunchVideoAppCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit).invoke(this) }
            }
            2 -> {
                val entry = PackageSelection()
                val entryFragment = helper as AppEntryFragment
                val name = entryFragment.binding.nameInput.text.toString()
                // An empty field becomes null, so the comparison below treats "no name" the same
                // way the stored settings do.
                entry.name = if (name.isEmpty()) null else name
                entry.enabled = entryFragment.binding.enabledCheckbox.isChecked
                // Throws NullPointerException if appList is null.
                val appList = entryFragment.appList!!
                appList.startCollecting()
                val appListViewModel = appList.viewModel
                if (!appListViewModel.ready)
                    appListViewModel.confirmAction()
                else {
                    val current = appListViewModel.settings
                    // Nothing is written unless the name or the enabled flag changed. enabledState
                    // is set only when the flag itself differs.
                    if (current.enabled != entry.enabled || current.name != entry.name) {
                        if (appListViewModel.settings.enabled != entry.enabled)
                            appListViewModel.enabledState.value = entry.enabled
                        // Both the key and the stored name are kept encrypted
                        val editor = SettingsStore.prefs.edit()
                        val key = StringCipher.encrypt("pn")
                        // A null name passed to putString removes the key from SharedPreferences.
                        editor.putString(key, entry.name?.let { StringCipher.encrypt(it) })
                        editor.apply()
                        appListViewModel.settings = entry
                    }
                }
            }

            3 -> (helper as Fragment).requireActivity().onBackPressed()
        }
    }
}
