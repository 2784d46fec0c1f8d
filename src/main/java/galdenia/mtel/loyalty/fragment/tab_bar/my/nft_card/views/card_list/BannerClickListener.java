/*
 * Click handler for one banner row. It first reports the banner's ad id to the adapter's item
 * click handler. Then, if the banner has a first button, it opens that button's event destination
 * through AppPrefs.openFcmDestination using the row container's context.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import galdenia.mtel.loyalty.fragment.carrier.guide.GuideActionHandler;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.AdButton;
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo;

public final class BannerClickListener implements View.OnClickListener {
    public final BannerInfo banner;
    public final ConstraintLayout container;
    public final BannerListAdapter owner;

    public BannerClickListener(BannerListAdapter bannerListAdapter, BannerInfo bannerInfo, ConstraintLayout constraintLayout) {
        this.owner = bannerListAdapter;
        this.banner = bannerInfo;
        this.container = constraintLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GuideActionHandler itemClickListener = this.owner.getOnItemClickEvent();
        // The ad id is reported before the button check, so the click callback runs even for
        // banners without a button.
        itemClickListener.invoke(this.banner.getAdsId());
        AdButton firstButton = this.banner.getFirstButton();
        if (firstButton != null) {
            AppPrefs.openFcmDestination(this.container.getContext(), firstButton.getEvent(), firstButton.getBtnActTransfer());
        }
    }
}
