/*
 * Wraps an optional click listener: each click runs the wrapped listener when it is not null, then
 * dismisses the MessageDialog, so the dialog closes even without a listener.
 */
package app.barcodedialog;

import android.view.View;

public final class ClickDismissListener implements View.OnClickListener {
    public final View.OnClickListener clickListener;
    public final MessageDialog dialog;

    public ClickDismissListener(View.OnClickListener listener, MessageDialog dialog) {
        this.clickListener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        View.OnClickListener listener = this.clickListener;
        if (listener != null) {
            listener.onClick(v);
        }
        // Dismissal comes after the wrapped listener, so that listener runs while the dialog is
        // still open.
        this.dialog.dismiss();
    }
}
