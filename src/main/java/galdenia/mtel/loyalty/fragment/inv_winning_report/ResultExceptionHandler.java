/*
 * Callback for a saved result on the main report fragment: shows the toast for the exception, then
 * records one of two events depending on whether the result is a win.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultExceptionHandler implements Function1<Exception, Unit> {

    public final InvWinningReportMainFragment fragment;

    public ResultExceptionHandler(InvWinningReportMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Exception e) {
        // The toast is shown first, whatever the outcome.
        fragment.showSaveResultToast(e);
        // The win check picks between two fixed event names, so one event is recorded per call.
        if (fragment.getViewModel().isWinningResult()) {
            BaseInvWinningReportFragment.showWinningReportDetail(
                    "\u958b\u734e\u5831\u544a\u9801-\u6709\u4e2d\u734e-\u622a\u5716\u4e26\u5206\u4eab"
            );
        } else {
            BaseInvWinningReportFragment.showWinningReportDetail(
                    "\u958b\u734e\u5831\u544a\u9801-\u7121\u4e2d\u734e-\u622a\u5716\u4e26\u5206\u4eab"
            );
        }
        return Unit.INSTANCE;
    }

}
