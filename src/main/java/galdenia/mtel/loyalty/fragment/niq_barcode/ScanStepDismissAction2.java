/*
 * Resets the scan step fragment through resetScanState, then dismisses the confirm dialog.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScanStepDismissAction2 implements Function0<Unit> {
    public final NIQScanStepFragment fragment;
    public final ConfirmDialog dialog;

    public ScanStepDismissAction2(NIQScanStepFragment fragment, ConfirmDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke() {
        // The reset runs first, so if it throws, the dialog stays open.
        this.fragment.resetScanState();
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
