package app.payment;

import android.os.Handler;
import android.os.Message;

public final class UpdateHandlerCallback implements Handler.Callback {
    public final WaterBillQueryFragment fragment;

    public UpdateHandlerCallback(WaterBillQueryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // 67 is the what code that queryBill's response handler puts on its message. Any other
        // code is ignored.
        if (message.what == 67) {
            fragment.queryBill();
        }
        // Returning false lets the Handler still run its own handleMessage.
        return false;
    }
}
