/*
 * Routes messages from RaffleDetailFragment's handler: what 50 reloads the raffle detail, other
 * values are ignored, and returning false lets the Handler's own handleMessage run afterwards.
 */
package app.loyalty.rewards;

import android.os.Handler;
import android.os.Message;

public final class RaffleDetailMessageCallback implements Handler.Callback {

    public final RaffleDetailFragment fragment;

    public RaffleDetailMessageCallback(RaffleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        RaffleDetailFragment detailFragment = this.fragment;

        if (message.what == 50) {
            detailFragment.loadDetail();
        }
        return false;
    }
}
