/*
 * Click listener that dismisses the CarrierNameDialog given at construction and ignores the
 * clicked view.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final CarrierNameDialog dialog;

    public DismissClickListener(CarrierNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}
