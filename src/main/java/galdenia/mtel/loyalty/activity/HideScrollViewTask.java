package galdenia.mtel.loyalty.activity;

import android.view.View;
import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class HideScrollViewTask extends ClickAction {
    public final MainActivity activity;

    public HideScrollViewTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmed() {
        MainActivity mainActivity = this.activity;
        // Scrolls to the top before hiding, so the view is at the top when shown again.
        mainActivity.scrollView.scrollTo(0, 0);
        mainActivity.scrollView.setVisibility(View.GONE);
    }
}
