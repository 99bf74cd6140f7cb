/*
 * Shows the tip text (empty for null), reveals its layout, and posts 5000 to progressLive.
 */
package app.tv.listeners

import android.view.View

suspend fun TipFragment.setTipText(text: String?) {

    binding.tipText.setText(text ?: "")

    binding.tipLayout.setVisibility(View.VISIBLE)

    viewModel?.progressLive?.postValue(5000)
}
