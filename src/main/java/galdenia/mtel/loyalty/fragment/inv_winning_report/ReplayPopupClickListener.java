/*
 * Click listener for the replay popup: records an event tagged with the popup id, marks the
 * ViewModel as replayed, then runs the given action.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReplayPopupClickListener implements View.OnClickListener {

    public final BaseInvWinningReportFragment fragment;
    public final int popupId;
    public final Function0<Unit> action;

    public ReplayPopupClickListener(
            BaseInvWinningReportFragment fragment,
            int popupId,
            Function0<Unit> action) {
        this.fragment = fragment;
        this.popupId = popupId;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // The fixed escaped prefix ends in "popup-", so popupId 2 gives a name ending "popup-2".
        String eventName =
                "\u9ede\u64ca\u518d\u73a9\u4e00\u6b21popup-" + popupId;

        BaseInvWinningReportFragment.showWinningReportDetail(eventName);
        // Set before action runs, so the action already sees replayed as true.
        fragment.getViewModel().replayed = true;
        action.invoke();
    }

}
