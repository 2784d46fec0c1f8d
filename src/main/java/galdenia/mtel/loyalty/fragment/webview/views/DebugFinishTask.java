/*
 * Runnable that finishes the activity hosting a WebViewDebugTestFragment, and does nothing when
 * getActivity returns null because the fragment is not attached.
 */
package galdenia.mtel.loyalty.fragment.webview.views;

import android.app.Activity;

public final class DebugFinishTask implements Runnable {
    public final WebViewDebugTestFragment fragment;

    public DebugFinishTask(WebViewDebugTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WebViewDebugTestFragment webViewDebugTestFragment = this.fragment;
        Activity activity = webViewDebugTestFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
