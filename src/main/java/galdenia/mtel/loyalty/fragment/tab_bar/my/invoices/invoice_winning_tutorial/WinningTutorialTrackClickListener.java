/*
 * Only logs a select-content event with two fixed labels when clicked; it keeps no state and does
 * no navigation.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial;

import android.view.View;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger;

public final class WinningTutorialTrackClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        SelectContentLogger.logSelectContent("載具領獎教學", "顯示驗證碼仍找不到發票");
    }
}
