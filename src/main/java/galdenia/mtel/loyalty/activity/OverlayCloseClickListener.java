package galdenia.mtel.loyalty.activity;

import android.view.View;

/**
 * Close button of MainActivity's overlay scroll view. Like HideScrollViewTask it scrolls back to
 * the top before hiding, so the overlay opens at the top next time.
 */
public final class OverlayCloseClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OverlayCloseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.scrollView.scrollTo(0, 0);
        activity.scrollView.setVisibility(View.GONE);
    }
}
