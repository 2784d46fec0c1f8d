package com.google.android.material.textfield;

import android.content.Context;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.dialog.BluetoothDismissTaskA;
import galdenia.mtel.loyalty.widgets.dialog.BluetoothParamsCallback;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;

/**
 * Runs on the UI thread when the payment device answered but refused the IV key exchange: tells
 * the user the connection failed, and the button closes the payment dialog.
 */
public final class d_2 implements Runnable {
    public final BluetoothParamsCallback callback;
    public final int kind;

    public d_2(BluetoothParamsCallback callback, int kind) {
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
