/*
 * Sets the view model's gameRuleVisible LiveData to true. Because it uses setValue, it must be
 * invoked on the main thread.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.viewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelFlagTrueAction implements Function0<Unit> {
    public final NIQBarcodeViewModel viewModel;

    public ViewModelFlagTrueAction(NIQBarcodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        this.viewModel.gameRuleVisible.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
