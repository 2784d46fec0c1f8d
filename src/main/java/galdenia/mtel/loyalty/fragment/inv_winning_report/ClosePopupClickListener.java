/*
 * Click listener that records a close event tagged with the popup id, then finishes the host
 * activity.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report;

import android.view.View;

public final class ClosePopupClickListener implements View.OnClickListener {

    public final BaseInvWinningReportFragment fragment;
    public final int popupId;

    public ClosePopupClickListener(BaseInvWinningReportFragment fragment,
                                   int popupId) {
        this.fragment = fragment;
        this.popupId = popupId;
    }

    @Override
    public void onClick(View v) {
        // The fixed escaped prefix ends in "popup-", so popupId 3 gives a name ending "popup-3".
        String eventName =
                "\u95dc\u9589\u518d\u73a9\u4e00\u6b21popup-" + popupId;

        BaseInvWinningReportFragment.showWinningReportDetail(eventName);
        // Runs after the event is recorded, so the event is sent before the activity goes away.
        fragment.finishHostActivity();
    }

}
