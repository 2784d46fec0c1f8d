/*
 * WebViewClient for AdWebActivity. It keeps network links inside the WebView and hands other
 * schemes to the system. It shows the activity's loading dialog while a page loads and hides it
 * when the page finishes or on an HTTP, network or SSL error. After every page finishes, it
 * injects script for two specific pages and restarts the ad countdown from the activity's
 * remaining time.
 */
package galdenia.mtel.loyalty.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import galdenia.mtel.loyalty.R;

public final class AdWebViewClient extends WebViewClient {
    public final AdWebActivity activity;

    public AdWebViewClient(AdWebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if(URLUtil.isNetworkUrl(url)){ //判斷是否為網址 if the url is an network link
            return false;
        } else {
            //啟動其他ACTION ,有其他網址也會詢問user要用什麼來開啟
            try {
                // Non-network schemes open in whichever app handles them; if none does, the
                // exception is printed and the link is still consumed.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning true stops the WebView from loading the address itself.
        return true;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);//需要有這一行，會將頁面有的功能呼叫出來
        // custom loading UI: loading_progress.xml
        if(activity.loadingDialog != null) {
            activity.loadingDialog.inflateLayout(R.layout.loading_progress); // inflateLayout must before show()
            activity.loadingDialog.show();
        }
    }


    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // HTTP error responses for any resource, not only the main page, dismiss the loading
        // dialog.
        if(activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request,
                                WebResourceError error) {
        super.onReceivedError(view, request, error);
        if(activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default handling cancels the SSL handler, so the load does not go ahead; only the
        // dialog is dismissed here.
        super.onReceivedSslError(view, handler, error);
        if(activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Only exact address matches trigger script: the first adds a viewport meta tag so the
        // page fits the device width, the second calls JsBridge.reload through window.CARRIER.
        switch(url) {
            case "https://api.einvoice.nat.gov.tw/PB2CAPIVAN/APIService/carrierLinkBlank": // scale to fit view
                view.loadUrl("javascript:test=document.createElement('meta');\n" +
                        "test.name = \"viewport\";\n" +
                        "test.content = \"width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no\";\n" +
                        "document.getElementsByTagName(\"head\")[0].appendChild(test);");
                break;
            case "https://api.einvoice.nat.gov.tw/PB2CAPIVAN/APIService/carrierLinkBlank!add": // carrier special redirection.
                view.loadUrl("javascript:window.CARRIER.reload();"); // for guide carrier, then go back to app.
                break;
            default:
                break;
        }
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        // Cancels the earlier timer so two timers never tick at once; each finished page,
        // redirects included, restarts the count from remainingMillis.
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
        activity.countDownTimer = new AdCountDownTimer(activity, activity.remainingMillis).start();
    }
}
