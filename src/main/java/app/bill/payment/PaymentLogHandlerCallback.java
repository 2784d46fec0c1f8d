/*
 * Routes Handler messages for PaymentDetailFragment: what 62 reloads the payment log, 61 runs
 * payBill again, and any other code is ignored.
 */
package app.bill.payment;

import android.os.Handler;
import android.os.Message;

public final class PaymentLogHandlerCallback implements Handler.Callback {
    public final PaymentDetailFragment host;

    public PaymentLogHandlerCallback(PaymentDetailFragment host) {
        this.host = host;
    }

    @Override
    public boolean handleMessage(Message message) {
        PaymentDetailFragment fragment = this.host;

        // 61 is the message code set on the payment request
        switch (message.what) {
            case 62:
                fragment.loadPaymentLog();
                break;
            case 61:
                fragment.payBill();
        }

        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false;
    }
}
