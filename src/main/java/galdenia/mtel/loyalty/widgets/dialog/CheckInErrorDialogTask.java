package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

import galdenia.mtel.loyalty.R;

/**
 * Runs on the UI thread after the payment device refused or missed the check-in verification
 * (kind 2): the failure is shown in a TwoButtonDialog whose button closes the payment dialog, the
 * same way DialogTask shows a server error.
 */
public final class CheckInErrorDialogTask implements Runnable {
    public final CheckInCallback callback;
    public final int kind;

    public CheckInErrorDialogTask(CheckInCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = callback.dialog.context;
        TwoButtonDialog dialog = new TwoButtonDialog(context);
        dialog.messageView.setText(context.getString(R.string.system_error_text));
        dialog.setNegativeButton(context.getString(R.string.dialog_task_cancel), new NegativeAction(callback));
        dialog.show();
    }
}
