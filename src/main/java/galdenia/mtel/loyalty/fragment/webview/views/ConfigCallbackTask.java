/*
 * Runnable that runs one of two deferred actions, chosen by kind. It either opens an external link
 * through the BaseActivity that hosts a CommonWebFragment, or passes a String key and a
 * ConfigContainer to a BiConsumer listener. The three Object fields are cast inside run according
 * to kind. Whoever constructs the task must therefore pass objects of the matching types, or run
 * throws ClassCastException.
 */
package galdenia.mtel.loyalty.fragment.webview.views;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import galdenia.mtel.loyalty.activity.BaseActivity;
import galdenia.mtel.loyalty.activity.ExternalLinkTaEvent;
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination;

public final class ConfigCallbackTask implements Runnable {
    // 0 opens an external link from the web fragment; any other value notifies a config listener.
    public final int kind;
    /**
     * FcmDestination when kind is 0; otherwise the String key for the listener.
     */
    public final Object argument;
    /**
     * CommonWebFragment when kind is 0; otherwise the BiConsumer listener.
     */
    public final Object receiver;
    /**
     * ExternalLinkTaEvent when kind is 0; otherwise the ConfigContainer.
     */
    public final Object extra;

    public ConfigCallbackTask(Object receiver, int kind, Object argument, Object extra) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CommonWebFragment commonWebFragment = (CommonWebFragment) this.receiver;
                FcmDestination fcmDestination = (FcmDestination) this.argument;
                ExternalLinkTaEvent externalLinkTaEvent = (ExternalLinkTaEvent) this.extra;
                // With a null binding nothing opens. The link is also skipped when the host
                // activity is null or is not a BaseActivity.
                if (commonWebFragment.binding != null) {
                    FragmentActivity activity = commonWebFragment.getActivity();
                    BaseActivity baseActivity = null;
                    if (activity instanceof BaseActivity) {
                        baseActivity = (BaseActivity) activity;
                    }
                    if (baseActivity != null) {
                        baseActivity.openExternalLink(fcmDestination, externalLinkTaEvent);
                        return;
                    }
                    return;
                }
                return;
            default:
                ((BiConsumer<String, ConfigContainer>) this.receiver).accept((String) this.argument, (ConfigContainer) this.extra);
                return;
        }
    }
}
