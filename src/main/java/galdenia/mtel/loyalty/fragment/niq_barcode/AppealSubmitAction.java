/*
 * Confirm action for an appeal: it dismisses the confirmation dialog, then asks the view model to
 * create an appeal for the sheet's lazily resolved record ID with the chosen reasons.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.NIQBarcodeViewModel;
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppealSubmitAction implements Function0<Unit> {
    public final ConfirmDialog dialog;
    public final BarcodeAppealReasonBottomSheet fragment;
    public final List reasons;

    public AppealSubmitAction(ConfirmDialog dialog, BarcodeAppealReasonBottomSheet fragment, List reasons) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.reasons = reasons;
    }

    @Override
    public final Unit invoke() {
        this.dialog.dismiss();
        BarcodeAppealReasonBottomSheet sheet = this.fragment;
        // The lazy delegate's value is cast to Number and unboxed with intValue, so it must hold a
        // numeric value or the cast throws.
        sheet.getViewModel().createAppeal(((Number) sheet.getLazyDelegate().getValue()).intValue(), this.reasons);
        return Unit.INSTANCE;
    }
}
