/*
 * onConfirmed reaches the PaymentFragment through the stored BluetoothParamsCallback's final
 * dialog field, so it acts on the fragment that the callback was created with.
 */
package galdenia.mtel.loyalty.widgets.dialog;

/**
 * Confirm action that dismisses the PaymentFragment owned by the callback.
 */
public final class BluetoothDismissTaskB extends ActionClickListener {
    public final BluetoothParamsCallback callback;

    public BluetoothDismissTaskB(BluetoothParamsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirmed() {
        BluetoothParamsCallback task = callback;
        PaymentFragment dialog = task.dialog;
        dialog.dismiss();
        dialog.dismiss();
    }
}
