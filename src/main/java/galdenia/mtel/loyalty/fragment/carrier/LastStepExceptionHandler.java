/*
 * Exception observer for the last carrier-apply step that routes each non-null exception to one of
 * two displays. Carrier API errors go to the fragment's own error presentation. Any other
 * exception is shown through the shared error dialog, and the view model's exception value is then
 * reset to null.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import galdenia.mtel.loyalty.fragment.carrier.viewmodel.CarrierApplyViewModel;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.retrofit.api.CarrierApiErrorException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class LastStepExceptionHandler implements Function1<Exception, Unit> {

    @NotNull
    public final CarrierApplyViewModel viewModel;

    @NotNull
    public final CarrierApplyLastStepFragment fragment;

    public LastStepExceptionHandler(@NotNull CarrierApplyLastStepFragment fragment, @NotNull CarrierApplyViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @NotNull
    @Override
    public Unit invoke(Exception e) {
        // A null value means there is nothing to show, which also covers the null this handler
        // posts itself.
        if (e != null) {
            if (e instanceof CarrierApiErrorException) {
                fragment.showError((CarrierApiErrorException) e);
            } else {
                ExtensionKt.handleErrorDialog(e, fragment.getContext(), new DismissDialogAction());
                // postValue(null) empties the LiveData so it no longer holds the handled
                // exception. The null that follows reaches this handler and is ignored.
                this.viewModel.mutableException.postValue(null);
            }
        }
        return Unit.INSTANCE;
    }
}
