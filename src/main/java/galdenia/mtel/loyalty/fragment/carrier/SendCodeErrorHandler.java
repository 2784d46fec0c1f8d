/*
 * Function1 that handles the send-code fragment's error value. An API error gets a TwoButtonDialog
 * with its message and a confirm button that clears the input through SendCodeRetryDialog. Any
 * other exception goes to handleErrorDialog with a DismissDialogAction. Either way, the view
 * model's exception is then posted back to null, and a null value is ignored.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.carrier.viewmodel.CarrierApplyViewModel;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.retrofit.api.MonsterApiErrorException;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendCodeErrorHandler implements Function1 {

    public final CarrierApplySendCodeFragment fragment;
    public final CarrierApplyViewModel viewModel;

    public SendCodeErrorHandler(CarrierApplySendCodeFragment fragment, CarrierApplyViewModel carrierApplyViewModel) {
        this.fragment = fragment;
        this.viewModel = carrierApplyViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        if (exc != null) {
            if (exc instanceof MonsterApiErrorException.ApiErrorException) {
                CarrierApplySendCodeFragment carrierApplySendCodeFragment = this.fragment;
                TwoButtonDialog twoButtonDialog = new TwoButtonDialog(carrierApplySendCodeFragment.getContext());
                twoButtonDialog.setMessage(((MonsterApiErrorException.ApiErrorException) exc).getMessage());
                twoButtonDialog.setNegativeButton(carrierApplySendCodeFragment.getString(R.string.illegal_token_confirm), new SendCodeRetryDialog(carrierApplySendCodeFragment));
                twoButtonDialog.show();
            } else {
                ExtensionKt.handleErrorDialog(exc, this.fragment.getContext(), new DismissDialogAction());
            }
            // The null posted here reaches this handler again and takes the early path, so the
            // same error is not shown twice.
            this.viewModel.mutableException.postValue(null);
        }
        return Unit.INSTANCE;
    }
}
