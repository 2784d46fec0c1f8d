/*
 * Action for the confirm dialog: it dismisses that dialog, dismisses the scan step's popup if one
 * is held, then calls the view model's reportNoBarcodePN.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import app.popup.DialogHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScanStepDismissAction implements Function0<Unit> {
    public final ConfirmDialog dialog;
    public final NIQScanStepFragment fragment;

    public ScanStepDismissAction(NIQScanStepFragment fragment, ConfirmDialog dialog) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        this.dialog.dismiss();
        NIQScanStepFragment fragment = this.fragment;
        DialogHolder popup = fragment.popup;
        // A null popup is skipped; the report call runs either way.
        if (popup != null) {
            popup.dismiss();
        }
        fragment.getViewModel().reportNoBarcodePN();
        return Unit.INSTANCE;
    }
}
