/*
 * Handler callback with two bodies chosen by kind. Kind 0 calls giveCoin on an AdWebActivity; any
 * other kind calls grantCoin on a GuideVideoDialog. Both act only for messages whose what is 40
 * and ignore all others.
 */
package galdenia.mtel.loyalty.activity;

import android.os.Handler;
import android.os.Message;

import galdenia.mtel.loyalty.widgets.dialog.GuideVideoDialog;

// The kind index selects the handleMessage() body.
public final class MessageDispatcher implements Handler.Callback {
    public final int kind;
    public final Object target;

    public MessageDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (kind) {
            case 0: {
                AdWebActivity adWebActivity = (AdWebActivity) target;
                if (message.what == 40) {
                    adWebActivity.giveCoin();
                }
                // Returning false also lets the Handler run its own handleMessage for the same
                // message.
                return false;
            }
            default: {
                GuideVideoDialog dialog = (GuideVideoDialog) target;
                if (message.what == 40) {
                    dialog.grantCoin();
                }
                return false;
            }
        }
    }
}
