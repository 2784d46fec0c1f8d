package galdenia.mtel.loyalty.fragment.webview.views;

import android.app.Activity;
import androidx.activity.result.ActivityResult;

import activityresult.ResultCallback;

public final class ShareResultHandler implements ResultCallback {
    public final WebViewDebugTestFragment fragment;

    public ShareResultHandler(WebViewDebugTestFragment webViewDebugTestFragment) {
        this.fragment = webViewDebugTestFragment;
    }

    @Override
    public final void onResult(Object result) {
        int resultCode = ((ActivityResult) result).getResultCode();
        WebViewDebugTestFragment webViewDebugTestFragment = this.fragment;
        // On RESULT_OK the pending share result completes with a success message. Any
        // other code completes it with a failed-or-cancelled message. With no holder, nothing is
        // completed.
        if (resultCode == Activity.RESULT_OK) {
            DebugResultHolder debugResultHolder = webViewDebugTestFragment.shareResult;
            if (debugResultHolder != null) {
                debugResultHolder.deferred.complete("分享成功");
                return;
            }
        } else {
            DebugResultHolder debugResultHolder2 = webViewDebugTestFragment.shareResult;
            if (debugResultHolder2 != null) {
                debugResultHolder2.deferred.complete("分享失敗或取消");
            }
        }
    }
}
