/*
 * Shows a confirm dialog that, on each start, checks whether the client plugin is available. It
 * either asks the user directly or shows a loading state while startup and billing checks run.
 * onCreateView inflates dialog_confirm, checks each required child, builds a ConfirmDialogBinding
 * and wires both buttons to AppListClickListener2. onStart does the rest in lifecycleScope:
 * without a client it shows the message and focuses the primary button; with one it launches
 * StartupCoroutine and a billing check on separate IO scopes, and a failed check replaces the
 * loading layout with the title on the main thread.
 */
package app.tv.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.billing.BillingStatusChecker
import app.billing.BillingViewModel
import app.billing.ui.StartupCoroutine
import app.client.plugins.ClientPlugin
import com.valnono.adbappcontrol.tv.ui.binding.ConfirmDialogBinding
import com.valnono.adbappcontrol.tv.R
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

class SetupFragment2 : Fragment() {
    lateinit var binding: ConfirmDialogBinding
    /**
     * Assigned by DelayedNavigationCoroutine before navigation; it stays null until a caller sets
     * it.
     */
    @JvmField var fragment: AppListFragment? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_confirm, container, false)
        // Every required child must exist; the first missing one is reported
        var missingId = R.id.rootContainer
        // Any failed lookup breaks out with missingId holding that view's ID, so a missing
        // messageText, for example, is the one named by the exception below.
        lookup@ do {
            view.findViewById<ConstraintLayout>(R.id.rootContainer) ?: break@lookup
            missingId = R.id.headerLayout
            view.findViewById<LinearLayout>(R.id.headerLayout) ?: break@lookup
            missingId = R.id.primaryButton
            val primaryButton = view.findViewById<Button>(R.id.primaryButton) ?: break@lookup
            missingId = R.id.secondaryButton
            val secondaryButton = view.findViewById<Button>(R.id.secondaryButton) ?: break@lookup
            missingId = R.id.imageIcon
            view.findViewById<ImageView>(R.id.imageIcon) ?: break@lookup
            missingId = R.id.contentLayout
            val contentLayout = view.findViewById<LinearLayout>(R.id.contentLayout) ?: break@lookup
            missingId = R.id.loadingLayout
            val loadingLayout = view.findViewById<LinearLayout>(R.id.loadingLayout) ?: break@lookup
            missingId = R.id.buttonsContainer
            view.findViewById<LinearLayout>(R.id.buttonsContainer) ?: break@lookup
            missingId = R.id.dialogContainer
            view.findViewById<FrameLayout>(R.id.dialogContainer) ?: break@lookup
            missingId = R.id.titleText
            val titleText = view.findViewById<TextView>(R.id.titleText) ?: break@lookup
            missingId = R.id.messageText
            val messageText = view.findViewById<TextView>(R.id.messageText) ?: break@lookup

            binding = ConfirmDialogBinding(
                view as ConstraintLayout,
                primaryButton,
                secondaryButton,
                contentLayout,
                loadingLayout,
                titleText,
                messageText
            )
            Locale.getDefault().language

            // The second argument tells the two listeners apart: 0 for the secondary button, 1 for
            // the primary.
            val secondaryListener = AppListClickListener2(this, 0)
            binding.secondaryButton.setOnClickListener(secondaryListener)
            val primaryListener = AppListClickListener2(this, 1)
            binding.primaryButton.setOnClickListener(primaryListener)
            return binding.root
        } while (false)
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()
        lifecycleScope.launch {
            val client = ClientPlugin(requireContext(), false)
            if (!client.isAvailable()) {
                binding.contentLayout.visibility = View.VISIBLE
                binding.loadingLayout.visibility = View.GONE
                // Pointing up-navigation at the button itself keeps D-pad focus on it when up is
                // pressed.
                binding.primaryButton.nextFocusUpId = R.id.primaryButton
                binding.messageText.visibility = View.VISIBLE
                delay(200)
                binding.primaryButton.requestFocus()
            } else {
                // Loading is shown and focus is parked on the secondary button before the
                // background work starts.
                binding.contentLayout.visibility = View.GONE
                binding.loadingLayout.visibility = View.VISIBLE
                delay(200)
                binding.secondaryButton.requestFocus()
                val viewModel = BillingViewModel(
                    ConfirmResultCallback(this@SetupFragment2, 0)
                )
                val act = requireActivity() as AppCompatActivity
                // These scopes are new and not tied to the fragment's lifecycle, so startup and
                // the billing check keep running after the fragment is stopped or destroyed; the
                // two run concurrently, with no order between them.
                CoroutineScope(Dispatchers.IO).launch(block = StartupCoroutine(viewModel, act, null) as suspend CoroutineScope.() -> Unit)
                CoroutineScope(Dispatchers.IO).launch {
                    val billingChecker = BillingStatusChecker.instance
                    // Only a failed check changes the view; on success the loading layout stays as
                    // it is.
                    if (!billingChecker.checkBilling()) {
                        // View changes need the main thread, while the check itself ran on an IO
                        // thread.
                        CoroutineScope(Dispatchers.Main).launch { // always on Main
                            binding.loadingLayout.visibility = View.GONE
                            binding.titleText.visibility = View.VISIBLE
                            binding.primaryButton.nextFocusUpId = R.id.primaryButton
                            delay(200)
                            binding.primaryButton.requestFocus()
                        }
                    }
                }
            }
        }
    }
}
