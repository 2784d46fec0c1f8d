/*
 * Handles a banner click forwarded by MainActivity.WebJsBridge. It logs the click, parses the JSON
 * into an ActivityDetailInfo, then parses that object's transfer field into an FcmDestination and
 * opens it through AppPrefs. The destination is marked as a home ad banner, and when the activity
 * holds banner info it also carries that banner's ads id and style type as its source. The banner
 * WebView is hidden in the finally block, whether or not navigation succeeded.
 */
package galdenia.mtel.loyalty.activity;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination;
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.activity_description.ActivityDetailInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo;

/**
 * Handles a cover banner click reported by the web page and opens its destination.
 */
public final class BannerClickRunnable implements Runnable {
    /**
     * Bridge whose outer MainActivity supplies the banner state, the view model and the context
     * used for navigation.
     */
    public final MainActivity.WebJsBridge owner;
    public final String json;

    public BannerClickRunnable(MainActivity.WebJsBridge owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        String json = this.json;
        MainActivity activity = this.owner.getOuter();

        try {
            BannerInfo bannerInfo = activity.bannerInfo;
            if (bannerInfo != null) {
                activity.mainViewModel.logAdEvent(bannerInfo.getAdsId(), activity.bannerInfo.getAdsStyleId(), "clickCoverBanner");
            }

            // Either parse can throw on malformed or missing data. Any exception goes to the
            // catch, which logs the raw JSON and skips navigation.
            ActivityDetailInfo detailInfo = ResponseData.init(json, ActivityDetailInfo.class);
            FcmDestination destination = ResponseData.init(detailInfo.getAct_transfer(), FcmDestination.class);
            destination.setIsHomeAdBanner(true);
            String pageNo = destination.getPage_no();
            if (bannerInfo != null) {
                MainActivity.logNotificationEvent(bannerInfo.getAdsId(), pageNo, bannerInfo.getAdsStyleType());
            }
            BannerInfo currentBanner = activity.bannerInfo;
            if (currentBanner != null) {
                destination.setSourceId(String.valueOf(currentBanner.getAdsId()));
                destination.setSourceType(activity.bannerInfo.getAdsStyleType());
            }

            AppPrefs.openFcmDestination(activity.instance, detailInfo.getEvent(), destination);
        } catch (Exception e) {
            ExtensionKt.logMessage(activity.instance, "無轉頁事件or錯誤發生！\n原始msg = " + json);
            return;
        } finally {
            activity.hideBannerWebView(true);
        }
    }
}
