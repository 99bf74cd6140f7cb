/*
 * Main screen. onCreate inflates the layout, checks that each required view exists, builds
 * ScreenBinding, obtains StoredPreferenceViewModel, wires the input watcher and the preference
 * observer, and then calls initAuthFlow. initAuthFlow does one of three things: it reopens input
 * when a stored preference exists; it calls native verifyAuth when first start is done and ADB is
 * enabled; otherwise it refreshes billing and shows SetupFragment. authStarted is shared with
 * onResume, which re-enables input only after the flow has started.
 */
package com.valnono.adbappcontrol.tv.ui.presentation

import app.client.plugins.PermissionCallback
import com.valnono.adbappcontrol.tv.ui.binding.ScreenBinding
import tasks.PostedTask
import web.RouteAction
import app.control.SettingsStore
import app.tv.listeners.ObserverWrapper
import app.tv.listeners.SearchTextWatcher
import app.tv.listeners.SetupFragment
import app.tv.listeners.hideKeyboard
import app.billing.ui.PermissionHost
import app.appcontrol.StoredPreferenceViewModel
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.valnono.adbappcontrol.tv.R
import com.valnono.adbappcontrol.tv.core.HashUtil
import com.valnono.adbappcontrol.tv.ui.presentation.models.BillingActivity
import app.control.AppGlobals
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import lifecycle.AppLifecycle

class MainActivity : BillingActivity(), PermissionHost {

    companion object {
        const val STATE_NONE = 0
    }

    /**
     * Assigned in onCreate before initAuthFlow runs; reading it earlier throws.
     */
    lateinit var viewModel: StoredPreferenceViewModel

    /**
     * Any exception thrown here is caught by initAuthFlow and shown as a toast.
     */
    external fun verifyAuth()

    lateinit var binding: ScreenBinding
    var authStarted = false
    /**
     * Holds at most one pending permission callback; it is cleared after a single result is
     * delivered.
     */
    @JvmField var permissionCallback: PermissionCallback? = null

    fun initAuthFlow() {
        // The "ii" value is generated once and then kept across later launches.
        if (SettingsStore.getSetting("ii") == null) {
            SettingsStore.putSetting(
                "ii",
                HashUtil.generateUid()
            )
        }
        // When the flow has not started and a preference is stored, input is reopened and
        // authStarted stays false, so onResume keeps returning early.
        if (!authStarted && viewModel.hasStoredPreference()) {
            setInputEnabled(true)
            return
        }
        authStarted = true

        // "adb_enabled" defaults to 0 when the setting is absent, and any nonzero value counts as
        // enabled.
        if (SettingsStore.isFirstStartDone() &&
            Settings.Secure.getInt(contentResolver, "adb_enabled", 0) != 0) {
            try {
                verifyAuth()
            } catch (e: Exception) {
                Toast.makeText(this, "ERROR! + ${e.message}", Toast.LENGTH_LONG).show()
            }
            // Returns after verifyAuth whether it succeeded or failed, so the setup fragment is
            // not shown.
            return
        }

        refreshBilling()
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        val existing = fragmentManager.findFragmentByTag("xxx")
        // Reusing the fragment found under tag "xxx" avoids adding a second copy; only a newly
        // created fragment gets mainActivity set.
        val fragment = existing ?: SetupFragment().also { it.mainActivity = this@MainActivity }

        transaction.replace(R.id.billing_ui_container, fragment, "xxx")
        transaction.commit()
    }

    /**
     * StartScreenActivity reads the stored "darkTheme" value when deciding the night mode.
     */
    fun setDarkTheme(enabled: Boolean) {
        if (enabled) {
            SettingsStore.putSetting("darkTheme", "enabled")
        } else {
            SettingsStore.putSetting("darkTheme", "disabled")
        }

        lifecycleScope.launch {
            // Runs inside the lifecycle scope, so it is skipped if the activity is already
            // destroyed.
            recreate()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set first, before any later step reads these globals.
        AppGlobals.application = application
        AppGlobals.window = window

        val inflater = layoutInflater
        // Inflated without a parent, so the root is attached only later through setContentView.
        val root = inflater.inflate(R.layout.activity_screen_aurora, null, false)
        val rootLayout = root as ConstraintLayout

        // Every required child view must be present, otherwise the missing id is reported
        var id = R.id.input_text
        val input: TextInputEditText? = ViewBindings.findChildViewById(root, id)
        if (input != null) {
            id = R.id.main_layout
            if (ViewBindings.findChildViewById<LinearLayout>(root, id) != null) {
                id = R.id.billing_ui_container
                if (ViewBindings.findChildViewById<FragmentContainerView>(root, id) != null) {
                    id = R.id.progress_bar
                    if (ViewBindings.findChildViewById<ProgressBar>(root, id) != null) {
                        id = R.id.input_layout
                        if (ViewBindings.findChildViewById<TextInputLayout>(root, id) != null) {
                            id = R.id.input_container
                            val container: FrameLayout? = ViewBindings.findChildViewById(root, id)
                            if (container != null) {
                                id = R.id.title_text
                                if (ViewBindings.findChildViewById<TextView>(root, id) != null) {
                                    // Only the root, the input and the container go into the
                                    // binding; the other views are checked for presence only.
                                    binding = ScreenBinding(rootLayout, input, container)

                                    val owner = viewModelStore
                                    val factory = defaultViewModelProviderFactory

                                    val viewModelProvider = ViewModelProvider(owner, factory, defaultViewModelCreationExtras)
                                    val viewModelClass = StoredPreferenceViewModel::class
                                    val qualifiedName = viewModelClass.qualifiedName
                                    if (qualifiedName == null) {
                                        throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                                    }
                                    // Uses the same key that ViewModelProvider.get(Class) uses by
                                    // default, so the instance is shared with default lookups and
                                    // survives recreate().
                                    val modelKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName"
                                    viewModel = viewModelProvider.get(modelKey, viewModelClass.java)

                                    setContentView(binding.root)

                                    binding.input.addTextChangedListener(SearchTextWatcher(2, this))
                                    val observer = ObserverWrapper(RouteAction(4, this), 1)
                                    // The observer is bound to this activity's lifecycle, so it
                                    // receives updates only while the activity is active.
                                    viewModel.preferenceLiveData.observe(this, observer)

                                    // Comes last because it reads both viewModel and binding,
                                    // which are now assigned.
                                    initAuthFlow()
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, so the message names the first missing view; for
        // example, if main_layout is absent, it names main_layout.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Enabling shows the container, clears the text and posts a task to the input. Disabling hides
     * the container from a lifecycle-scoped coroutine (hideKeyboard), which then goes on with auth.
     */
    fun setInputEnabled(enabled: Boolean) {
        if (enabled) {
            val b = binding
            b.container.visibility = View.VISIBLE
            val input = b.input
            input.isEnabled = true
            // Clearing the text before posting the task means the task runs against an empty
            // field.
            input.setText(null)
            input.post(PostedTask(5, b))
        } else {
            lifecycleScope.launch {
                hideKeyboard()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The callback is dropped after one delivery, so later results do not reach a stale
        // handler.
        permissionCallback?.onResult(permissions, grantResults)
        permissionCallback = null
    }

    override fun onResume() {
        super.onResume()
        // Does nothing until initAuthFlow has set authStarted.
        if (!authStarted) return
        if (viewModel.hasStoredPreference()) {
            setInputEnabled(true)
        }
    }

    override fun onStop() {
        super.onStop()
        AppLifecycle.onStop()
    }
}
