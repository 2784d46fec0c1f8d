/*
 * Dialog dismiss listener that sets the mission_refresh flag in the app's private shared
 * preferences and then finishes the fragment's host activity.
 */
package galdenia.mtel.loyalty.fragment.webview.views;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

public final class DismissFinishListener implements DialogInterface.OnDismissListener {
    public final CommonWebFragment fragment;

    public DismissFinishListener(CommonWebFragment commonWebFragment) {
        this.fragment = commonWebFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        CommonWebFragment commonWebFragment = this.fragment;
        FragmentActivity fragmentActivity = commonWebFragment.context;
        if (fragmentActivity != null) {
            // The preferences file is named after the package, and apply writes asynchronously.
            // This step is skipped when the fragment's context is null, but finishing below still
            // runs.
            fragmentActivity.getSharedPreferences(fragmentActivity.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("mission_refresh", true).apply();
        }
        FragmentActivity activity = commonWebFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
