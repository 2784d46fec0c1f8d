/*
 * Holds a final, non-null reference to the register intro fragment and has no behaviour of its
 * own.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import org.jetbrains.annotations.NotNull;

public final class RegisterIntroHolder {

    @NotNull
    public final CarrierApplyRegisterIntroFragment fragment;

    public RegisterIntroHolder(@NotNull CarrierApplyRegisterIntroFragment fragment) {
        this.fragment = fragment;
    }
}
