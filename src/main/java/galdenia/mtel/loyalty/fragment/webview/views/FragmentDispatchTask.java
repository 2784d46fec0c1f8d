/*
 * Runnable that runs one of two deferred actions, chosen by kind. It either opens an external link
 * through the BaseActivity hosting a WebViewDebugTestFragment, or builds a g_2 record around an
 * f_2 value and hands it, with the process state, to a PerfMetricLogger. The three Object fields
 * are cast in run according to kind, so whoever constructs the task must pass matching types or
 * run throws ClassCastException.
 */
package galdenia.mtel.loyalty.fragment.webview.views;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.f_2;
import com.google.firebase.perf.v1.g_2;

import galdenia.mtel.loyalty.activity.BaseActivity;
import galdenia.mtel.loyalty.activity.ExternalLinkTaEvent;
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination;

import perf.PerfMetricLogger;

public final class FragmentDispatchTask implements Runnable {
    // 0 opens an external link from the debug fragment; any other value logs a perf metric.
    public final int kind;
    /**
     * FcmDestination when kind is 0; otherwise the f_2 value to wrap.
     */
    public final Object argument;
    /**
     * WebViewDebugTestFragment when kind is 0; otherwise the PerfMetricLogger.
     */
    public final Object receiver;
    /**
     * ExternalLinkTaEvent when kind is 0; otherwise the ApplicationProcessState passed to the
     * logger.
     */
    public final Object extra;

    public FragmentDispatchTask(Object receiver, int kind, Object argument, Object extra) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WebViewDebugTestFragment webViewDebugTestFragment = (WebViewDebugTestFragment) this.receiver;
                Object value = this.argument;
                FcmDestination fcmDestination = (FcmDestination) value;
                ExternalLinkTaEvent externalLinkTaEvent = (ExternalLinkTaEvent) this.extra;
                // This branch checks getView rather than a binding. With no view, or with a host
                // that is not a BaseActivity, nothing opens.
                if (webViewDebugTestFragment.getView() != null) {
                    FragmentActivity activity = webViewDebugTestFragment.getActivity();
                    BaseActivity baseActivity = null;
                    if (activity instanceof BaseActivity) {
                        baseActivity = (BaseActivity) activity;
                    }
                    if (baseActivity != null) {
                        baseActivity.openExternalLink(fcmDestination, externalLinkTaEvent);
                    }
                    return;
                }
                return;
            default:
                PerfMetricLogger perfMetricLogger = (PerfMetricLogger) this.receiver;
                f_2 metric = (f_2) this.argument;
                ApplicationProcessState appState = (ApplicationProcessState) this.extra;
                // A fresh g_2 builder gets o() called on it, then receives the f_2 value through
                // g_2.z on its b field. The builder itself, not a built record, goes to the
                // logger.
                g_2.b_2 builder = g_2.E();
                builder.o();
                g_2.z(builder.b, metric);
                perfMetricLogger.log(builder, appState);
                return;
        }
    }
}
