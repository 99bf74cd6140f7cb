/*
 * Edits a display's width, height and density. onCreateView binds the layout's views.
 * onViewCreated seeds the fields from the screen settings target of appListFragment's view model,
 * records the physical size and density in dpiCalc, and attaches click, text and focus listeners.
 * validateInputs shows a warning and disables apply when values leave their range, and readInputs
 * turns the fields into a ScreenSettings. While the calibrated box is ticked, the density field is
 * locked and loadDpiSettings recomputes values.
 */
package app.tv.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.appcontrol.AppListViewModel
import app.billing.ui.DisplayInfo
import app.billing.ui.ScreenSettings
import app.billing.ui.ScreenSize
import com.valnono.adbappcontrol.tv.ui.binding.DpiSettingsBinding
import com.valnono.adbappcontrol.tv.R
import com.valnono.adbappcontrol.tv.ui.domain.DpiCalc
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DpiSettingsFragment : Fragment() {


    lateinit var binding: DpiSettingsBinding
    /**
     * Must be set before the view is created; when null, onViewCreated fills no fields but still
     * attaches the listeners.
     */
    @JvmField
    var appListFragment: AppListFragment? = null
    /**
     * Stays all zeros when the target has no physicalSize.
     */
    @JvmField
    var dpiCalc: DpiCalc = DpiCalc(0, 0, 0)
    /**
     * Starts from DpiCalc.calibrated and then mirrors the checkbox after each updateFieldsEnabled
     * call.
     */
    @JvmField
    var checked = DpiCalc.calibrated
    override fun onStart() {
        super.onStart()
        // Waits 200 ms before giving the apply button focus; lifecycleScope cancels the wait if
        // the lifecycle ends first.
        lifecycleScope.launch {
            delay(200)
            binding.applyButton.requestFocus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fragment = appListFragment
        if (fragment != null) {
            val viewModel: AppListViewModel = fragment.viewModel

            val target =
                viewModel.screenSettingsManager.target as DisplayInfo?
            if (target != null) {
                // Falls back from overrideSize to physicalSize, then to 0 x 0.
                val currentSize = target.overrideSize ?:
                        target.physicalSize ?:
                        ScreenSize(0,0)
                // An overrideDensity of 0 means no override. For example, physical 320 with
                // override 0 shows 320, while override 240 shows 240.
                val currentDpi = if (target.overrideDensity == 0) target.physicalDensity else target.overrideDensity
                binding.resultField.setText(currentDpi.toString())
                binding.widthField.setText(currentSize.width.toString())
                binding.heightField.setText(currentSize.height.toString())
                // dpiCalc is rebuilt only from the physical size and density, never from the
                // override.
                target.physicalSize?.let {
                    val defDpi = target.physicalDensity
                    val defWidth = it.width
                    val defHeight = it.height
                    dpiCalc = DpiCalc(defWidth, defHeight, defDpi)
                }

                // When calibration starts off, the checkbox label gets a disabled note, and below
                // the box is made unclickable.
                if (!checked) {
                    binding.calibratedCheckBox.text =
                        "${binding.calibratedCheckBox.text} (${getString(R.string.ds_checkbox_disabled)})"
                }
                // Set before the change listener is attached at the end of this method, so no
                // callback fires here; updateFieldsEnabled is therefore called explicitly.
                binding.calibratedCheckBox.isChecked = checked
                binding.calibratedCheckBox.isClickable = checked
                updateFieldsEnabled()
            }

        }

        binding.applyButton.setOnClickListener(ActionClickListener(this, 0))
        binding.resetButton.setOnClickListener(ActionClickListener(this, 1))
        binding.calibratedCheckBox.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked:Boolean -> updateFieldsEnabled() }
        binding.widthField.addTextChangedListener(DpiFieldWatcher(this, 0))
        binding.heightField.addTextChangedListener(DpiFieldWatcher(this, 1))
        binding.quickSetButton.setOnClickListener(ActionClickListener(this, 2))
        binding.heightField.onFocusChangeListener = FocusLossListener(this, 0)
        binding.widthField.onFocusChangeListener = FocusLossListener(this, 1)
        binding.resultField.onFocusChangeListener = FocusLossListener(this, 2)
    }

    fun loadDpiSettings() {
        // Runs ComputeValuesCoroutine on the main thread in a new CoroutineScope rather than
        // lifecycleScope.
        CoroutineScope(Dispatchers.Main).launch(block = ComputeValuesCoroutine(this@DpiSettingsFragment, null) as suspend CoroutineScope.() -> Unit)
    }

    fun readInputs(): ScreenSettings? {
        // Fields are trimmed before parsing. Any blank or non-numeric field makes toInt throw and
        // the method return null; for example, width " 1920 " parses but "" does not.
        try {
            val width = binding.widthField.text.toString().trim().toInt()
            val height = binding.heightField.text.toString().trim().toInt()
            val screenDpi = binding.resultField.text.toString().trim().toInt()
            val result = ScreenSettings().apply {
                density = screenDpi
                size = ScreenSize(width, height)
            }
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * The density field can be typed in only while calibration is off; turning calibration on also
     * triggers loadDpiSettings.
     */
    fun updateFieldsEnabled() {
        binding.resultField.isEnabled = !binding.calibratedCheckBox.isChecked
        checked = binding.calibratedCheckBox.isChecked
        if (checked) {
            loadDpiSettings()
        }
    }

    fun validateInputs() {
        // Unparsable input counts as valid
        val valid = try {
            val width = binding.widthField.text.toString().toInt()
            val height = binding.heightField.text.toString().toInt()
            val screenDpi = binding.resultField.text.toString().toInt()
            // Accepted ranges are inclusive: width 800..9000, height 600..5000, density 20..1000.
            // For example, 1920 x 1080 at 320 passes, while width 640 shows the warning and
            // disables apply.
            !(width < 800 || height < 600 || screenDpi < 20 ||
                    width > 9000 || height > 5000 || screenDpi > 1000)
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
        binding.warningText.visibility =
            if (valid) View.GONE else View.VISIBLE
        binding.applyButton.isEnabled = valid
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_dpi_settings, container, false)
        // Looks up each required child; the first one missing is reported by its resource name
        var missingId = R.id.dpi_content
        // return@bind leaves only run, while return root leaves onCreateView. The
        // ConstraintLayout, LinearLayout and FrameLayout lookups only require those containers to
        // exist and are not kept in binding.
        run bind@{
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = R.id.dpi_fields
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.button_apply
            val applyButton = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@bind
            missingId = R.id.button_quick_set
            val quickSetButton = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@bind
            missingId = R.id.button_reset
            val resetButton = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@bind
            missingId = R.id.checkbox_calibrated
            val calibratedCheckBox = ViewBindings.findChildViewById<CheckBox>(view, missingId) ?: return@bind
            missingId = R.id.et_dpi
            val resultField = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@bind
            missingId = R.id.et_width
            val widthField = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@bind
            missingId = R.id.et_height
            val heightField = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@bind
            missingId = R.id.dpi_warning_frame
            ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@bind
            missingId = R.id.tv_dpi_warning
            val warningView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            val root = view as ConstraintLayout
            binding = DpiSettingsBinding(root, applyButton, quickSetButton, resetButton, calibratedCheckBox, resultField, widthField, heightField, warningView)
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")

    }
}
