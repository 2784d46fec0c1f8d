/*
 * Function1 that handles results for two fragment and view-model pairs, chosen by kind. Kind 0
 * handles an exception for the carrier in-process fragment. Other kinds handle a delete result
 * pair for the NIQ not-yet-explore fragment. After handling a non-null value, each branch resets
 * its view model's value to null, and the branch ignores that null when it comes back.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import galdenia.mtel.loyalty.fragment.carrier.viewmodel.CarrierApplyViewModel;
import galdenia.mtel.loyalty.fragment.niq_barcode.NIQErrorDialogAction;
import galdenia.mtel.loyalty.fragment.niq_barcode.NIQNotYetExploreFragment;
import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.NIQBarcodeViewModel;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;

import java.util.Date;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListenerCallback implements Function1 {

    /**
     * 0 selects the carrier in-process branch; any other value selects the NIQ branch, and both
     * fields are cast to match.
     */
    public final int kind;
    public final Fragment fragment;
    public final ViewModel viewModel;

    public ListenerCallback(Fragment fragment, ViewModel viewModel, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CarrierApplyInProcessFragment carrierApplyInProcessFragment = (CarrierApplyInProcessFragment) this.fragment;
                CarrierApplyViewModel carrierApplyViewModel = (CarrierApplyViewModel) this.viewModel;
                Exception exc = (Exception) obj;
                if (exc != null) {
                    // As in InProcessErrorHandler, the new OTP expiry is stored and the resend
                    // timer started before the error dialog appears.
                    AppPrefs.setCarrierOtpTime(carrierApplyInProcessFragment.getContext(), ExtensionKt.expiryTimeMillis(String.valueOf(new Date().getTime())));
                    carrierApplyInProcessFragment.startResendTimer();
                    ExtensionKt.handleErrorDialog(exc, carrierApplyInProcessFragment.getContext(), new DismissDialogAction());
                    // postValue clears the error later rather than at once; the null that results
                    // takes the early path and does nothing.
                    carrierApplyViewModel.mutableException.postValue(null);
                }
                return Unit.INSTANCE;
            default:
                NIQNotYetExploreFragment nIQNotYetExploreFragment = (NIQNotYetExploreFragment) this.fragment;
                NIQBarcodeViewModel nIQBarcodeViewModel = (NIQBarcodeViewModel) this.viewModel;
                Pair pair = (Pair) obj;
                if (pair != null) {
                    // The pair holds an exception or null, plus a list position. For example,
                    // (null, 3) removes item 3. (error, 3) shows the error dialog with an
                    // NIQErrorDialogAction that also holds position 3.
                    Exception exc2 = (Exception) pair.component1();
                    int intValue = ((Number) pair.component2()).intValue();
                    if (exc2 == null) {
                        NIQNotYetExploreFragment.removeItemAt(nIQNotYetExploreFragment, intValue);
                    } else {
                        ExtensionKt.handleErrorDialog(exc2, nIQNotYetExploreFragment.getContext(), new NIQErrorDialogAction(exc2, nIQNotYetExploreFragment, intValue));
                    }
                    // The delete result is set to null right away, unlike the postValue used in
                    // the carrier branch.
                    nIQBarcodeViewModel.deleteResult.setValue(null);
                }
                return Unit.INSTANCE;
        }
    }
}
