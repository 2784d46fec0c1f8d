/*
 * Context-available callback that injects a CarrierGuideActivityBase only once, using its injected
 * flag.
 */
package galdenia.mtel.loyalty.activity;

public final class CarrierGuideContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final CarrierGuideActivityBase activity;

    public CarrierGuideContextListener(CarrierGuideActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(android.content.Context context) {
        CarrierGuideActivityBase host = this.activity;
        if (!host.injected) {
            host.injected = true;
            // The casts throw ClassCastException unless the component implements
            // CarrierGuideEntryPoint and the host is a CarrierGuideActivity. Calling getClass
            // throws if the component is null.
            CarrierGuideEntryPoint entryPoint = (CarrierGuideEntryPoint)host.generatedComponent();
            CarrierGuideActivity carrierActivity = (CarrierGuideActivity)host;
            entryPoint.getClass();
        }
    }
}
