package app.billing.ui

import androidx.recyclerview.widget.DiffUtil
import com.valnono.adbappcontrol.tv.ui.domain.AppItem

/** Tells the app list's differ which rows stand for the same package and which need redrawing. */
class AppItemDiffCallback : DiffUtil.ItemCallback<AppItem>() {
    override fun areItemsTheSame(oldItem: AppItem, newItem: AppItem): Boolean =
        oldItem.packageName == newItem.packageName

    override fun areContentsTheSame(oldItem: AppItem, newItem: AppItem): Boolean = oldItem == newItem
}
