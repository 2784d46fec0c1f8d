package galdenia.mtel.loyalty.fragment.tab_bar.explore;

import android.view.View;

public final class HideViewRunnable implements Runnable {
    public final View view;

    public HideViewRunnable(View view2) {
        this.view = view2;
    }

    @Override
    public final void run() {
        // GONE, so the view also gives up its layout space.
        this.view.setVisibility(View.GONE);
    }
}
