/*
 * Holds a refresh action and a title for a dialog; the constructor only forwards context and
 * cancelability to BaseDialog.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.PhoneBarcodeRefreshAction;

public final class ActionDialog2 extends BaseDialog {
    /**
     * Read by CallbackClickListener on each click and invoked only when not null.
     */
    public PhoneBarcodeRefreshAction callback;
    public String title;
    
    public ActionDialog2(Context context, boolean cancelable) {
        super(context, cancelable);
    }
}
