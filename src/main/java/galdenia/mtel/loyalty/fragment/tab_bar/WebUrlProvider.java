/*
 * Returns the result of buildMemberJson on the fragment's WebViewModel, which the lazy holder
 * creates on first access.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import galdenia.mtel.loyalty.fragment.webview.views.WebViewModel;

public final class WebUrlProvider {

    public final NewHomeFragment fragment;

    public WebUrlProvider(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    public final String getUrl() {
        return fragment.webViewModelLazy.getValue().buildMemberJson();
    }
}
