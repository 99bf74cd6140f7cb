/*
 * Shows a code as text and an image, counts down 180 seconds, and reports expiry to SessionState
 * when the count runs out. onCreateView inflates the layout, checks every required view and builds
 * binding. onViewCreated then registers this fragment in SessionState, picks the image and starts
 * the countdown in the view's lifecycle scope. The host must set code before the view is created,
 * and cachedBitmap too when useCachedBitmap is true, because onViewCreated reads them.
 */
package app.tv.listeners

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.session.SessionState
import com.valnono.adbappcontrol.tv.R
import com.valnono.adbappcontrol.tv.ui.binding.CodeBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CodeDisplayFragment : Fragment() {
    lateinit var code: String
    lateinit var binding: CodeBinding
    /**
     * When this is true, onViewCreated shows cachedBitmap and hides the hint text. Otherwise it
     * renders the placeholder drawable and leaves the hint as laid out.
     */
    var useCachedBitmap = false
    var cachedBitmap: Bitmap? = null

    @JvmField
    var callback: StoragePermissionRequest? = null

    override fun onStart() {
        super.onStart()
        // This uses the fragment's lifecycleScope, which outlives the view, not the view's scope
        // that the countdown uses.
        lifecycleScope.launch {
            this@CodeDisplayFragment.requestCodeFocus()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Clears the shared handled flag for this code and records this instance in SessionState
        // before the countdown starts.
        SessionState.codeHandled = false
        SessionState.codeFragment = this

        if (useCachedBitmap) {
            binding.hintText.isVisible = false
            binding.qrImage.setImageBitmap(cachedBitmap)
        } else {
            val drawable = requireContext().getDrawable(R.drawable.code_placeholder)
            val bitmap = getOrCreateBitmap(drawable)
            binding.qrImage.setImageBitmap(bitmap)
        }

        binding.codeText.text = code.uppercase()

        // 180 second countdown
        viewLifecycleOwner.lifecycleScope.launch {
            // The loop covers 181 values and waits before each update. The first text, 03:00,
            // therefore appears after one second and 00:00 after 181 seconds, and from 30 onwards
            // the text keeps the primary colour.
            for (remaining in 180 downTo 0) {
                delay(1000L) // wait 1 s

                binding.countdownText.text = DateUtils.formatElapsedTime(remaining.toLong())

                // Changes the text colour when 30 s are left
                if (remaining == 30) {
                    binding.countdownText.setTextColor(requireActivity().getColor(R.color.colorPrimary))
                }
            }

            // Shows the notice when the time is up
            binding.countdownText.setTextColor(requireActivity().getColor(R.color.colorPrimary))
            // The 00:00 text is replaced by the connection-failed string before expiry is
            // reported.
            binding.countdownText.text = getString(R.string.connection_failed)
            // Reached only if the loop finishes; the view's lifecycleScope cancels it when the view
            // is destroyed, and then expiry is never reported.
            SessionState.onCodeExpired()
        }
    }

    // Converts the drawable to a bitmap of its intrinsic size
    private fun getOrCreateBitmap(drawable: Drawable?): Bitmap? {
        // A null drawable yields a null bitmap, and the caller passes that on to the image view as
        // is.
        if (drawable == null) {
            return null
        }
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        // A bitmap drawable is reused directly when its bitmap already has the intrinsic size.
        // Otherwise a filtered scaled copy is made; for example, a 200×200 bitmap whose drawable
        // reports 100×100 becomes a new 100×100 bitmap.
        if (drawable is BitmapDrawable) {
            val source = drawable.bitmap ?: throw IllegalArgumentException("bitmap is null")
            return if (width == source.width && height == source.height) {
                source
            } else {
                Bitmap.createScaledBitmap(source, width, height, true)
            }
        }
        // Saves the current bounds so they can be restored after drawing at the origin. The
        // drawable then keeps its previous layout bounds.
        val bounds = drawable.bounds
        val left = bounds.left
        val top = bounds.top
        val right = bounds.right
        val bottom = bounds.bottom
        // Drawables without an intrinsic size report -1, and createBitmap throws
        // IllegalArgumentException for any size that is not positive.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        drawable.setBounds(left, top, right, bottom)
        return bitmap
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.activity_code, container, false)
        val rootId = R.id.root
        val titleId = R.id.title
        val closeId = R.id.close
        val layoutId = R.id.layout
        val codeId = R.id.code
        val timeStampId = R.id.timestamp
        val progressId = R.id.code_progress

        // Each missing view throws NullPointerException naming its resource. The root, title and
        // layout views are only checked here, not bound.
        if (view.findViewById<ConstraintLayout?>(
                rootId
            ) == null
        ) {
            throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        rootId
                    )
                }"
            )
        }

        if (view.findViewById<LinearLayout?>(
                titleId
            ) == null
        ) {
            throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        titleId
                    )
                }"
            )
        }

        val qrImage = view.findViewById<ImageView?>(closeId)
        if (qrImage == null) {
            throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(closeId)
                }"
            )
        }

        if (view.findViewById<FrameLayout?>(
                layoutId
            ) == null
        ) {
            throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        layoutId
                    )
                }"
            )
        }

        val codeText = view.findViewById<TextView?>(codeId)
        if (codeText == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(codeId)}"
            )
        }

        val countdownText = view.findViewById<TextView?>(timeStampId)
        if (countdownText == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(timeStampId)}"
            )
        }

        val hintText = view.findViewById<TextView?>(progressId)
        if (hintText == null) {
            throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(progressId)
                }"
            )
        }

        // As in AppEntryFragment, the cast requires the inflated top view itself to be a
        // ConstraintLayout.
        val root = view as ConstraintLayout
        binding = CodeBinding(
            root,
            qrImage,
            codeText,
            countdownText,
            hintText
        )
        return root
    }
}
