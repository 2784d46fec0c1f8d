/*
 * Function0 that navigates the carrier main fragment to the carrier transfer page with no
 * arguments or navigation options, then returns Unit.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import androidx.navigation.fragment.FragmentKt;

import galdenia.mtel.loyalty.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainNavCallback implements Function0<Unit> {

    public final CarrierApplyMainFragment fragment;

    public MainNavCallback(CarrierApplyMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        FragmentKt.findNavController(this.fragment).navigate(R.id.action_carrierApplyMainFragment_to_carrierApplyTransferFragment, null, null);
        return Unit.INSTANCE;
    }
}
