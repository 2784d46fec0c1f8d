/*
 * Routes messages from RaffleListFragment's handler: what 49 loads the page at the current offset
 * again, other values are ignored, and false lets the Handler continue its normal handling.
 */
package app.loyalty.rewards;

import android.os.Handler;
import android.os.Message;

public final class RaffleListMessageCallback implements Handler.Callback {

    public final RaffleListFragment fragment;

    public RaffleListMessageCallback(RaffleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        RaffleListFragment listFragment = this.fragment;

        if (message.what == 49) {
            listFragment.loadRaffles();
        }
        return false;
    }
}
