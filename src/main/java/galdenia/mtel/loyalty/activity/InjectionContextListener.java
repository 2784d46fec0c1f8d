/*
 * Context-available callback that injects a ManagedComponentActivity only once, using its injected
 * flag.
 */
package galdenia.mtel.loyalty.activity;

public final class InjectionContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final ManagedComponentActivity activity;

    public InjectionContextListener(ManagedComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(android.content.Context context) {
        ManagedComponentActivity host = this.activity;
        if (!host.injected) {
            host.injected = true;
            // The casts throw ClassCastException unless the component implements
            // AnyActivityEntryPoint and the host is an AnyActivity. Calling getClass throws if the
            // component is null.
            AnyActivityEntryPoint entryPoint = (AnyActivityEntryPoint)host.generatedComponent();
            AnyActivity anyActivity = (AnyActivity)host;
            entryPoint.getClass();
        }
    }
}
