/*
 * Animates the entry fragment's animated view along Y, if that view is set.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report;

import android.view.View;

public final class ShowViewRunnable implements Runnable {

    public final InvWinningReportEntryFragment fragment;

    public ShowViewRunnable(InvWinningReportEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        View animatedView = fragment.animatedView;
        // A null view means nothing to animate, so the call is skipped.
        if (animatedView != null) { fragment.animateTranslateY(animatedView); }
    }
}
