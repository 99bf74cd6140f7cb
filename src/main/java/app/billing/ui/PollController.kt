/*
 * Holds the waiting screen's live data and the flags that end polling. Both polling paths post
 * true to visibleLive and then suspend in 250 ms steps until stopped becomes true, so another
 * caller must set it to end the wait. The live-data fields are lateinit and must be assigned
 * before any method touches them; emitTitle sets the value directly while the others post or
 * launch on the main dispatcher.
 */
package app.billing.ui

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PollController {
    lateinit var titleLive: MutableLiveData<TitleValue>
    lateinit var messageLive: MutableLiveData<CaptionValue>
    lateinit var errorLive: MutableLiveData<Boolean?>
    lateinit var visibleLive: MutableLiveData<Boolean>
    lateinit var progressLive: MutableLiveData<Int>

    fun setCaption(callback: CaptionValue) {
        this.caption = callback;
        // The caption is stored before the update coroutine is launched on the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch(block = UpdateCaptionCoroutine(this@PollController, callback, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Shows title on the waiting screen; call it on the main thread.
     */
    fun emitTitle(title: TitleValue) {
        titleLive.value = title
    }

    suspend fun pollUntilStopped(enabled: Boolean) {
        if (!enabled) return
        visibleLive.postValue(true)
        while (!stopped) {
            delay(250)
        }
    }

    suspend fun runPolling(enabled: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            pollConnection(enabled, this@PollController)
        }.join()
    }


    @JvmField
    var caption: CaptionValue? = null
    @JvmField
    var title: TitleValue? = null
    @JvmField
    var stopped = false
    @JvmField
    var enabled = false
}
