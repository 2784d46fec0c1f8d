/*
 * Dialog button listener: closes the BaseDialog stored in the clicked view's tag, then runs
 * onConfirmed.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

public abstract class ClickAction implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        BaseDialog dialog = (BaseDialog) v.getTag();
        // With no tag, nothing closes but onConfirmed still runs.
        if (dialog != null)
            dialog.dismiss();
        this.onConfirmed();
    }

    public abstract void onConfirmed();
}
