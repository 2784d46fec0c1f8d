/*
 * Click listener that runs the refresh action held by an ActionDialog2, doing nothing when none is
 * set.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.PhoneBarcodeRefreshAction;

public final class CallbackClickListener implements View.OnClickListener {
    public final ActionDialog2 dialog;

    public CallbackClickListener(ActionDialog2 actionDialog2) {
        this.dialog = actionDialog2;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read on each click, not at construction, so one assigned after the
        // listener is made still fires.
        PhoneBarcodeRefreshAction phoneBarcodeRefreshAction = this.dialog.callback;
        if (phoneBarcodeRefreshAction != null) {
            phoneBarcodeRefreshAction.invoke();
        }
    }
}
