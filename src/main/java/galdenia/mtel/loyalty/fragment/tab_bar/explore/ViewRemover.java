/*
 * Removes a view from a WindowManager synchronously, and skips the removal if the view is no
 * longer attached.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore;

import android.view.View;
import android.view.WindowManager;

public final class ViewRemover implements Runnable {
    public final View view;
    public final WindowManager windowManager;

    public ViewRemover(View view2, WindowManager windowManager2) {
        this.view = view2;
        this.windowManager = windowManager2;
    }

    @Override
    public final void run() {
        // The attachment check lets this run after the view has already been removed, where
        // removeViewImmediate would otherwise throw IllegalArgumentException.
        if (this.view.isAttachedToWindow()) {
            this.windowManager.removeViewImmediate(this.view);
        }
    }
}
