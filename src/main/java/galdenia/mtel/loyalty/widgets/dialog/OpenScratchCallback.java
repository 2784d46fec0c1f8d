/*
 * Handler callback that starts the scratch open request for its ScratchCardDialog.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.os.Handler;
import android.os.Message;

public final class OpenScratchCallback implements Handler.Callback {
    public final ScratchCardDialog dialog;

    public OpenScratchCallback(ScratchCardDialog scratchCardDialog) {
        this.dialog = scratchCardDialog;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Only messages with what equal to 35 start the request; others are ignored.
        if (message.what == 35) {
            ScratchCardDialog.requestOpenScratch(this.dialog, this.dialog.context);
        }
        // Returning false lets the Handler run its own handleMessage as well.
        return false;
    }
}
