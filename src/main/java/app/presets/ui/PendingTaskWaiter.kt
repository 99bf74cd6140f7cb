package app.presets.ui

/** Hands the billing model's pending list back to it for processing. */
class PendingTaskWaiter(
    private val owner: AppSelectionController,
) {
    suspend fun run() {
        val billing = owner.owner
        billing.awaitPendingTasks(billing.pendingTasks as ArrayList<*>)
    }
}
