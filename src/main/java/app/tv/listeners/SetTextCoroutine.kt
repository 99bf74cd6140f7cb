package app.tv.listeners

suspend fun TipFragment.setTipText(text: String?) {

    // A null text clears the view instead of failing.
    binding.tipText.setText(text ?: "")

    // 0 is View.VISIBLE.
    binding.tipLayout.setVisibility(0)

    viewModel?.progressLive?.postValue(5000)
}
