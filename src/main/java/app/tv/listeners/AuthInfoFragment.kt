/*
 * Builds the authorization info dialog: onCreateView inflates dialog_auth_info, checks each
 * required child and wraps five of them in an AuthInfoBinding, which onViewCreated and onStart
 * then use. onViewCreated wires the button to FragmentClickListener with code 1, swaps the title
 * text for non-English builds, and shows the device count against its limit when BillingViewModel
 * reports any devices. onStart moves focus to the button after a short wait.
 */
package app.tv.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.valnono.adbappcontrol.tv.ui.binding.AuthInfoBinding
import app.billing.BillingViewModel
import com.valnono.adbappcontrol.tv.R
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment
import app.control.AppGlobals
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AuthInfoFragment : Fragment() {
    lateinit var binding: AuthInfoBinding
    lateinit var fragment: AppListFragment

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_auth_info, container, false)
        // Every required child must exist; the first missing one is reported
        var missingId = R.id.rootContainer
        // The do-while(false) is a labelled block: any failed lookup breaks out with missingId
        // still holding that view's ID, so a missing headerLayout, for example, is the one named
        // in the exception.
        lookup@ do {
            view.findViewById<ConstraintLayout>(R.id.rootContainer) ?: break@lookup
            missingId = R.id.headerLayout
            view.findViewById<LinearLayout>(R.id.headerLayout) ?: break@lookup
            missingId = R.id.authInfoButton
            val authButton = view.findViewById<MaterialButton>(R.id.authInfoButton) ?: break@lookup
            missingId = R.id.authInfoLayout
            val authLayout = view.findViewById<LinearLayout>(R.id.authInfoLayout) ?: break@lookup
            missingId = R.id.dialogContainer
            view.findViewById<FrameLayout>(R.id.dialogContainer) ?: break@lookup
            missingId = R.id.titleAuthInfoText
            val titleText = view.findViewById<TextView>(R.id.titleAuthInfoText) ?: break@lookup
            missingId = R.id.deviceAuthInfoText
            val deviceText = view.findViewById<TextView>(R.id.deviceAuthInfoText) ?: break@lookup
            // The inflated root itself is cast, not the rootContainer lookup result; a layout with
            // another root type throws ClassCastException here.
            val root = view as ConstraintLayout
            binding = AuthInfoBinding(
                root, authButton, authLayout, titleText, deviceText
            )
            return root
        } while (false)
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()
        lifecycleScope.launch {
            // lifecycleScope cancels this when the fragment is destroyed, so no focus request
            // follows a teardown within the 200 ms.
            delay(200)
            binding.authInfoButton.requestFocus()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.authInfoLayout.visibility = View.GONE
        binding.authInfoButton.setOnClickListener(FragmentClickListener(1, this))
        val lang = AppGlobals.application.getString(R.string.lang)
        // The title is replaced only when the lang resource is not "en", with auth_info_text
        // formatted into auth_info_items.
        if (lang != "en") {
            val authText = AppGlobals.application.getString(
                R.string.auth_info_text
            )
            val itemsText = AppGlobals.application.getString(
                R.string.auth_info_items, authText
            )
            binding.titleText.text = itemsText
        }
        // A null authResult or a null devices value gives 0, which leaves the layout hidden; for
        // example, devices 3 and limit 5 show it with "3" and "5" formatted into
        // auth_devices_limit.
        val lc = BillingViewModel.authResult?.devices?.toInt() ?: 0
        if (lc > 0) {
            binding.authInfoLayout.visibility = View.VISIBLE
            binding.deviceText.text = AppGlobals.application.getString(
                R.string.auth_devices_limit,
                (BillingViewModel.authResult?.devices ?: 0).toString(),
                (BillingViewModel.authResult?.limit ?: 0).toString()
            )
        }
    }
}
