package galdenia.mtel.loyalty.activity;

public final class MainActivityContextListener implements c.b_2 {
    public final MainActivityBase activity;

    public MainActivityContextListener(MainActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void a(androidx.activity.k_2 context) {
        MainActivityBase host = this.activity;
        // The injected flag makes the entry-point lookup run at most once per activity instance.
        if (!host.injected) {
            host.injected = true;
            ActivityCallback entryPoint = (ActivityCallback)host.f();
            MainActivity mainActivity = (MainActivity)host;
            entryPoint.getClass();
        }

    }
}
