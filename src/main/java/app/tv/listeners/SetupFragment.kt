/*
 * Runs the setup screen's numbered permission steps. onCreateView looks up the layout views and
 * fills a SetupBinding, which onViewCreated, onResume and the step coroutines all read, so it must
 * run first. onViewCreated attaches the two button listeners, may start the warning dialog, counts
 * already-granted usage access as one step and replays steps saved earlier. Each refreshStatus
 * launches permissionStatusCoroutine, and currentStep selects which step that coroutine marks. The
 * step count and notice flag are kept in companion fields across view recreation.
 */
package app.tv.listeners

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.valnono.adbappcontrol.tv.ui.presentation.MainActivity
import com.valnono.adbappcontrol.tv.ui.binding.SetupBinding
import app.client.plugins.MultiHandler
import app.client.plugins.openSettingsCoroutine
import app.control.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.valnono.adbappcontrol.tv.R

/**
 * Setup screen with numbered steps. currentStep is the step reached, and each refreshStatus()
 * marks that step.
 */
class SetupFragment : Fragment() {
    /**
     * Read by checkPackagesCoroutine for verifyAuth; it is not assigned in this class, and reading
     * it while unassigned throws.
     */
    lateinit var mainActivity: MainActivity
    var noticeShown = false
    @JvmField var currentStep = 0
    /**
     * Raised by showRetryButtons after each failed package check; once it reaches 3,
     * checkPackagesCoroutine shows the failure dialog instead of retrying.
     */
    @JvmField var packageCheckCount = 0
    var fireTvWarningShown = false
    lateinit var binding: SetupBinding
    lateinit var appPermissionManager: MultiHandler
    companion object {
        /**
         * Companion fields are static, so they outlive the fragment instance but not the process,
         * unlike values stored in a Bundle.
         */
        var savedNoticeShown = false
        var savedStep = 0
        @JvmStatic
        fun isFireTv(): Boolean {
            return Build.MODEL.startsWith("AFT")
        }
    }
    override fun onResume() {
        super.onResume()
        // Every resume launches another status pass, so returning to the screen re-checks the step
        // that currentStep points at.
        refreshStatus()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        var root = inflater.inflate(R.layout.fragment_setup, container, false)
        // Every view of the layout must be present
        fun <T : View> required(id: Int): T = root.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        var secondaryButton = required<Button>(R.id.setup_video_button)
        var primaryButton = required<Button>(R.id.setup_primary_button)
        var topImage = required<ImageView>(R.id.setup_image)
        var progressBar = required<ProgressBar>(R.id.setup_progress)
        var step1Text = required<TextView>(R.id.setup_step1_text)
        var step2Text = required<TextView>(R.id.setup_step2_text)
        var step3Text = required<TextView>(R.id.setup_step3_text)
        var step4Text = required<TextView>(R.id.setup_step4_text)
        var step1Container = required<LinearLayout>(R.id.setup_step1_layout)
        var statusText = required<TextView>(R.id.setup_status_text)
        var noteText = required<TextView>(R.id.setup_note_text)
        var groupContainer = required<LinearLayout>(R.id.ll_setup_steps)
        var step2Layout = required<LinearLayout>(R.id.ll_setup_step2)
        var step3Layout = required<LinearLayout>(R.id.ll_setup_step3)
        var step4Layout = required<LinearLayout>(R.id.ll_setup_step4)
        var pixelHint = required<TextView>(R.id.setup_pixel_hint_text)
        var setupBinding = SetupBinding(root)
        setupBinding.secondaryButton = secondaryButton
        setupBinding.primaryButton = primaryButton
        setupBinding.progressBar = progressBar
        setupBinding.step1Text = step1Text
        setupBinding.step2Text = step2Text
        setupBinding.step3Text = step3Text
        setupBinding.step4Text = step4Text
        setupBinding.statusText = statusText
        // Binding step names are one behind the local names: step1Layout gets step2Layout, and
        // pixelHintText gets pixelHint.
        setupBinding.step1Layout = step2Layout
        setupBinding.step2Layout = step3Layout
        setupBinding.step3Layout = step4Layout
        setupBinding.pixelHintText = pixelHint
        // Assigned before returning, because onViewCreated reads binding right after this method.
        binding = setupBinding
        return root
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // State goes to the companion fields rather than to outState, and onViewCreated reads it
        // back from there.
        savedStep = currentStep
        savedNoticeShown = noticeShown
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var permissionManager = MultiHandler(0, requireActivity())
        appPermissionManager = permissionManager
        var setupBinding = binding
        var primaryButton = setupBinding.primaryButton
        var primaryClickListener = SetupStepClickListener(this, 0)
        primaryButton.setOnClickListener(primaryClickListener)
        setupBinding.primaryButton.requestFocus()
        var secondaryButton = setupBinding.secondaryButton
        // Both buttons use the same listener class and differ only in the second argument.
        var secondaryClickListener = SetupStepClickListener(this, 1)
        secondaryButton.setOnClickListener(secondaryClickListener)
        noticeShown = savedNoticeShown
        // The warning shows only if it was not shown yet and isFirstStartDone() is false.
        if (!noticeShown && !SettingsStore.isFirstStartDone()) {
            // lifecycleScope cancels this coroutine when the fragment is destroyed, so the dialog
            // does not appear after that.
            lifecycleScope.launch {
                showWarningCoroutine()
            }
        }
        // Throws ClassCastException if the manager's target is not a Context.
        var context = appPermissionManager.target as Context
        var appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // checkOpNoThrow is deprecated from Android Q, so newer versions use unsafeCheckOpNoThrow;
        // both return the mode without throwing.
        var opMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
        } else {
            appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
        }
        // Usage access that is already granted counts as
        // the first step done.
        if (opMode == AppOpsManager.MODE_ALLOWED) {
            // On a fresh fragment this moves currentStep from 0 to 1, so the refresh marks step 1.
            currentStep++
            refreshStatus()
        }
        // Replay the steps reached before the view was recreated
        while (currentStep < savedStep) {
            // For example, with savedStep 3 and currentStep 1, two more refreshes run and
            // the count ends at 3.
            currentStep = currentStep + 1
            refreshStatus()
        }
        var hint = getString(R.string.setup_status_hint)
        var statusText = binding.statusText
        // Appends the hint to the layout's status text, once per created view.
        statusText.text = statusText.text.toString() + ".\n" + hint
    }
    fun refreshStatus() {
        // Returns at once; the launched coroutine marks the step later on the main thread.
        lifecycleScope.launch {
            permissionStatusCoroutine()
        }
    }
    /** Opens a settings screen of a setup step; throws when the TV has no such screen. */
    fun launchIntent(intent: Intent) {
        startActivity(intent)
    }
    fun checkUsageAccess(action: (() -> Unit)?) {
        var handler = appPermissionManager
        var callback = ViewModelActionRunner(this, 0, action)
        // A new CoroutineScope is not tied to the fragment lifecycle, so openSettingsCoroutine
        // keeps running if the fragment is destroyed.
        CoroutineScope(Dispatchers.Main).launch {
            openSettingsCoroutine(handler, callback)
        }
    }
}
