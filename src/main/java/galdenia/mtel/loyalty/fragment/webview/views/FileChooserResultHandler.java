/*
 * Serves two unrelated callbacks, depending on what target holds. As an activity result callback,
 * it completes the web fragment's pending CommonResultHolder. As a MediaCodecUtil scoring
 * function, it scores a codec against a stored Format.
 */
package galdenia.mtel.loyalty.fragment.webview.views;

import androidx.activity.result.ActivityResult;

import activityresult.ResultCallback;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

public final class FileChooserResultHandler implements ResultCallback, MediaCodecUtil.f_2 {
    // A CommonWebFragment when used as a result callback, a Format when used as a codec score provider.
    public final Object target;

    public FileChooserResultHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onResult(Object result) {
        CommonWebFragment commonWebFragment = (CommonWebFragment) this.target;
        ActivityResult activityResult = (ActivityResult) result;
        int resultCode = activityResult.getResultCode();
        // -1 is RESULT_OK. Both branches complete the deferred with an empty string, so a waiting
        // caller cannot tell success from cancel. Nothing happens when no holder is pending.
        if (resultCode == -1) {
            CommonResultHolder commonResultHolder = commonWebFragment.resultHolder;
            if (commonResultHolder != null) {
                commonResultHolder.deferred.complete("");
                return;
            }
        } else {
            CommonResultHolder commonResultHolder2 = commonWebFragment.resultHolder;
            if (commonResultHolder2 != null) {
                commonResultHolder2.deferred.complete("");
            }
        }
    }

    /**
     * Returns 1 when codecInfo.b(format) is true and 0 when it is false. It returns -1 if that
     * call throws DecoderQueryException.
     */
    @Override
    public int b(Object codec) {
        Format format = (Format) this.target;
        com.google.android.exoplayer2.mediacodec.a_2 codecInfo = (com.google.android.exoplayer2.mediacodec.a_2) codec;
        try {
            return codecInfo.b(format) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException unused) {
            return -1;
        }
    }
}
