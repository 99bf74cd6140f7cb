/*
 * Shows one AppItem's details in a fragment. onCreateView inflates the layout, looks up each child
 * view and stores them in binding, throwing if any is absent. onViewCreated, which the fragment
 * lifecycle calls afterwards, copies the item's icon, name, package, detail, type, lock state,
 * date and size into those views. item must be assigned before the view is created: when it is
 * null, onViewCreated writes nothing and the views keep what the layout gives them.
 */
package app.tv.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.billing.ui.ResourceLabels
import app.tv.models.LockInfo
import com.valnono.adbappcontrol.tv.R
import com.valnono.adbappcontrol.tv.ui.binding.AppDetailBinding
import com.valnono.adbappcontrol.tv.ui.domain.AppItem
import app.control.AppGlobals
import androidx.viewbinding.ViewBindings
import java.text.SimpleDateFormat
import java.util.Locale

class AppDetailFragment : Fragment() {
    /**
     * Assigned only in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AppDetailBinding

    /**
     * Read once in onViewCreated; changing it later does not refresh the views.
     */
    var item: AppItem? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Copied to a local so the null check smart-casts for the rest of the block.
        val item = this.item
        if (item != null) {
            // A null icon falls back to ResourceLabels' placeholder.
            val icon =
                item.icon ?: ResourceLabels.getPlaceholderIcon()
            binding.icon.setImageDrawable(icon)

            binding.nameText.text = item.name
            binding.packageText.text = item.packageName
            binding.detailText.text = item.detail

            val appType = item.appType
            val typeLabel = ResourceLabels.getTypeLabel(appType)
            binding.typeText.text = typeLabel

            // Both whens over item.lockInfo are exhaustive, so a new LockInfo constant fails to compile
            // until the text and the colour are both given for it.
            val lockText: String = when (item.lockInfo) {
                // Each lock state maps to its own label here and to its own colour below: unlocked
                // is green, self-locked red, remote-locked orange.
                LockInfo.UNLOCKED -> ResourceLabels.string(R.string.app_detail_btn_lock_uninstall)
                LockInfo.SELF_LOCKED -> ResourceLabels.string(R.string.app_detail_btn_unlock_install)
                LockInfo.REMOTE_LOCKED -> ResourceLabels.string(R.string.app_detail_btn_remote_lock)
            }
            binding.lockText.text = lockText

            val textColor: Int = when (item.lockInfo) {
                LockInfo.UNLOCKED -> AppGlobals.application.applicationContext.getColor(R.color.colorLockGreen)
                LockInfo.SELF_LOCKED -> AppGlobals.application.applicationContext.getColor(R.color.colorLockRed)
                LockInfo.REMOTE_LOCKED -> AppGlobals.application.applicationContext.getColor(R.color.colorLockOrange)
            }
            binding.lockText.setTextColor(textColor)

            // updateDate takes precedence over installDate. When both are null, "???" is shown.
            // Locale.ENGLISH keeps the digits of the pattern the same on every device locale.
            val date = (item.updateDate ?: item.installDate)?.let {
                SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(it).toString()
            } ?: "???"
            binding.dateText.text = date



            // A missing sizeInfo counts as 0. totalSize is divided by 1e6 and formatted to two
            // decimals, so 12,345,678 gives 12.345678 and then "12.35" inside the
            // R.string.app_detail_sdk text.
            val sizeMb = (item.sizeInfo?.totalSize ?: 0L) / 1e6
            val sizeLabel = requireContext().getString(
                R.string.app_detail_sdk,
                String.format("%.2f", sizeMb)
            )

            binding.sizeText.text = sizeLabel
            val appTypeLabel = ResourceLabels.getTypeLabel(appType)
            binding.typeText.text = appTypeLabel


        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val view = inflater.inflate(R.layout.fragment_app_detail, container, false)
        // Looks up each required child; the first one missing is reported by its resource name
        var missingId = R.id.iv_detail_icon
        // A missing child exits only the labelled run via return@bind, leaving missingId naming
        // that child; return root inside run is a non-local return that leaves onCreateView,
        // because run is inline.
        run bind@{
            val icon = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = R.id.ll_detail_header
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.ll_detail_body
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.ll_panel
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.tv_detail_type
            val typeText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tv_detail_date
            val dateText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tv_detail_name
            val nameText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tv_detail_package
            val packageText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tv_detail_size
            val sizeText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tv_detail_lock
            val lockText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tv_detail_version
            val detailText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            // The cast needs the layout's root to be a ConstraintLayout, otherwise it throws
            // ClassCastException.
            val root = view as ConstraintLayout
            binding = AppDetailBinding(root, icon, typeText, dateText, nameText, packageText, sizeText, lockText, detailText)
            return root
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // the first missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
