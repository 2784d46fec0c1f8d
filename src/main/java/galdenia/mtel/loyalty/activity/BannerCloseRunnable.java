package galdenia.mtel.loyalty.activity;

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
                MainActivity parent = bridge.getOuter();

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
                // Other kinds stood for SideSheetBehavior's own settling step, which the library
                // runs itself; nothing of the app posts them.
                break;
            }
        }
    }
}
