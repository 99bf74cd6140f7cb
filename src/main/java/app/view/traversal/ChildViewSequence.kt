package app.view.traversal

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/** Wraps a view and exposes a sequence that recursively yields it and its children (ViewGroup) */
class ChildViewSequence(private val view: View) {
    /**
     * Depth-first pre-order: each view is yielded before its children. Views are visited lazily as
     * the sequence is iterated.
     */
    fun asSequence(): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) {
            for (ch in view.children) yieldAll(ChildViewSequence(ch).asSequence())
        }
    }
}
