/*
 * Exception observer for the carrier register screen. Carrier API errors go to the fragment's
 * apiErrorResult, and any other exception is shown in the shared error dialog with a dismiss
 * action. A null exception is ignored.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.retrofit.api.CarrierApiErrorException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class RegisterExceptionHandler implements Function1<Exception, Unit> {

    @NotNull
    public final CarrierApplyRegisterFragment fragment;

    public RegisterExceptionHandler(@NotNull CarrierApplyRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public Unit invoke(Exception e) {
        if (e != null) {
            if (e instanceof CarrierApiErrorException) {
                fragment.apiErrorResult((CarrierApiErrorException) e);
            } else {
                // Unlike the last-step handler, this one does not reset any view model value after
                // showing the dialog.
                ExtensionKt.handleErrorDialog(e, fragment.getContext(), new DismissDialogAction());
            }
        }
        return Unit.INSTANCE;
    }
}
