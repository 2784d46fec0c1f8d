/*
 * Shows an error dialog on the detail fragment's context for a non-null exception, with a dismiss
 * action, then posts null to the view model's error to clear it. A null input, such as that posted
 * null, does nothing. Unit is returned in every case.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoucherDetailErrorHandler implements Function1<Exception, Unit> {
    public final VoucherDetailFragment fragment;
    public final VoucherViewModel viewModel;

    public VoucherDetailErrorHandler(VoucherDetailFragment fragment, VoucherViewModel viewModel) {

        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Exception exception) {
        if (exception != null) {
            ExtensionKt.handleErrorDialog(exception, this.fragment.context, new DismissDialogAction());
            this.viewModel.getMutableError().postValue(null);
        }

        return Unit.INSTANCE;
    }
}
