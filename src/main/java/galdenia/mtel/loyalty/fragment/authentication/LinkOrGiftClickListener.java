/*
 * Click listener for two uses, picked by action: 0 opens a fixed web link in the browser using a
 * text view's context, and any other value resets a quick gift fragment's prize views and then
 * refreshes its digit display.
 */
package galdenia.mtel.loyalty.fragment.authentication;

import android.view.View;
import android.widget.TextView;

import galdenia.mtel.loyalty.fragment.tab_bar.more.QuickGiftFragment;
import galdenia.mtel.loyalty.utils.PageLauncher;

public final class LinkOrGiftClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Typed as Object because it is either a TextView or a QuickGiftFragment, depending on action.
     */
    public final Object target;

    public LinkOrGiftClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                TextView tv = (TextView) target;
                PageLauncher.openInBrowser(tv.getContext(), "https://lihi.cc/sTGvp");
                break;
            }
            default:
                QuickGiftFragment qgf = (QuickGiftFragment) target;
                qgf.resetPrizeViews();
                qgf.updateDigitDisplay(true);
                break;
        }
    }
}
