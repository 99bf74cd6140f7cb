/*
 * Restarts the app: shows a progress state on the activity, waits one second, finishes it, opens
 * the start screen in a new task, and then ends the process.
 */
package app.billing.ui

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.valnono.adbappcontrol.tv.ui.presentation.MainActivity
import com.valnono.adbappcontrol.tv.ui.presentation.StartScreenActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun restartTask(activity: MainActivity) {
    activity.lifecycleScope.launch {
        (ShowProgressCoroutine(activity, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }

    delay(1000)

    activity.finish()

    val intent = Intent(activity,
        StartScreenActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    activity.startActivity(intent)
    activity.finish()
    // Exiting the process drops all in-memory state held by the old task.
    Runtime.getRuntime().exit(0)
}
