package app.presets.ui

/** Hands the list holder's apps back to it, so the screen takes them again. */
class ResubmitItemsTask(
    private val owner: AppSelectionController,
) {
    suspend fun run() {
        val holder = owner.listHolder
        holder.submitItems(holder.items)
    }
}
