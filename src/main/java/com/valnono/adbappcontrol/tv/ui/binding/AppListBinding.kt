package com.valnono.adbappcontrol.tv.ui.binding

import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText

/**
 * Views of fragment_app_list (the app list screen), in the order AppListFragment.onCreateView
 * passes them.
 */
class AppListBinding(
    @JvmField val root: FrameLayout,
    /** The row of tool buttons; shown once the list is usable. */
    @JvmField val buttonsContainer: ConstraintLayout,
    /** The row with the app options button and the selection count. */
    @JvmField val optionsContainer: ConstraintLayout,
    /** Opens the options menu of the focused app. */
    @JvmField val buttonAppOptions: Button,
    @JvmField val buttonLicence: Button,
    @JvmField val buttonConsole: Button,
    @JvmField val buttonSecurityLevel: Button,
    @JvmField val buttonFilter: Button,
    @JvmField val buttonInstall: Button,
    @JvmField val buttonMore: Button,
    @JvmField val buttonPresets: Button,
    @JvmField val buttonSort: Button,
    /** Covers the screen while the list loads. */
    @JvmField val loadingView: LinearLayout,
    /** Shows the screen opened from the list (tips, settings, console...) over it. */
    @JvmField val mainFragment: FragmentContainerView,
    @JvmField val infoBar: InfoBarBinding,
    /** The RAM row: hidden until the first reading. */
    @JvmField val memoryContainer: LinearLayout,
    @JvmField val textOuterContainer: LinearLayout,
    @JvmField val textContainer: LinearLayout,
    @JvmField val textInnerContainer: LinearLayout,
    /** The used part of the RAM bar; its width and colour follow the share in use. */
    @JvmField val memoryBarFill: LinearLayout,
    /** The whole RAM bar. */
    @JvmField val memoryBar: LinearLayout,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val searchByTextField: TextInputEditText,
    /** How many apps are selected. */
    @JvmField val textSelectedCount: TextView,
    /** Holds the selection count; shown when the first app is selected. */
    @JvmField val alertLabel: LinearLayout,
    @JvmField val filterText: TextView,
    /** The sort order. */
    @JvmField val modeText: TextView,
    /** The app's version, then the RAM in use. */
    @JvmField val versionText: TextView,
)
