/*
 * WebViewClient for ProductDetailFragment2. It keeps http and https links inside the WebView and
 * hands every other scheme to the system as an ACTION_VIEW intent. Page-finished and error
 * callbacks only defer to the base WebViewClient.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class StoreWebViewClient2 extends WebViewClient {

  public final ProductDetailFragment2 fragment;

  public StoreWebViewClient2(ProductDetailFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override public final void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    String logTag = fragment.logTag;
  }

  @Override
  public final void onReceivedError(WebView view, WebResourceRequest request,
      WebResourceError error) {
    super.onReceivedError(view, request, error);
    String logTag = fragment.logTag;
  }

  @Override
  public final void onReceivedHttpError(WebView view, WebResourceRequest request,
      WebResourceResponse errorResponse) {
    super.onReceivedHttpError(view, request, errorResponse);
    String logTag = fragment.logTag;
  }

  @Override
  public final void onReceivedSslError(WebView view, SslErrorHandler handler,
      SslError error) {
    super.onReceivedSslError(view, handler, error);
    String logTag = fragment.logTag;
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    ProductDetailFragment2 fragment = this.fragment;
    String logTag = fragment.logTag;
    // Returning false lets the WebView load network URLs itself; a link such as tel: goes to the
    // intent below.
    if (URLUtil.isNetworkUrl(url)) return false;
    // If no app handles the scheme, startActivity throws ActivityNotFoundException, which is
    // caught and printed. True is still returned, so the WebView does not load that URL.
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      fragment.startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return true;
  }
}
