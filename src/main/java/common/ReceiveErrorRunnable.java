package common;

import android.content.Context;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.dialog.BluetoothDismissTaskB;
import galdenia.mtel.loyalty.widgets.dialog.BluetoothParamsCallback;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;

/**
 * Runs on the UI thread when the payment device could not be reached at all (not found, Bluetooth
 * off, no reply): tells the user so, and the button closes the payment dialog.
 */
public final class ReceiveErrorRunnable implements Runnable {
    public final BluetoothParamsCallback callback;
    public final int kind;

    public ReceiveErrorRunnable(BluetoothParamsCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = callback.dialog.context;
        TwoButtonDialog dialog = new TwoButtonDialog(context);
        dialog.setMessage(context.getString(R.string.payment_device_not_found));
        dialog.setNegativeButton(context.getString(R.string.dialog_task_cancel), new BluetoothDismissTaskB(callback));
        dialog.show();
    }
}
