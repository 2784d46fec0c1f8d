package galdenia.mtel.loyalty.fragment.carrier;

import android.app.Activity;

import galdenia.mtel.loyalty.fragment.tab_bar.home.EditInvoiceFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Kind picks the target type. Kinds 0 and 1 return Unit. Kinds 2 and 3 return whatever the
 * delegated call returns.
 */
public final class ActionInvoker implements Function0 {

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
                CarrierApplyLoginBarcodeFragment carrierApplyLoginBarcodeFragment = (CarrierApplyLoginBarcodeFragment) this.target;
                // Inputs are saved before the main page opens.
                carrierApplyLoginBarcodeFragment.saveInputs();
                carrierApplyLoginBarcodeFragment.openMainPage();
                return Unit.INSTANCE;
            case 1:
                Activity activity = ((EditInvoiceFragment) this.target).getActivity();
                // Skipped when the fragment is no longer attached to an activity.
                if (activity != null) {
                    activity.finish();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 2:
                return ((androidx.compose.ui.graphics.f2_2) ((androidx.compose.ui.graphics.y0_2) this.target)).d();
            default:
                return PluginGeneratedSerialDescriptor.b((PluginGeneratedSerialDescriptor) this.target);
        }
    }

    /**
     * Always builds a kind-2 invoker around the given holder.
     */
    public ActionInvoker(androidx.compose.ui.graphics.y0_2 graphicsHolder, long j) {
        this.kind = 2;
        this.target = graphicsHolder;
    }
}
