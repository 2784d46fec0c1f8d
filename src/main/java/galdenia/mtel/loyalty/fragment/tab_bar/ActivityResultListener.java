/*
 * Receives an activity result, ignores its value and tells the home view model to dismiss its
 * current dialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import activityresult.ResultCallback;

public final class ActivityResultListener implements ResultCallback {

    public final NewHomeFragment fragment;

    public ActivityResultListener(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object result) {
        fragment.getHomeViewModel().dismissDialog();
    }
}
