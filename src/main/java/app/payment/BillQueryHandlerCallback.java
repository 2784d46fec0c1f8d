/*
 * Routes handler messages to the fragment: what 62 reloads the payment detail, 68 submits payment,
 * and any other code is ignored. Returning false lets the Handler's own handleMessage run too.
 */
package app.payment;

import android.os.Handler;
import android.os.Message;

public final class BillQueryHandlerCallback implements Handler.Callback {
    public final PaymentDetailFragment2 fragment;

    public BillQueryHandlerCallback(PaymentDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int what = message.what;
        if (what != 62) {
            if (what == 68) {
                fragment.submitPayment();
            }
        } else {
            fragment.loadPaymentDetail();
        }
        return false;
    }
}
