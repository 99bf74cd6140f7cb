/*
 * Inflates fragment_connect_device, checks that each required view is present, and builds binding
 * and viewModel in onCreateView. onViewCreated relies on both being set first. It wires click,
 * focus and text listeners and observes viewModel.logEntries for as long as the view lives. Every
 * listener object receives the fragment itself, so they can reach its public fields such as
 * inputText, lastInput and loggedLength. onStart starts a delayed focus job each time the fragment
 * starts, and onDestroyView passes handler to accessibilityCheckCoroutine.
 */
package app.tv.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.valnono.adbappcontrol.tv.R
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.appcontrol.AppListViewModel
import app.appcontrol.ConsoleViewModel
import app.appcontrol.accessibilityCheckCoroutine
import com.valnono.adbappcontrol.tv.ui.binding.FragmentConnectDeviceBinding

/**
 * The TV's shell console (its layout began as a "connect a device" screen). binding and viewModel
 * are set only in onCreateView, so nothing may use them before then. handler is lateinit and is
 * never assigned in this class.
 */
class ConsoleFragment : Fragment() {

    /**
     * binding is never cleared, so after onDestroyView it still points at the old view tree until
     * onCreateView replaces it.
     */
    lateinit var binding: FragmentConnectDeviceBinding
    @JvmField
    var isConnecting = false
    @JvmField
    var isAutocompleting = false
    /**
     * Characters appended to the command log since it was last cleared.
     */
    @JvmField
    var loggedLength = 0
    /**
     * The log takes no more once loggedLength reaches this many characters.
     */
    @JvmField
    val logLimit = 100000

    /**
     * Only onDestroyView reads handler. It copies handler into a local, so the launched coroutine
     * keeps no reference back to this fragment.
     */
    lateinit var handler: AppListViewModel

    @JvmField
    var inputText = ""
    @JvmField
    var lastInput = ""
    @JvmField
    val invisibleMarker = "\u200B"

    /**
     * Assigned in onCreateView only after binding is built, then observed in onViewCreated.
     */
    lateinit var viewModel: ConsoleViewModel


    override fun onStart() {
        super.onStart()
        // lifecycleScope cancels this job if the fragment is destroyed before the delay ends. The
        // job starts again on every onStart, for example when the fragment returns to the
        // foreground.
        lifecycleScope.launch { focusDelayCoroutine(this@ConsoleFragment) }
    }

    override fun onDestroyView() {
        try {
            // Reading handler here, inside the try, means an unset lateinit throws
            // UninitializedPropertyAccessException right away. The catch prints it, and
            // super.onDestroyView below still runs.
            val handler = this.handler
            // This scope is not tied to the fragment, so accessibilityCheckCoroutine still runs after
            // the view and the fragment are gone.
            CoroutineScope(Dispatchers.Main).launch {
                handler.accessibilityCheckCoroutine()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same listener classes serve several views; each instance gets this fragment and its
        // own integer code.
        binding.btnBack.setOnClickListener(ConsoleClickListener(this, 0))
        binding.btnScanQr.setOnClickListener(ConsoleClickListener(this, 1))
        binding.btnScanQr.onFocusChangeListener =
            FocusHandler(this, 0)
        binding.instructionsContainer.onFocusChangeListener =
            FocusHandler(this, 1)
        binding.btnConnect.setOnClickListener(ConsoleClickListener(this, 2))
        // SearchTextWatcher takes its code first and the fragment second, the reverse of the other
        // listener constructors.
        binding.commandInput.addTextChangedListener(SearchTextWatcher(1, this))
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // recreated view registers a single new one.
        viewModel.logEntries.observe(
            viewLifecycleOwner,
            ObserverWrapper(ListResultHandler(this, 0), 0)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val root = inflater.inflate(R.layout.fragment_connect_device, container, false)
        // Each required view is looked up in turn; the first one missing is reported below
        var missingId = R.id.body_container
        // body_container, button_row, card_input and top_frame are only checked for presence; they
        // are not passed to the binding.
        if (ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.body_container) != null) {
            missingId = R.id.button_row
            if (ViewBindings.findChildViewById<LinearLayout>(root, R.id.button_row) != null) {
                missingId = R.id.btn_back
                val btnBack = ViewBindings.findChildViewById<MaterialButton>(root, R.id.btn_back)
                if (btnBack != null) {
                    missingId = R.id.btn_connect
                    val btnConnect = ViewBindings.findChildViewById<MaterialButton>(root, R.id.btn_connect)
                    if (btnConnect != null) {
                        missingId = R.id.btn_scan_qr
                        val btnScanQr = ViewBindings.findChildViewById<MaterialButton>(root, R.id.btn_scan_qr)
                        if (btnScanQr != null) {
                            missingId = R.id.card_input
                            if (ViewBindings.findChildViewById<CardView>(root, R.id.card_input) != null) {
                                missingId = R.id.input_device_name
                                val inputDeviceName = ViewBindings.findChildViewById<EditText>(root, R.id.input_device_name)
                                if (inputDeviceName != null) {
                                    missingId = R.id.btn_wrapper
                                    val btnWrapper = ViewBindings.findChildViewById<FrameLayout>(root, R.id.btn_wrapper)
                                    if (btnWrapper != null) {
                                        missingId = R.id.connect_progress
                                        val connectProgress = ViewBindings.findChildViewById<ProgressBar>(root, R.id.connect_progress)
                                        if (connectProgress != null) {
                                            missingId = R.id.instructions_container
                                            val instructionsContainer =
                                                ViewBindings.findChildViewById<ScrollView>(root, R.id.instructions_container)
                                            if (instructionsContainer != null) {
                                                missingId = R.id.txt_device_note
                                                val txtDeviceNote = ViewBindings.findChildViewById<TextView>(root, R.id.txt_device_note)
                                                if (txtDeviceNote != null) {
                                                    missingId = R.id.top_frame
                                                    if (ViewBindings.findChildViewById<FrameLayout>(root, R.id.top_frame) != null) {
                                                        missingId = R.id.last_connected_ip
                                                        val lastConnectedIp =
                                                            ViewBindings.findChildViewById<TextView>(root, R.id.last_connected_ip)
                                                        if (lastConnectedIp != null) {
                                                            // The cast throws ClassCastException if the inflated
                                                            // root is not a ConstraintLayout.
                                                            binding = FragmentConnectDeviceBinding(
                                                                root as ConstraintLayout,
                                                                btnBack,
                                                                btnConnect,
                                                                btnScanQr,
                                                                inputDeviceName,
                                                                btnWrapper,
                                                                connectProgress,
                                                                instructionsContainer,
                                                                txtDeviceNote,
                                                                lastConnectedIp
                                                            )
                                                            // Scoped to this fragment, so the same
                                                            // ConsoleViewModel comes back when the view is
                                                            // recreated.
                                                            viewModel =
                                                                ViewModelProvider(this)[ConsoleViewModel::class.java]
                                                            return binding.root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId always holds the ID whose lookup just failed. Example: if btn_back is found
        // but btn_connect is not, missingId is R.id.btn_connect, and the message carries its full
        // resource name.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
