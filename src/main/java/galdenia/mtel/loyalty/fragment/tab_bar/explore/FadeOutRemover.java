/*
 * Fades a window-attached view to full transparency over 300 ms. When the animation ends, it hands
 * the view to ViewRemover, so the view leaves the WindowManager only after it has faded out.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore;

import android.view.View;
import android.view.WindowManager;

public final class FadeOutRemover implements Runnable {
    public final View view;
    public final WindowManager windowManager;

    public FadeOutRemover(View view2, WindowManager windowManager2) {
        this.view = view2;
        this.windowManager = windowManager2;
    }

    @Override
    public final void run() {
        this.view.animate().alpha(0.0f).setDuration(300).withEndAction(new ViewRemover(this.view, this.windowManager)).start();
    }
}
