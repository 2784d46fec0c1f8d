package galdenia.mtel.loyalty.activity;

import galdenia.mtel.loyalty.method.api.AppPrefs;

public final class MainTokenListener implements cd.d_2 {
    public final MainActivity activity;

    public MainTokenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(cd.h_2 task) {
        if (task.n() && task.j() != null) {
            String token = (String) task.j();
            String result = (String) task.j();
            AppPrefs.savePushToken(activity.context, token);
        }
    }
}
