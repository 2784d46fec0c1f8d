/*
 * Routes handler messages to a BillPaymentFragment: what 60 calls submitPayment, 62 calls
 * loadPaymentLog, and any other value is ignored. Returning false lets the Handler's own
 * handleMessage run afterwards.
 */
package app.billpayment2;

import android.os.Handler;
import android.os.Message;

public final class FragmentMessageCallback implements Handler.Callback {

    public final BillPaymentFragment owner;

    public FragmentMessageCallback(BillPaymentFragment fragment) {
        owner = fragment;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        BillPaymentFragment fragment = owner;

        switch (msg.what) {
            case 60:
                fragment.submitPayment();
                break;

            case 62:
                fragment.loadPaymentLog();
                break;
        }
        return false;
    }
}
