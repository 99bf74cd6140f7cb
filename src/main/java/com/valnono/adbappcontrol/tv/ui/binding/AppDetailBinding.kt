package com.valnono.adbappcontrol.tv.ui.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of fragment_app_detail (the details of the focused app beside the list), in the order
 * AppDetailFragment.onCreateView passes them.
 */
class AppDetailBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val icon: ImageView,
    /** System or user app. */
    @JvmField val typeText: TextView,
    /** Date of the last update, or of the install. */
    @JvmField val dateText: TextView,
    @JvmField val nameText: TextView,
    @JvmField val packageText: TextView,
    @JvmField val sizeText: TextView,
    /** Whether uninstalling is locked, in the lock's colour. */
    @JvmField val lockText: TextView,
    @JvmField val detailText: TextView,
)
