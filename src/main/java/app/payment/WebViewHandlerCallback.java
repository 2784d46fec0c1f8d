/*
 * Handler callback for WaterBillFragment: what = 70 re-runs openWebViewUrl; returning false lets
 * Handler.handleMessage also run.
 */
package app.payment;

import android.os.Handler;
import android.os.Message;

public final class WebViewHandlerCallback implements Handler.Callback {
    public final WaterBillFragment fragment;

    public WebViewHandlerCallback(WaterBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 70) {
            fragment.openWebViewUrl();
        }
        return false;
    }
}
