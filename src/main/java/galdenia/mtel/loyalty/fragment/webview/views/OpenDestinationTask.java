/*
 * Runnable that opens an FCM destination with its code through AppPrefs.openFcmDestination,
 * passing the web fragment's current activity.
 */
package galdenia.mtel.loyalty.fragment.webview.views;

import app.databinding.WebFragmentBinding;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination;

public final class OpenDestinationTask implements Runnable {
    public final CommonWebFragment fragment;
    public final int code;
    public final FcmDestination destination;

    public OpenDestinationTask(CommonWebFragment fragment, int code, FcmDestination destination) {
        this.fragment = fragment;
        this.code = code;
        this.destination = destination;
    }

    @Override
    public final void run() {
        CommonWebFragment commonWebFragment = this.fragment;
        WebFragmentBinding webFragmentBinding = commonWebFragment.binding;
        // A null binding skips the open entirely, so a task that runs after the binding is cleared
        // does nothing.
        if (webFragmentBinding != null) {
            AppPrefs.openFcmDestination(commonWebFragment.getActivity(), this.code, this.destination);
        }
    }
}
