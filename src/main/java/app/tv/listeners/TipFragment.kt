/*
 * Shows a tip screen. onCreateView looks up each required child view and builds a TipBinding, and
 * throws if one is missing. onViewCreated fills in the title, caption, a random tip and the
 * footer, then subscribes to the viewModel's LiveData fields. onStart pulses the hint view and
 * moves focus to the focus holder. Text changes run as setter coroutines on lifecycleScope, and
 * each progressLive value drives animateProgress, which sets stopped on the viewModel once its
 * duration has passed.
 */
package app.tv.listeners

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.billing.TipSource
import app.billing.ui.PollController
import com.valnono.adbappcontrol.tv.ui.binding.TipBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import kotlin.random.Random
import com.valnono.adbappcontrol.tv.R

class TipFragment : Fragment() {
    /**
     * onViewCreated reads this once to show the progress bar, so a change after the view exists
     * does not show it there.
     */
    var isLoading = false
    /**
     * When null, onViewCreated skips the random tip, the viewModel texts and every observer, and
     * animateProgress does not set stopped.
     */
    var viewModel: PollController? = null
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : TipBinding
    /** The pulse started by onStart, cancelled by onStop. */
    private var pulse: ObjectAnimator? = null

    override fun onStart() {
        super.onStart()

        lifecycleScope.launch {
            // The hint is looked up through the activity's view tree, which may not hold it, hence
            // the null check.
            val hintView = requireActivity().findViewById<TextView>(R.id.tv_tip_hint)
            if (hintView != null) {
                try {
                    hintView.clearAnimation()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Scales the hint up to 1.1 over 400 ms and back again, repeating until onStop
                // cancels it.
                val animation = ObjectAnimator.ofPropertyValuesHolder(
                    hintView,
                    PropertyValuesHolder.ofFloat("scaleX", 1.1f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.1f),
                ).apply {
                    duration = 400
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                }
                // Kept so onStop can cancel it; each onStart replaces it with a new animator.
                pulse = animation
                lifecycleScope.launch {
                    animation.start()
                }
            }

            delay(200)

            // The holder points every direction at the cancel button (set in onViewCreated), so
            // the first D-pad press moves there.
            binding.focusHolder.requestFocus()
        }

    }

    override fun onStop() {
        super.onStop()
        // Without this the infinite pulse would keep running while the fragment is stopped.
        pulse?.cancel()
    }

    /**
     * Runs after onCreateView, so binding is already set here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The static part: title, caption and subtitle
        viewModel?.run {
            // A null title field or value passes null on to showTitle.
            showTitle(title = this.title?.value)

            showCaption(caption = this.caption?.value)

            // A random tip from the list
            val tips = TipSource(requireContext()).tips
            // An empty list throws IllegalArgumentException.
            val subtitle = tips[Random.nextInt(0, tips.size)]

            // The subtitle is set by launching the SubtitleTextSetter as a coroutine on
            // lifecycleScope rather than directly here.
            lifecycleScope.launch(block = SubtitleTextSetter(this@TipFragment, subtitle, null) as suspend CoroutineScope.() -> Unit)
        }

        // Shows the progress indicator while isLoading is set.
        if (isLoading) {
            binding.progressBar.setVisibility(View.VISIBLE)
        }

        // Focus of the cancel button
        val focusHolder = binding.focusHolder
        with(focusHolder) {
            // All four directions lead to the cancel button, so no D-pad press can leave it in
            // another direction.
            nextFocusDownId = R.id.tv_cancel_auth
            nextFocusUpId = R.id.tv_cancel_auth
            nextFocusRightId = R.id.tv_cancel_auth
            nextFocusLeftId = R.id.tv_cancel_auth
        }

        // The footer text with the current year
        binding.footerText.text = requireContext().getString(
            R.string.footer_copyright, LocalDateTime.now().year.toString()
        ).split(". ").first()

        // Observers are bound to viewLifecycleOwner, so they stop with the view and do not pile up
        // when the view is recreated.
        viewModel?.run {
            // Observers of the changing texts
            titleLive?.observe(
                viewLifecycleOwner,
                Observer {
                    // Each new title value goes through showTitle, which launches a fresh setter
                    // coroutine.
                    showTitle(it.value)
                }
            )

            messageLive?.observe(
                viewLifecycleOwner,
                Observer {
                    showCaption(it.value)
                }
            )

            errorLive?.observe(viewLifecycleOwner, Observer {
            })

            visibleLive?.observe(viewLifecycleOwner, Observer {
                    // false uses INVISIBLE, so the bar keeps its space.
                    if (it) binding.progressBar.setVisibility(View.VISIBLE) else binding.progressBar.setVisibility(View.INVISIBLE)
                }
            )
            // The job is done and waits for stopped: a tip shows and the progress runs to its end.
            visibleLive.observe(viewLifecycleOwner, LifecycleActionObserver(6, this@TipFragment))

            // Each value is a duration in ms: the 5000 posted by setTipText runs the bar to 1000
            // over 5 s and then sets stopped.
            progressLive?.observe(viewLifecycleOwner, Observer {
                // Each value starts its own coroutine; an earlier run is not cancelled and still
                // sets stopped when its own delay ends.
                lifecycleScope.launch {
                    animateProgress(it.toLong())
                }
            })
        }


        // The fragment's arguments
        arguments?.let { args ->
            showTitle(title = args.getString("Title"))

            // A key missing from the arguments gives null, which goes to the setter like any other
            // value.
            showCaption(caption = args.getString("Caption"))

            val tip = args.getString("Tip")
            // The tip from the arguments goes through the same subtitle setter as the random tip.
            lifecycleScope.launch(block = SubtitleTextSetter(this@TipFragment, tip, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun showTitle(title: String?) {
        // Each call launches a new setter coroutine; an earlier one is not cancelled.
        lifecycleScope.launch(block = TitleTextSetter(this, title, null) as suspend CoroutineScope.() -> Unit)
    }

    fun showCaption(caption: String?) {
        lifecycleScope.launch(block = CaptionTextSetter(this, caption, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val root = inflater.inflate(R.layout.fragment_tip, container, false)

        val tipLayoutId = R.id.ll_tip

        // Every required child is looked up by id; a missing one throws with the resource name, so
        // the layout and this lookup must stay in step.
        val tipLayout = ViewBindings.findChildViewById<LinearLayout>(root, tipLayoutId) ?: throw
                NullPointerException("Missing required view with ID: " + root.resources.getResourceName(tipLayoutId))

        val progressBarId = R.id.pb_tip

        val progressBar = ViewBindings.findChildViewById<ProgressBar>(root, progressBarId) ?: throw
                NullPointerException("Missing required view with ID: " + root.resources.getResourceName(progressBarId))

        val titleId = R.id.tv_tip_title

        val titleText = ViewBindings.findChildViewById<TextView>(root, titleId) ?: throw
                NullPointerException("Missing required view with ID: " + root.resources.getResourceName(titleId))

        val captionId = R.id.tv_tip_caption

        val captionText = ViewBindings.findChildViewById<TextView>(root, captionId) ?: throw
                NullPointerException("Missing required view with ID: " + root.resources.getResourceName(captionId))

        val subtitleId = R.id.tv_tip_subtitle

        val subtitleText = ViewBindings.findChildViewById<TextView>(root, subtitleId) ?: throw
                NullPointerException("Missing required view with ID: " + root.resources.getResourceName(subtitleId))

        val footerId = R.id.tv_tip_footer

        val footerText = ViewBindings.findChildViewById<TextView>(root, footerId) ?: throw
                NullPointerException("Missing required view with ID: " + root.resources.getResourceName(footerId))

        val cancelId = R.id.tv_cancel_auth

        val cancelText = ViewBindings.findChildViewById<TextView>(root, cancelId) ?: throw
                NullPointerException("Missing required view with ID: " + root.resources.getResourceName(cancelId))

        val hintId = R.id.tv_tip_hint

        // The hint is only checked for here and is not kept in the binding; onStart finds it again
        // through the activity.
        ViewBindings.findChildViewById<TextView>(root, hintId) ?: throw
                NullPointerException("Missing required view with ID: " + root.resources.getResourceName(hintId))

        val tipTextId = R.id.tv_tip_text

        val tipText = ViewBindings.findChildViewById<TextView>(root, tipTextId) ?: throw
                NullPointerException("Missing required view with ID: " + root.resources.getResourceName(tipTextId))

        // The arguments must follow TipBinding's constructor order, and the root cast throws
        // unless the layout root is a ConstraintLayout.
        binding = TipBinding(
            root as ConstraintLayout,
            tipLayout,
            progressBar,
            titleText,
            captionText,
            subtitleText,
            footerText,
            cancelText,
            tipText,
        )

        return binding.root
    }
}
