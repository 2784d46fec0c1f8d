/*
 * Handler callback that lets the handler of CreditCardFeeFragment rerun the bill check when a
 * message arrives.
 */
package app.billpayment2;

import android.os.Handler;
import android.os.Message;

public final class ButtonStateCallback implements Handler.Callback {

    public final CreditCardFeeFragment owner;

    public ButtonStateCallback(CreditCardFeeFragment fragment) {
        owner = fragment;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        CreditCardFeeFragment fragment = owner;

        // Message 59 sends the credit card bill check request again
        if (msg.what == 59) {
            fragment.requestCreditCardBill();
        }
        // False leaves the message unconsumed, so the Handler's own handleMessage still runs.
        return false;
    }
}
