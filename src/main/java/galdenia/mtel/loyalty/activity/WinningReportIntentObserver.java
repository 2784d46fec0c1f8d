/*
 * Observer that starts WinningReportActivity for each delivered invoice period and asks it to open
 * the report at once.
 */
package galdenia.mtel.loyalty.activity;

import android.content.Intent;

import androidx.lifecycle.Observer;

/**
 * 收到期別時開啟 WinningReportActivity 並直接顯示報告
 */
public final class WinningReportIntentObserver implements Observer<String> {

    public final BaseActivity activity;

    public WinningReportIntentObserver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String invoice) {
        int defaultValue = BaseActivity.DEFAULT_VALUE;

        Intent intent = new Intent(activity, WinningReportActivity.class);
        intent.putExtra("current_inv_period", invoice);
        intent.putExtra("open_report_directly", true);
        // page_from_home takes the activity's shouldInterceptBack result, and both close-position
        // extras get DEFAULT_VALUE.
        intent.putExtra("page_from_home", activity.shouldInterceptBack());
        intent.putExtra("close_pos_x", defaultValue);
        intent.putExtra("close_pos_y", defaultValue);
        activity.startActivity(intent);
    }
}
