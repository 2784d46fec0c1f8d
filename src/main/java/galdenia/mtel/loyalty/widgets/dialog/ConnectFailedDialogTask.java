package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

import galdenia.mtel.loyalty.R;

/**
 * Runs on the UI thread when the payment device answered but refused the IV key exchange: tells
 * the user the connection failed, and the button closes the payment dialog.
 */
public final class ConnectFailedDialogTask implements Runnable {
    public final BluetoothParamsCallback callback;
    public final int kind;

    public ConnectFailedDialogTask(BluetoothParamsCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = callback.dialog.context;
        TwoButtonDialog dialog = new TwoButtonDialog(context);
        dialog.setMessage(context.getString(R.string.payment_device_connect_failed));
        dialog.setNegativeButton(context.getString(R.string.dialog_task_cancel), new BluetoothDismissTaskA(callback));
        dialog.show();
    }
}
