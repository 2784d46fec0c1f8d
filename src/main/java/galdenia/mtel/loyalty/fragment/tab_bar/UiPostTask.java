/*
 * Timer task that leaves the timer thread and posts a ClearTextRunnable for the fragment to the
 * activity's UI thread.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import android.app.Activity;

import java.util.TimerTask;

public final class UiPostTask extends TimerTask {

    public final NewHomeFragment fragment;

    public UiPostTask(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        NewHomeFragment fragment = this.fragment;
        Activity activity = fragment.getActivity();
        // When the fragment is not attached, getActivity returns null and this run does nothing.
        if (activity != null) {
            activity.runOnUiThread(new ClearTextRunnable(fragment));
        }
    }
}
