/*
 * Opens the lottery box when the Handler delivers message code 45 and ignores all other codes.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
    public final LotteryBoxDialog owner;

    public MessageCallback(LotteryBoxDialog lotteryBoxDialog) {
        this.owner = lotteryBoxDialog;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 45) {
            owner.openLotteryBox();
        }
        // Returning false passes every message on to the Handler's own handleMessage as well.
        return false;
    }
}
