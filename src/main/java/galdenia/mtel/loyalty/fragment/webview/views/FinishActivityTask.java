/*
 * Runnable that finishes the CommonWebFragment's host activity when run, and skips the call when
 * getActivity returns null, as after detachment.
 */
package galdenia.mtel.loyalty.fragment.webview.views;

import android.app.Activity;

public final class FinishActivityTask implements Runnable {
    public final CommonWebFragment fragment;

    public FinishActivityTask(CommonWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        CommonWebFragment commonWebFragment = this.fragment;
        Activity activity = commonWebFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
