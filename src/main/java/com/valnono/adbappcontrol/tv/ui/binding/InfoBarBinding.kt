package com.valnono.adbappcontrol.tv.ui.binding

import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of view_info_bar, the message bar included at the bottom of the app list, in the order
 * AppListFragment.onCreateView passes them.
 */
class InfoBarBinding(
    @JvmField val closeButton: Button,
    /** Runs the message's action (buy, open a link, open a store page); hidden when it has none. */
    @JvmField val actionButton: Button,
    @JvmField val root: ConstraintLayout,
    @JvmField val text: TextView,
)
