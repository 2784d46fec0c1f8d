/*
 * Runs one deferred banner step chosen by type: type 0 hands a banner list to a NewHomeFragment,
 * and any other type loads one BannerInfo into a CoverBannerDialog's web view. target and argument
 * are untyped and are cast according to type, so a mismatched pair throws ClassCastException when
 * invoked.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.util.Base64
import android.view.View
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo
import galdenia.mtel.loyalty.widgets.dialog.CoverBannerDialog

class BannerLoadAction(
    val type: Int,
    val target: Any,
    val argument: Any
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                val homeFragment = target as NewHomeFragment
                val bannerList = argument as List<BannerInfo>
                homeFragment.showBannerList(bannerList)
            }

            else -> {
                val dialog = target as CoverBannerDialog
                val bannerInfo = argument as BannerInfo
                val bannerIndex = dialog.bannerIndex
                val binding = dialog.binding
                // Only a positive index makes the overlay visible; at index 0 its visibility is
                // left unchanged.
                if (bannerIndex > 0) binding?.overlayView?.visibility = View.VISIBLE

                if (bannerInfo.isNewUrlAd) {
                    binding?.webView?.loadUrl(bannerInfo.webViewUrl)
                } else {
                    val content = bannerInfo.html
                    if (!content.isNullOrEmpty() && CommonUtils.containsHtml(bannerInfo.html)) {
                        // The HTML is base64-encoded and loaded with the "base64" encoding, so
                        // characters such as # or % in the markup are not read as URL syntax.
                        binding?.webView?.loadData(
                            Base64.encodeToString(
                                bannerInfo.html.toByteArray(),
                                Base64.NO_PADDING
                            ), "text/html", "base64"
                        )
                    } else {
                        // A banner with no URL flag and no usable HTML closes the dialog after
                        // resetting its index and list.
                        dialog.bannerIndex = 0
                        dialog.banners = null
                        dialog.dismiss()
                    }
                }
            }
        }
    }

}
