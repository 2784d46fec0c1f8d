package galdenia.mtel.loyalty.activity;

public final class InjectionContextListener implements c.b_2 {
    public final ManagedComponentActivity activity;

    public InjectionContextListener(ManagedComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(androidx.activity.k_2 context) {
        ManagedComponentActivity host = this.activity;
        // The injected flag makes the entry-point lookup run at most once per activity instance.
        if (!host.injected) {
            host.injected = true;
            AnyActivityEntryPoint entryPoint = (AnyActivityEntryPoint)host.f();
            AnyActivity anyActivity = (AnyActivity)host;
            entryPoint.getClass();
        }
    }
}
