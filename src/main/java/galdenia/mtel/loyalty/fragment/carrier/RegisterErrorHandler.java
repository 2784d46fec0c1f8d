/*
 * Observer for carrier API errors on the register screen. It passes each non-null error to the
 * fragment's apiErrorResult and ignores null.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import galdenia.mtel.loyalty.retrofit.api.CarrierApiErrorException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class RegisterErrorHandler implements Function1<CarrierApiErrorException, Unit> {
    @NotNull
    public final CarrierApplyRegisterFragment fragment;

    public RegisterErrorHandler(@NotNull CarrierApplyRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public Unit invoke(CarrierApiErrorException error) {
        // A null value means no error is pending, so nothing is shown.
        if (error != null) {
            fragment.apiErrorResult(error);
        }
        return Unit.INSTANCE;
    }
}
