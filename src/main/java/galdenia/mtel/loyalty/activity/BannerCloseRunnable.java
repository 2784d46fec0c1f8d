package galdenia.mtel.loyalty.activity;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * 內部用 kind 區分實作：
 *   kind=0：有 banner 資訊時回報 "clickCoverBannerCloseBtn"，再關閉 WebView
 *   其他：SideSheetBehavior.b_2 的延遲狀態處理
 */
public final class BannerCloseRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public BannerCloseRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // kind 0 expects a WebJsBridge target. Its outer MainActivity supplies bannerInfo,
                // and the event is reported before the WebView closes.
                MainActivity.WebJsBridge bridge = (MainActivity.WebJsBridge) target;
                MainActivity parent = bridge.outer;

                // Without banner info no event is sent, but the WebView still closes.
                if (parent.bannerInfo != null) {
                    parent.mainViewModel.reportBannerEvent(
                            parent.bannerInfo.getAdsId(),
                            parent.bannerInfo.getAdsStyleId(),
                            "clickCoverBannerCloseBtn"
                    );
                }

                parent.hideBannerWebView(true);

                break;
            }
            default: {
                SideSheetBehavior.b_2 callback = (SideSheetBehavior.b_2) target;
                callback.b = false;

                SideSheetBehavior behavior = callback.this$0;

                boolean isReleasingViewDragHelper = behavior.i != null
                        && behavior.i.f();

                // The first branch takes priority. behavior.s runs only when that branch is not
                // taken and h equals 2.
                if (isReleasingViewDragHelper) {
                    callback.a(callback.a);
                } else if (behavior.h == 2) {
                    behavior.s(callback.a);
                }

                break;
            }
        }
    }
}
