package galdenia.mtel.loyalty.activity;

public final class CarrierGuideContextListener implements c.b_2 {
    public final CarrierGuideActivityBase activity;

    public CarrierGuideContextListener(CarrierGuideActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void a(androidx.activity.k_2 context) {
        CarrierGuideActivityBase host = this.activity;
        // The injected flag makes the entry-point lookup run at most once per activity instance.
        if (!host.injected) {
            host.injected = true;
            CarrierGuideEntryPoint entryPoint = (CarrierGuideEntryPoint)host.f();
            CarrierGuideActivity carrierActivity = (CarrierGuideActivity)host;
            entryPoint.getClass();
        }
    }
}
