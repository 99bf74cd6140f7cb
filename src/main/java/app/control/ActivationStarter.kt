/*
 * Runs device activation from a server response: when its data is a String, the data goes to
 * host.activate, and the returned result is then sorted on host.uiScope by its message. A message
 * equal to the first decoded constant, with String data, stores that data under "uid" in
 * SettingsStore. The UI follow-up for it depends on dialogHelper.kind. Every other outcome shows a
 * dialog through host.dialogHelper, chosen by comparing the message against further decoded
 * constants. Each dialog gets a pair of keys and a completion callback.
 */
package app.control

import androidx.lifecycle.lifecycleScope
import app.billing.ui.BillingFinishAction
import app.billing.BillingViewModel
import app.billing.ui.ShowFourthDialogCoroutine
import kotlinx.coroutines.CoroutineScope
import app.util.StringCipher
import com.valnono.adbappcontrol.tv.core.models.ServerResponseModel
import kotlinx.coroutines.launch

internal suspend fun startActivation(response: ServerResponseModel?, host: BillingViewModel) {
    val data = response?.data
    // A null response, or data that is not a String, skips activate and goes straight to the
    // failure dialog at the bottom.
    if (data is String) {
        // activate is awaited in the caller's coroutine, so all branching below runs only after it
        // returns.
        val responseModel = host.activate(data)
        val scope = host.uiScope
        scope.launch {
            val d2: ServerResponseModel? = responseModel
            // A null result and a null message both lead to the same failure dialog used when the
            // response data is not a String.
            if (d2?.message != null) {
                // A matching message alone is not enough, because data must also be a String.
                // Otherwise control falls into the else chain below.
                if (d2.message == StringCipher.decode("c3R hd HV zb 2s =") && d2.data is String) {
                    val uid = d2.data as String
                    val d = host.dialogHelper
                    // Both branches store the uid before any UI work, so it is saved even when
                    // kind is neither 0 nor 1.
                    when (d.kind) {
                        0 -> {
                            SettingsStore.putSetting("uid", uid)
                            val activity = d.activity
                            // This runs on the activity's lifecycleScope, not uiScope, so it is
                            // cancelled if the activity is destroyed.
                            activity.lifecycleScope.launch {
                                (ShowFourthDialogCoroutine(activity, activity, null) as suspend CoroutineScope.() -> Unit).invoke(this)
                            }
                        }
                        else -> {
                            SettingsStore.putSetting("uid", uid)
                            // Kinds other than 0 and 1 only store the uid, with no UI follow-up.
                            when (d.kind) {
                                1 -> d.activity.submitUid(uid)
                                else -> {}
                            }
                        }
                    }
                } else {
                    if (d2.message == StringCipher.decode("YmF ub mV k")) {
                        val d20 = host.dialogHelper
                        // This branch and the next two differ only in their key pairs. All three
                        // pass activationProcessFinishedWithFail as the callback.
                        d20.showDialog("bXN nX 2t le V9 iY W5 uZ WR fd GV 4d A= =", "bXN nX 2t le V9 iY W5 uZ WR fd Gl 0b GU =", d20::activationProcessFinishedWithFail)
                    } else {
                        if (d2.message == StringCipher.decode("bGl ta XQ =")) {
                            val d19 = host.dialogHelper
                            d19.showDialog("bXN nX 2t le V9 sa W1 pd F9 0Z Xh 0", "bXN nX 2t le V9 sa W1 pd F9 0a XR sZ Q= =", d19::activationProcessFinishedWithFail)
                        } else {
                            if (d2.message == StringCipher.decode("bm9 0I GZ vd W5 k")) {
                                val d18 = host.dialogHelper
                                d18.showDialog("bXN nX 2F jd Gl 2Y XR pb 25 fY 29 kZ V9 lc nJ vc l9 0Z Xh 0", "bXN nX 2F jd Gl 2Y XR pb 25 fY 29 kZ V9 lc nJ vc l9 0a XR sZ Q= =", d18::activationProcessFinishedWithFail)
                            } else {
                                // Any message not matched above lands here. Kind 0 gets
                                // BillingFinishAction(activity, 0) as its callback instead of the
                                // fail callback.
                                val d = host.dialogHelper
                                when (d.kind) {
                                    0 -> d.showDialog("bXN nX 2F jd Gl 2Y XR pb 25 fc mV zd Wx 0X 2V yc m9 yX 3R le HQ =", "bXN nX 2F jd Gl 2Y XR pb 25 fc mV zd Wx 0X 2V yc m9 yX 3R pd Gx l", BillingFinishAction(d.activity, 0))
                                    else -> d.showDialog("bXN nX 2F jd Gl 2Y XR pb 25 fc mV zd Wx 0X 2V yc m9 yX 3R le HQ =", "bXN nX 2F jd Gl 2Y XR pb 25 fc mV zd Wx 0X 2V yc m9 yX 3R pd Gx l", d::activationProcessFinishedWithFail)
                                }
                            }
                        }
                    }
                }
            } else {
                val d2_ = host.dialogHelper
                d2_.showDialog("bXN nX 2F jd Gl 2Y XR pb 25 fZ mF pb GV kX 3R le HQ =", "bXN nX 2F jd Gl 2Y XR pb 25 fZ mF pb GV kX 3R pd Gx l", d2_::activationProcessFinishedWithFail)
            }
        }
    } else {
        val d = host.dialogHelper
        d.showDialog("bXN nX 2F jd Gl 2Y XR pb 25 fZ mF pb GV kX 3R le HQ =", "bXN nX 2F jd Gl 2Y XR pb 25 fZ mF pb GV kX 3R pd Gx l", d::activationProcessFinishedWithFail)
    }
}
