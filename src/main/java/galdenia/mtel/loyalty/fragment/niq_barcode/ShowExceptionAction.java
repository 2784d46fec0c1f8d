/*
 * For a non-null exception, shows an error dialog in the explore fragment's context and then
 * clears the view model's errors.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.NIQBarcodeViewModel;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowExceptionAction implements Function1<Exception, Unit> {
    public final NIQNotYetExploreFragment fragment;
    public final NIQBarcodeViewModel viewModel;

    public ShowExceptionAction(NIQNotYetExploreFragment fragment, NIQBarcodeViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Exception p0) {
        Exception it = p0;
        if (it != null) {
            // The callback given to handleErrorDialog only dismisses the dialog it receives. A
            // null context from a detached fragment is passed through as is.
            ExtensionKt.handleErrorDialog(it, this.fragment.getContext(), dialog -> {
                dialog.dismiss();
                return Unit.INSTANCE;
            });
            // Errors are cleared only after the dialog call. A null exception leaves them
            // untouched.
            this.viewModel.clearErrors();
        }
        return Unit.INSTANCE;
    }
}
