/*
 * Reacts to errors published by an NIQBarcodeViewModel for a CorrectProductInfoDialogFragment. It
 * serves both as a LiveData Observer and as a Kotlin one-argument function.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.NIQBarcodeViewModel;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.retrofit.api.ExceptionInfo;
import galdenia.mtel.loyalty.retrofit.api.FetchCardAction;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductInfoResultHandler implements Function1, Observer<ExceptionInfo> {
    public final CorrectProductInfoDialogFragment fragment;
    public final NIQBarcodeViewModel viewModel;

    public ProductInfoResultHandler(CorrectProductInfoDialogFragment correctProductInfoDialogFragment, NIQBarcodeViewModel nIQBarcodeViewModel) {
        this.fragment = correctProductInfoDialogFragment;
        this.viewModel = nIQBarcodeViewModel;
    }

    @Override
    public final Object invoke(Object incomingData) {
        ExceptionInfo exceptionInfo = (ExceptionInfo) incomingData;
        NIQBarcodeViewModel viewModel = this.viewModel;
        if (exceptionInfo != null) {
            // Only FetchCardAction errors show an error dialog; its follow-up action is an
            // EInvDetailFunction bound to the fragment.
            if (exceptionInfo.errorType instanceof FetchCardAction) {
                ExtensionKt.handleErrorDialog(exceptionInfo.errorStatus, this.fragment.getContext(), new EInvDetailFunction(this.fragment));
            }

            // Errors are cleared for every non-null value, shown or not; null values are ignored.
            viewModel.clearErrors();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onChanged(ExceptionInfo exceptionInfo) {
        // The observer path goes through invoke, so both uses behave the same.
        invoke(exceptionInfo);
    }

}
