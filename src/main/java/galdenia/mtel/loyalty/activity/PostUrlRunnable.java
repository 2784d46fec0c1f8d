package galdenia.mtel.loyalty.activity;

import org.apache.http.util.EncodingUtils;

/**
 * Runnable that posts the activity's stored post data to its URL in the WebView.
 */
public final class PostUrlRunnable implements Runnable {
    public final AdWebActivity.JsBridge owner;

    public PostUrlRunnable(AdWebActivity.JsBridge owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AdWebActivity outer = this.owner.outer;
        // Reads url and postData when run, so values set after this runnable is posted are the
        // ones sent.
        outer.webView.postUrl(outer.url, EncodingUtils.getBytes(outer.postData, "BASE64"));
    }
}
