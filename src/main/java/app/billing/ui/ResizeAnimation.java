/*
 * Animates a view's layout width and height from start to end values over a fixed 1000 ms. On each
 * frame it rewrites the view's layout params and requests a new layout pass.
 */
package app.billing.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ResizeAnimation extends Animation
{
    public final float endHeight;

    public final float endWidth;

    public final float startHeight;

    public final float startWidth;

    public final View view;

    /**
     * Argument order puts end before start for each dimension: height end, height start, width
     * end, width start.
     */
    public ResizeAnimation(View view, float endHeight, float startHeight, float endWidth, float startWidth)
    {
        this.view = view;
        this.endHeight = endHeight;
        this.startHeight = startHeight;
        this.endWidth = endWidth;
        this.startWidth = startWidth;
        setDuration(1000L);
    }

    public final void applyTransformation(float interpolatedTime, Transformation transformation)
    {
        float endHeight = this.endHeight;
        float startHeight = this.startHeight;
        float endWidth = this.endWidth;
        float startWidth = this.startWidth;
        View view = this.view;
        // The view must already have layout params, which it gets once it sits in a parent.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Linear step on the already interpolated time, truncated to int: from 100 to 300 at 0.333
        // gives 166.6, stored as 166.
        layoutParams.height = (int)(startHeight + (endHeight - startHeight) * interpolatedTime);
        layoutParams.width = (int)(startWidth + (endWidth - startWidth) * interpolatedTime);
        view.requestLayout();
    }
}
