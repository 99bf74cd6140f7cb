/*
 * Lets the user pick one of three ProfileLevel values by focusing btnBasic, btnMedium or btnHigh,
 * and confirm the choice with btnApply. onCreateView builds binding after checking every required
 * view. onViewCreated gives each level button its own SecurityLevelFocusListener code and gives
 * btnApply FragmentClickListener type 0. updateSecurityLevel records the focused button and
 * securityLevel. The apply click later reads securityLevel together with handler. onStart moves
 * focus to btnBasic after 250 ms, so the level updates once that button actually gains focus.
 */
package app.tv.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.valnono.adbappcontrol.tv.R
import androidx.viewbinding.ViewBindings
import app.control.AppGlobals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.billing.ui.ProfileLevel
import app.appcontrol.AppListViewModel
import com.valnono.adbappcontrol.tv.ui.binding.SecurityLevelBinding

class SecurityLevelFragment : Fragment() {

    lateinit var binding: SecurityLevelBinding
    /**
     * Left null in this class. FragmentClickListener type 0 returns without doing anything while
     * it is null.
     */
    var handler: AppListViewModel? = null
    var selectedButton: Button? = null
    /**
     * Stays BASIC until a level button gains focus through updateSecurityLevel.
     */
    var securityLevel: ProfileLevel =
        ProfileLevel.BASIC

    init {
        CoroutineScope(Dispatchers.Main)
    }

    override fun onStart() {
        super.onStart()
        // Started again on every onStart, so focus goes back to btnBasic whenever the fragment
        // returns. The job is cancelled with the fragment's lifecycle.
        lifecycleScope.launch { focusRequest(this@SecurityLevelFragment) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Codes 0, 1 and 2 line up with the three buttons in order.
        binding.btnBasic.onFocusChangeListener = SecurityLevelFocusListener(this, 0)
        binding.btnMedium.onFocusChangeListener = SecurityLevelFocusListener(this, 1)
        binding.btnHigh.onFocusChangeListener = SecurityLevelFocusListener(this, 2)
        binding.btnApply.setOnClickListener(FragmentClickListener(0, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_security_level, container, false)
        // Each required view is looked up in turn; the first one missing is reported below
        var missingId = R.id.body_container
        // body_container, button_row and top_frame are only checked for presence; the binding
        // keeps the root, the four buttons and txtSelection.
        if (ViewBindings.findChildViewById<LinearLayout>(root, R.id.body_container) != null) {
            missingId = R.id.button_row
            if (ViewBindings.findChildViewById<LinearLayout>(root, R.id.button_row) != null) {
                missingId = R.id.btn_apply
                val btnApply = ViewBindings.findChildViewById<Button>(root, R.id.btn_apply)
                if (btnApply != null) {
                    missingId = R.id.btn_basic
                    val btnBasic = ViewBindings.findChildViewById<Button>(root, R.id.btn_basic)
                    if (btnBasic != null) {
                        missingId = R.id.btn_medium
                        val btnMedium = ViewBindings.findChildViewById<Button>(root, R.id.btn_medium)
                        if (btnMedium != null) {
                            missingId = R.id.btn_high
                            val btnHigh = ViewBindings.findChildViewById<Button>(root, R.id.btn_high)
                            if (btnHigh != null) {
                                missingId = R.id.top_frame
                                if (ViewBindings.findChildViewById<FrameLayout>(root, R.id.top_frame) != null) {
                                    missingId = R.id.txt_selection
                                    val txtSelection = ViewBindings.findChildViewById<TextView>(root, R.id.txt_selection)
                                    if (txtSelection != null) {
                                        // The cast throws ClassCastException if the inflated root
                                        // is not a ConstraintLayout.
                                        binding = SecurityLevelBinding(
                                            root as ConstraintLayout,
                                            btnApply,
                                            btnBasic,
                                            btnMedium,
                                            btnHigh,
                                            txtSelection
                                        )
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the ID whose lookup just failed, for example R.id.btn_high if only that
        // button is absent.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Does nothing when hasFocus is false. Otherwise the previous button, if any, gets the
     * unchecked icon before the new one gets the checked icon, so at most one shows as checked. On
     * the first selection prev is null.
     */
    fun updateSecurityLevel(button: Button, hasFocus: Boolean, level: ProfileLevel) {
        if (hasFocus) {
            val prev = selectedButton
            prev?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_drawable, 0, 0, 0)
            button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked_drawable, 0, 0, 0)
            selectedButton = button
            // Read by the apply click in FragmentClickListener, so the last focused button decides
            // which level is applied.
            securityLevel = level

            // requireContext throws IllegalStateException if the fragment is no longer attached.
            val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.spin_rot)
            // The label is chosen by ordinal. For example, ordinal 1 gives level_standard, and any
            // ordinal above 2 falls back to level_essential.
            val label = when (level.ordinal) {
                0 -> AppGlobals.application.getString(R.string.level_essential)
                1 -> AppGlobals.application.getString(R.string.level_standard)
                2 -> AppGlobals.application.getString(R.string.level_hardened)
                else -> AppGlobals.application.getString(R.string.level_essential)
            }
            binding.txtSelection.text = label
            binding.txtSelection.startAnimation(anim)
        }
    }
}
