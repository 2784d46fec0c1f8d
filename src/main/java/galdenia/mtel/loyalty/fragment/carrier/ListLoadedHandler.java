/*
 * Function1 with two roles, fixed by the constructor that ran. Kind 0 reacts to a value for the
 * login-barcode fragment. Kind 1 ignores its argument and returns the stored serializer.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import galdenia.mtel.loyalty.fragment.carrier.viewmodel.CarrierApplyViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.modules.SerializersModuleCollector;

import app.invoice.LongValueHolder;

public final class ListLoadedHandler implements Function1 {

    /**
     * Set only by the constructors: the first sets 0, the serializer constructor sets 1.
     */
    public final int kind;
    public final Object target;

    public ListLoadedHandler(CarrierApplyViewModel carrierApplyViewModel, CarrierApplyLoginBarcodeFragment carrierApplyLoginBarcodeFragment) {
        this.kind = 0;
        this.target = carrierApplyLoginBarcodeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CarrierApplyLoginBarcodeFragment carrierApplyLoginBarcodeFragment = (CarrierApplyLoginBarcodeFragment) this.target;
                // Any non-null value posts a LongValueHolder holding null to the default EventBus
                // and then shows the retry dialog. A null value does nothing.
                if (obj != null) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new LongValueHolder(null));
                    carrierApplyLoginBarcodeFragment.showRetryDialog();
                }
                return Unit.INSTANCE;
            default:
                // Returns the held serializer for any argument, including null.
                return (KSerializer<?>) this.target;
        }
    }

    public ListLoadedHandler(KSerializer<?> kSerializer) {
        this.kind = 1;
        this.target = kSerializer;
    }
}
