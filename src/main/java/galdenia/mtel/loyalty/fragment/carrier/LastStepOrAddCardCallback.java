/*
 * Function callback shared by two screens, chosen by an int mode. Mode 0 treats its argument as a
 * carrier API error and passes a non-null one to the last-step fragment's showError. Any other
 * mode treats the argument as a login-success flag. On success it marks the previous page for
 * refresh and finishes the hosting activity.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.AddNewCardFragment;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.CarrierApiErrorException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class LastStepOrAddCardCallback implements Function1<Object, Unit> {

    // 0 = CarrierApplyLastStepFragment, otherwise AddNewCardFragment
    public final int mode;
    public final Fragment fragment;

    public LastStepOrAddCardCallback(Fragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public Unit invoke(Object o) {
        switch (mode) {
            case 0:
                CarrierApplyLastStepFragment fragment = (CarrierApplyLastStepFragment) this.fragment;
                // Mode 0 expects a CarrierApiErrorException or null; any other type fails the
                // cast.
                final CarrierApiErrorException it = (CarrierApiErrorException) o;
                if (it != null) {
                    fragment.showError(it);
                }
                return Unit.INSTANCE;
            default:
                AddNewCardFragment fragment2 = (AddNewCardFragment) this.fragment;
                // The cast unboxes a Boolean, so a null argument here throws NullPointerException.
                boolean isLoginSuccess = ((boolean) o);
                if (isLoginSuccess) {
                    // The back-refresh flag is saved before the activity finishes, so it is
                    // already stored when control returns to the screen behind.
                    AppPrefs.setBackRefresh(fragment2.context, true);
                    Activity activity = fragment2.getActivity();
                    if (activity != null) {
                        //返回
                        activity.finish();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
