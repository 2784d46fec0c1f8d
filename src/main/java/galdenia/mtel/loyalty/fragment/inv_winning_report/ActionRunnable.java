/*
 * One Runnable class serving two call sites, selected by kind; target is cast to the type that
 * kind expects.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report;

import galdenia.mtel.loyalty.activity.MainActivity.ActionCallback;

public final class ActionRunnable implements Runnable {

    // 類型說明：
    // 0 -> 一秒後於 InvWinningReportEntryFragment 的 handler 執行延遲任務
    // 其他 -> ActionCallback.perform()
    public final int kind;
    /**
     * Must be an InvWinningReportEntryFragment when kind is 0 and an ActionCallback otherwise, or
     * run throws ClassCastException.
     */
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                InvWinningReportEntryFragment fragment =
                        (InvWinningReportEntryFragment) target;
                // postDelayed does not cancel earlier posts, so running this twice queues the
                // finish task twice.
                fragment.handler.postDelayed(fragment.delayedFinishTask, 1_000L);
                break;
            default:
                ActionCallback action = (ActionCallback) target;
                action.run();
                break;
        }
    }
}
