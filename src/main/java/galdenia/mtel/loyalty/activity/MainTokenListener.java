/*
 * Receives the result of a token task. Only when the task succeeded with a non-null token is the
 * token stored through AppPrefs.updateFcmToken. Failed or empty results are dropped with no retry.
 */
package galdenia.mtel.loyalty.activity;

import galdenia.mtel.loyalty.method.api.AppPrefs;

public final class MainTokenListener implements com.google.android.gms.tasks.OnCompleteListener<String> {
    public final MainActivity activity;

    public MainTokenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task<String> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            String token = task.getResult();
            String result = task.getResult();
            AppPrefs.updateFcmToken(activity.getContext(), token);
        }
    }
}
