/*
 * Dialog click action that does on confirm what DismissFinishListener does on dismiss. It sets
 * mission_refresh to true in the package-named private preferences, then finishes the host
 * activity.
 */
package galdenia.mtel.loyalty.fragment.webview.views;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class RefreshAndFinishAction extends ClickAction {
    public final CommonWebFragment fragment;

    public RefreshAndFinishAction(CommonWebFragment commonWebFragment) {
        this.fragment = commonWebFragment;
    }

    @Override
    public final void onConfirmed() {
        CommonWebFragment commonWebFragment = this.fragment;
        FragmentActivity fragmentActivity = commonWebFragment.context;
        if (fragmentActivity != null) {
            // Only the preference write depends on the context; finishing the activity below runs
            // either way.
            fragmentActivity.getSharedPreferences(fragmentActivity.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("mission_refresh", true).apply();
        }
        FragmentActivity activity = commonWebFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
