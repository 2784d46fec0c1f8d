/*
 * Runnable that calls refreshLottery on the lottery fragment, for posting to a handler.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report;

public final class RefreshLotteryRunnable implements Runnable {

    public final InvWinningReportLotteryFragment fragment;

    public RefreshLotteryRunnable(InvWinningReportLotteryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLottery();
    }
}
