/*
 * Shows a progress screen with a bar, a status text and a cancel button. onCreateView inflates the
 * layout, checks seven required views, builds binding and then records this instance as
 * SessionState.progressFragment. onViewCreated hands the cancel button to FragmentClickListener
 * with the code 3, and onStart moves focus to that button after 200 ms. listener is lateinit and
 * is never set inside this class, so the host must assign it before it is read.
 */
package app.tv.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.session.SessionState
import com.valnono.adbappcontrol.tv.R
import com.valnono.adbappcontrol.tv.ui.binding.ProgressBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProgressFragment : Fragment() {

    lateinit var listener: AppListActionHandler
    lateinit var binding: ProgressBinding
    /**
     * A main-thread scope open to other code. It is not tied to this fragment's lifecycle and
     * nothing in this class cancels it, so work launched in it outlives the fragment.
     */
    @JvmField
    val scope = CoroutineScope(Dispatchers.Main)

    override fun onStart() {
        super.onStart()
        // lifecycleScope drops the delayed focus request if the fragment is destroyed during the
        // 200 ms wait.
        lifecycleScope.launch {
            delay(200)
            binding.cancelButton.requestFocus()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // binding is already set here, because onCreateView runs first and returns only after
        // building it.
        binding.cancelButton.setOnClickListener(FragmentClickListener(3,this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.activity_progress, container, false)

        val rootId = R.id.root
        val titleId = R.id.title
        val progressCancelId = R.id.progress_cancel
        val progressContentId = R.id.progress_content
        val layoutId = R.id.layout
        val progressIgnoredId = R.id.progress_ignored
        val progressTextId = R.id.progress_text
        // A missing view for any of the seven ids throws NullPointerException with the resource
        // name. The root, title, layout and progress_ignored views are required even though
        // nothing binds them.
        if (view.findViewById<ConstraintLayout?>(rootId) == null) {
            throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        rootId
                    )
                }"
            )
        }

        if (view.findViewById<LinearLayout?>(titleId) == null) {
            throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        titleId
                    )
                }"
            )
        }

        val cancelButton = view.findViewById<Button?>(progressCancelId)
        if (cancelButton == null) {
            throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        progressCancelId
                    )
                }"
            )
        }

        val progressBar = view.findViewById<ProgressBar?>(progressContentId)
        if (progressBar == null) {
            throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        progressContentId
                    )
                }"
            )
        }

        if (view.findViewById<FrameLayout?>(layoutId) == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(layoutId)}"
            )
        }

        if (view.findViewById<TextView?>(progressIgnoredId) == null) {
            throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        progressIgnoredId
                    )
                }"
            )
        }

        val progressText = view.findViewById<TextView?>(progressTextId)
        if (progressText == null) {
            throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        progressTextId
                    )
                }"
            )
        }

        // This cast applies to the inflated top view itself, which must be a ConstraintLayout.
        val constraintView = view as ConstraintLayout
        binding = ProgressBinding(constraintView, cancelButton, progressBar, progressText)
        // The fragment is registered only after every check has passed and binding is built.
        // SessionState therefore never receives this fragment with binding unset.
        SessionState.progressFragment = this@ProgressFragment
        return constraintView
    }
}
