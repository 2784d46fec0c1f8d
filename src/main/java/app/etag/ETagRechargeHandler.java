/*
 * Routes handler messages to the payment fragment: what 62 calls refreshState, 66 calls
 * retryRequest, and other codes are ignored. Returning false lets Handler go on to its own
 * handleMessage.
 */
package app.etag;

import android.os.Handler;
import android.os.Message;

public final class ETagRechargeHandler implements Handler.Callback {


    public final ETagPaymentFragment owner;

    public ETagRechargeHandler(ETagPaymentFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        ETagPaymentFragment fragment = owner;
        if (what == 62) {
            fragment.refreshState();
        } else if (what == 66) {
            fragment.retryRequest();
        }
        return false;
    }


}
