/*
 * Makes the main fragment container visible, waits 200 ms, then fades the container in and swaps
 * the given fragment into it.
 */
package app.tv.listeners

import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.valnono.adbappcontrol.tv.R
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment
import kotlinx.coroutines.delay

suspend fun AppListFragment.showAppList(fragment: Fragment) {

    // The overlay shows during the 200 ms wait before the swap.
    binding.mainFragment.setVisibility(View.VISIBLE)

    delay(200)

    try {

        (requireActivity().findViewById<FragmentContainerView>(R.id.main_fragment)).startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))

        val fragmentManager = requireActivity().getSupportFragmentManager()

        val fragmentTransaction = fragmentManager.beginTransaction()

        fragmentTransaction.replace(R.id.main_fragment, fragment, null)

        // Unlike commit, this does not throw after the activity state is saved, but the change can
        // then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss()

    } catch (e: Exception) {
        // Any failure here, such as requireActivity on a detached fragment, is only printed.
        e.printStackTrace()
    }
}
