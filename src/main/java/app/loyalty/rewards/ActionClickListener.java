/*
 * Click handler for two screens, with the behaviour fixed by the action code given at
 * construction. Code 0 closes the activity hosting a VoucherListFragment; any other code opens
 * AnyActivity on the winning-history page from a QuickGiftFragment.
 */
package app.loyalty.rewards;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import base.BaseFragment;
import network.ApiService;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.fragment.tab_bar.more.QuickGiftFragment;

public final class ActionClickListener implements View.OnClickListener {

    public final BaseFragment host;
    public final int action;

    public ActionClickListener(BaseFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // The host is cast according to action, so the two must match: 0 needs a
        // VoucherListFragment and every other value a QuickGiftFragment, or the cast throws
        // ClassCastException.
        switch (this.action) {
            case 0:
                VoucherListFragment voucherListFragment = (VoucherListFragment) this.host;
                // A detached fragment has no activity, so the click then does nothing.
                if (voucherListFragment.getActivity() != null) {
                    voucherListFragment.getActivity().finish();
                    return;
                }
                return;
            default:
                QuickGiftFragment giftFragment = (QuickGiftFragment) this.host;
                Bundle data = new Bundle();
                data.putString("title", giftFragment.getString(R.string.action_quickGift_winningHistory));
                data.putInt("type", 10);
                data.putString("url", ApiService.ServiceProvider.getBaseUrl().concat("/winningNumberList/"));
                giftFragment.startActivity(new Intent(giftFragment.hostActivity, AnyActivity.class).putExtras(data));
        }
    }
}
