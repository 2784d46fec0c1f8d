/*
 * Reacts to a new cover banner list and routes its first banner to a display path. A banner with a
 * web URL goes to the CoverBannerDialog for the dialog styles, or to the activity's WebView for
 * "bottom_popup", and is skipped for any other style; a banner without a URL goes to the dialog,
 * or is skipped when there is no dialog. A non-empty list then enqueues COVER_BANNER and an empty
 * one enqueues NONE, both with 2 as the first argument. Both cases finish by clearing
 * mutableCoverBanners to null, a value this handler ignores.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.graphics.Color
import android.os.Build
import android.view.ViewGroup
import galdenia.mtel.loyalty.activity.MainWebViewClient
import galdenia.mtel.loyalty.fragment.tab_bar.explore.navigationBarHeight
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeDialogType
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo

class CoverBannerHandler(
    val fragment: NewHomeFragment,
    val viewModel: HomeViewModel
) : (List<BannerInfo>?) -> Unit {

    override fun invoke(banners: List<BannerInfo>?) {
        if (banners != null) {
            if (banners.isNotEmpty()) {
                val bannerList = banners.toMutableList()
                // Exposures are cached for the whole list under the "cover" key, even though only
                // the first banner is routed here.
                if (bannerList.isNotEmpty()) fragment.adsExposureLogUtil?.cacheBannerExposures("cover", bannerList)

                val coverBannerInfo = bannerList.firstOrNull()
                if (coverBannerInfo != null) {
                    if (!coverBannerInfo.webViewUrl.isNullOrEmpty()) {
                        // An empty style string counts as a dialog style, the same as "fullCover";
                        // any unlisted style skips the cover banner.
                        when (coverBannerInfo.adsStyleType) {
                            "fullCover", "white_bg", "transparent_bg", "", "original" -> {
                                fragment.coverBannerDialog?.apply {
                                    this.banners = bannerList
                                    // The dialog keeps the whole list as banners, and showBanner
                                    // is started with the first entry.
                                    if (bannerList.isNotEmpty()) showBanner(bannerList.first())
                                }
                            }
                            "bottom_popup" -> {
                                fragment.mainActivity?.apply {
                                    // Both values are asserted non-null, so a missing webView or
                                    // mainViewModel throws NullPointerException here.
                                    val webView = webView!!
                                    val mainViewModel = mainViewModel!!
                                    val bottomPopupInfo = bannerList.first()
                                    this.bannerInfo = bottomPopupInfo
                                    // JavaScript is enabled and the background made transparent,
                                    // so only the popup page's own content is drawn over the
                                    // activity.
                                    webView.settings.javaScriptEnabled = true
                                    webView.settings.textZoom = 90
                                    webView.setBackgroundColor(Color.TRANSPARENT)
                                    val webViewLayoutParams = webView.layoutParams
                                    // The height comes from mainViewModel.bottomPopupHeight;
                                    // layoutParams is reassigned so the view is laid out again
                                    // with it.
                                    webViewLayoutParams.height = mainViewModel.bottomPopupHeight
                                    webView.layoutParams = webViewLayoutParams

                                    // On API 35 and later, a bottom margin equal to the navigation
                                    // bar height keeps the popup above the bar; the cast requires
                                    // the parent to use margin layout params.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                                        val marginLayoutParams = webView.layoutParams as ViewGroup.MarginLayoutParams
                                        marginLayoutParams.bottomMargin = navigationBarHeight()
                                        webView.layoutParams = marginLayoutParams
                                    }

                                    // This URL is the same one checked as non-empty above, because
                                    // bottomPopupInfo is the first banner.
                                    bottomPopupInfo.webViewUrl?.let {
                                        webView.loadUrl(it)
                                    }
                                    webView.addJavascriptInterface(this.WebJsBridge(), "qmonster")
                                    webView.webViewClient = MainWebViewClient(this)
                                }
                            }
                            else -> {
                                fragment.homeViewModel.onCoverBannerSkipped()
                            }
                        }
                    } else {
                        coverBannerInfo.html
                        // apply returns the dialog itself, so the run block fires only when
                        // coverBannerDialog is null.
                        fragment.coverBannerDialog?.apply {
                            this.banners = bannerList
                            if (bannerList.isNotEmpty()) showBanner(bannerList.first())
                        } ?: run {
                            fragment.homeViewModel.onCoverBannerSkipped()
                        }
                    }
                } else {
                    fragment.homeViewModel.onCoverBannerSkipped()
                }

                fragment.homeViewModel.enqueueDialog(2, HomeDialogType.COVER_BANNER)
            } else {
                fragment.homeViewModel.enqueueDialog(2, HomeDialogType.NONE)
            }
            viewModel.mutableCoverBanners.setValue(null)
        }
    }

}
