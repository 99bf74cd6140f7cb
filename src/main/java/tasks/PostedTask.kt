package tasks

import com.valnono.adbappcontrol.tv.ui.binding.ScreenBinding
import app.ui.actions.SearchFocusDelay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A task posted to a view's queue, so it runs once the view is laid out. Kind 5: focus the
 * start-up password field of [target] (a ScreenBinding) shortly after it is shown.
 */
class PostedTask(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            5 -> CoroutineScope(Dispatchers.Main).launch {
                SearchFocusDelay(target as ScreenBinding).run()
            }
        }
    }
}
