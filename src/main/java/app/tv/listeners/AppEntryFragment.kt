/*
 * Shows an editor for one app entry: a checkbox for its enabled state and a text field for its
 * name. The host sets appEntry and appList before the view is created. onCreateView checks that
 * each required view exists, builds binding, hands the save button to FragmentClickListener with
 * the code 2 and this fragment, and fills the fields from appEntry. onStart later moves focus to
 * the checkbox. binding is lateinit and is set only in onCreateView, so reading it before then
 * throws.
 */
package app.tv.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.valnono.adbappcontrol.tv.ui.binding.AppEntryBinding
import app.control.PackageSelection
import com.valnono.adbappcontrol.tv.R
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppEntryFragment : Fragment() {
    var appList: AppListFragment? = null
    lateinit var binding: AppEntryBinding
    /**
     * The entry to prefill. When it is null, both fields keep the values the layout gives them.
     */
    var appEntry: PackageSelection? = null

    override fun onStart() {
        super.onStart()
        // This runs in the fragment's lifecycleScope, so the focus request is dropped if the
        // fragment is destroyed during the 250 ms wait.
        lifecycleScope.launch {
            delay(250)
            binding.enabledCheckbox.requestFocus()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.activity_apps_entry, container, false)

        val rootId = R.id.root
        val titleId = R.id.title
        val saveButtonId = R.id.app_entry_linear_layout
        val checkboxId = R.id.app_entry_checkbox
        val nameInputId = R.id.app_entry_app_package_name
        val layoutId = R.id.layout
        // Each of the six lookups below throws NullPointerException naming the missing resource. A
        // layout that lacks any of these ids therefore fails while the view is being created, not
        // later on first use.
        if (view.findViewById<ConstraintLayout?>(rootId) == null) {
            throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        rootId
                    )
                }"
            )
        }

        if (view.findViewById<LinearLayout?>(titleId) == null) {
            throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        titleId
                    )
                }"
            )
        }

        val saveButton = view.findViewById<Button?>(saveButtonId)
        if (saveButton == null) {
            throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        saveButtonId
                    )
                }"
            )
        }

          val enabledCheckbox = view.findViewById<CheckBox?>(checkboxId)
          if (enabledCheckbox == null) {
              throw NullPointerException(
                  "Missing required view with ID: ${
                      view.resources.getResourceName(
                          checkboxId
                      )
                  }"
              )
          }

        val nameInput = view.findViewById<EditText?>(nameInputId)
        if (nameInput == null) {
            throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        nameInputId
                    )
                }"
            )
        }

        if (view.findViewById<FrameLayout?>(layoutId) == null) {
            throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        layoutId
                    )
                }"
            )
        }

        // The cast applies to the inflated top view itself. The check above only proves that some
        // view carries the root id, so a top view of another type throws ClassCastException here.
        val root = view as ConstraintLayout
        binding =
            AppEntryBinding(
                root,
                saveButton,
                enabledCheckbox,
                nameInput
            )
        saveButton.setOnClickListener(FragmentClickListener(2,this))
        appEntry?.let {
            // Only a true flag ticks the box. A false flag leaves the checkbox in whatever state
            // the layout gives it.
            if (it.enabled) {
                binding.enabledCheckbox.isChecked = true
            }
            binding.nameInput.setText(it.name)
        }
        return binding.root
    }
}
