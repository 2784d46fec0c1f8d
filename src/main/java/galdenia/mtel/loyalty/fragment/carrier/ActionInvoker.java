/*
 * Runs one of two actions on the held target when invoked. Kind 0 treats the target as a
 * login-barcode fragment, saves its inputs and then opens its main page. Any other kind treats the
 * target as an edit-invoice fragment and finishes that fragment's host activity.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import android.app.Activity;

import galdenia.mtel.loyalty.fragment.tab_bar.home.EditInvoiceFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind picks the target type; both kinds return Unit. (The Compose and serialization branches
 * that R8 merged in here stay in their libraries.)
 */
public final class ActionInvoker implements Function0 {

    /**
     * Chooses the branch in invoke. The target is cast to the type that branch expects, so a kind
     * that doesn't match the object fails with ClassCastException when invoke runs, not when the
     * object is built.
     */
    public final int kind;
    public final Object target;

    public ActionInvoker(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The fragment saves its inputs before it opens the main page; swapping the two
                // calls would navigate away before anything is stored.
                CarrierApplyLoginBarcodeFragment carrierApplyLoginBarcodeFragment = (CarrierApplyLoginBarcodeFragment) this.target;
                carrierApplyLoginBarcodeFragment.saveInputs();
                carrierApplyLoginBarcodeFragment.openMainPage();
                return Unit.INSTANCE;
            default:
                // getActivity returns null once the fragment is detached; nothing is finished
                // then, and the result is still Unit.
                Activity activity = ((EditInvoiceFragment) this.target).getActivity();
                if (activity != null) {
                    activity.finish();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
