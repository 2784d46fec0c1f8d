/*
 * Context-available callback that injects a MainActivityBase only once, using its injected flag.
 */
package galdenia.mtel.loyalty.activity;

public final class MainActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final MainActivityBase activity;

    public MainActivityContextListener(MainActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(android.content.Context context) {
        MainActivityBase host = this.activity;
        if (!host.injected) {
            host.injected = true;
            // The casts throw ClassCastException unless the component implements ActivityCallback
            // and the host is a MainActivity. Calling getClass throws if the component is null.
            ActivityCallback entryPoint = (ActivityCallback)host.generatedComponent();
            MainActivity mainActivity = (MainActivity)host;
            entryPoint.getClass();
        }

    }
}
