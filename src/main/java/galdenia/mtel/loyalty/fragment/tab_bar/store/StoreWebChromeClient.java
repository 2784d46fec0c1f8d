/*
 * WebChromeClient with no overrides, so every callback keeps the platform default.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import android.webkit.WebChromeClient;

public final class StoreWebChromeClient extends WebChromeClient {
}
