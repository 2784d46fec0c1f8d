/*
 * Resizes an ImageView's height so a drawable keeps its proportions at the view's current width.
 * The runnable is posted to the view, so it runs after layout has had a chance to give the view a
 * width. Nothing changes when the drawable is null, either intrinsic size is zero or negative, or
 * the view's width is still zero.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.math.MathKt;

public final class AspectRatioImageRunnable implements Runnable {
    public final Drawable drawable;
    public final ImageView imageView;

    public AspectRatioImageRunnable(ImageView imageView2, Drawable drawable2) {
        this.imageView = imageView2;
        this.drawable = drawable2;
    }

    // Sets the view height so the drawable keeps its aspect ratio at the current width
    @Override
    public final void run() {
        Drawable drawable2 = this.drawable;
        if (drawable2 != null) {
            int intrinsicWidth = drawable2.getIntrinsicWidth();
            int intrinsicHeight = drawable2.getIntrinsicHeight();
            if (intrinsicWidth > 0 && intrinsicHeight > 0 && this.imageView.getWidth() > 0) {
                // Height is width × intrinsicHeight / intrinsicWidth, rounded to the nearest int.
                // For example, a 1080-px-wide view showing a 400×300 drawable gets 1080 × 300 /
                // 400 = 810.
                int roundToInt = MathKt.roundToInt((((float) this.imageView.getWidth()) * ((float) intrinsicHeight)) / ((float) intrinsicWidth));
                ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
                // The layout params are reassigned only when the height actually differs, so
                // repeated runs at an unchanged size don't request another layout pass.
                if (layoutParams == null || layoutParams.height != roundToInt) {
                    ViewGroup.LayoutParams layoutParams2 = this.imageView.getLayoutParams();
                    layoutParams2.height = roundToInt;
                    this.imageView.setLayoutParams(layoutParams2);
                }
            }
        }
    }
}
