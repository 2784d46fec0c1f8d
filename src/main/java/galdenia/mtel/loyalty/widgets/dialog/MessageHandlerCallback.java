/*
 * One Handler callback for two owners, chosen by type: type 0 treats the target as a
 * LotteryAnimationDialog and opens the box on message 14; any other type treats it as a
 * PhoneBillFragment and queries the phone bill on message 58. Other messages are ignored.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.os.Handler;
import android.os.Message;

import app.bill.payment.PhoneBillFragment;

public final class MessageHandlerCallback implements Handler.Callback {
    public final int type;
    public final Object target;

    public MessageHandlerCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.type) {
            case 0: {
                LotteryAnimationDialog dialog = (LotteryAnimationDialog) this.target;
                // Throws NullPointerException when target is null.
                dialog.getClass();
                if (message.what == 14) {
                    dialog.openBox();
                }
                // Returning false lets the Handler's own handleMessage run as well.
                return false;
            }
            default: {
                PhoneBillFragment owner = (PhoneBillFragment) this.target;
                owner.getClass();
                if (message.what == 58) {
                    owner.queryPhoneBill();
                }
                return false;
            }
        }
    }
}
