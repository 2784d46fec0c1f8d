/*
 * When an animation ends, logs a "receiveCoverBanner" ad event through MainActivity's view model
 * for the banner the activity holds at that moment.
 */
package galdenia.mtel.loyalty.activity;

import android.animation.Animator;

import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.BaseAnimatorListener;
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo;

public final class BannerAnimationEndListener extends BaseAnimatorListener {
    public final MainActivity activity;

    public BannerAnimationEndListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        MainActivity mainActivity = this.activity;
        BannerInfo bannerInfo = mainActivity.bannerInfo;

        // With no banner held there are no ads id or style id to report, so nothing is logged.
        if (bannerInfo != null) {
            mainActivity.mainViewModel.logAdEvent(bannerInfo.getAdsId(), mainActivity.bannerInfo.getAdsStyleId(), "receiveCoverBanner");
        }
    }
}
