/*
 * Plain BaseDialog that carries a public CarrierAdapter field, which is not set here;
 * DismissClickListener4 closes it.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

import adapters.CarrierAdapter;

public final class SimpleDialog2 extends BaseDialog {

    public CarrierAdapter config;

    public SimpleDialog2(Context context, boolean cancelable) {
        super(context, cancelable);
    }
}
