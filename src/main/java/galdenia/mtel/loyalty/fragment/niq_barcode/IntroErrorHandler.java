/*
 * Error observer for the intro screen. A non-null Exception is passed to handleErrorDialog with
 * the fragment's context and a button callback that only dismisses the dialog, and the view
 * model's errors are then cleared. A null value does nothing.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.NIQBarcodeViewModel;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntroErrorHandler implements Function1 {
    public final NIQBarcodeIntroFragment fragment;
    public final NIQBarcodeViewModel viewModel;

    public IntroErrorHandler(NIQBarcodeIntroFragment fragment, NIQBarcodeViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object e) {
        // The argument is cast to Exception, so a non-null value of another type throws here.
        Exception it = (Exception) e;
        if (it != null) {
            NIQBarcodeIntroFragment fragment = this.fragment;
            ExtensionKt.handleErrorDialog(it, fragment.getContext(), dialog -> {
                dialog.dismiss();
                return Unit.INSTANCE;
            });
            this.viewModel.clearErrors();
        }
        // Unit is returned whether or not an error was handled.
        return Unit.INSTANCE;
    }
}
