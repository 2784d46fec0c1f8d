/*
 * A close handler for BarcodeDialog that first undoes the brightness raised by showBarcode() and
 * then dismisses the dialog.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;

public final class DismissWindowClickListener implements View.OnClickListener {

    public final BarcodeDialog dialog;

    public DismissWindowClickListener(BarcodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ExtensionKt.setWindowBrightness(dialog.getWindow(), false);
        dialog.dismiss();
    }
}
