/*
 * Confirm action that branches on kind. Kind 0 treats the target as a MainActivity: it logs a
 * "clickCoverBannerCloseBtn" ad event when a banner is held, then hides the banner WebView. Any
 * other kind treats the target as a NewHomeFragment and dismisses its view model's dialog.
 */
package galdenia.mtel.loyalty.activity;

import galdenia.mtel.loyalty.fragment.tab_bar.NewHomeFragment;
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo;
import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class BannerCloseTask extends ClickAction {
    /**
     * Chooses the branch in onConfirmed. The target must be the type that branch casts to, or a
     * ClassCastException is thrown.
     */
    public final int kind;
    public final Object target;

    public BannerCloseTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConfirmed() {
        switch(this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity)target;
                BannerInfo bannerInfo = mainActivity.bannerInfo;

                if (bannerInfo != null) {
                    mainActivity.mainViewModel.logAdEvent(bannerInfo.getAdsId(), mainActivity.bannerInfo.getAdsStyleId(), "clickCoverBannerCloseBtn");
                }

                mainActivity.hideBannerWebView(true);
                return;
            default:
                ((NewHomeFragment)target).getViewModel().dismissDialog();
                return;
        }
    }
}
