/*
 * Routes messages to a BillPaymentFragment: what 62 calls loadPaymentDetail, what 64 calls
 * payFuelTax, and other codes do nothing. Returning false leaves the message to the Handler's own
 * handleMessage as well.
 */
package app.billpayment;

import android.os.Handler;
import android.os.Message;

public final class PaymentMessageHandler implements Handler.Callback {
    public final BillPaymentFragment fragment;

    public PaymentMessageHandler(final BillPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(final Message msg) {
        final int what = msg.what;

        if (what == 62) {
            fragment.loadPaymentDetail();
        } else if (what == 64) {
            fragment.payFuelTax();
        }

        return false;
    }
}
