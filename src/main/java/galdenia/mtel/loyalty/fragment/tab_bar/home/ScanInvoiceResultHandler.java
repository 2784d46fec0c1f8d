/*
 * Observer callback for a pair of QR info and invoice info. An incorrect result goes straight to
 * checkWinningResult. A correct one may set the result text, then sets the animation and tutorial
 * flags, shows the winning dialog with the winning list, plays the sound and clears the busy flag.
 * In both cases the source LiveData is reset to null afterwards, and a null pair is ignored, so
 * each result is handled once.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import galdenia.mtel.loyalty.model.home.ScanInvoiceQrInfoV3;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScanInvoiceResultHandler implements Function1<Object, Unit> {

    // 外部類別實例：ScanInvoiceFragment
    public final ScanInvoiceFragment fragment;
    // 外部 ViewModel 實例：HomeViewModel
    // 處理完成後用於清空 LiveData。
    public final HomeViewModel viewModel;

    /**
     * 建構子：初始化 ScanInvoiceResultHandler 實例。
     */
    public ScanInvoiceResultHandler(ScanInvoiceFragment fragment, HomeViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    // 核心邏輯：處理 LiveData Observer 收到的掃描結果
    @Override
    public final Unit invoke(Object obj) {
        // 接收結果物件 obj，並將其轉換為 Pair。
        Pair pair = (Pair) obj;
        if (pair != null) {
            // 從 Pair 中提取 ScanInvoiceQrInfoV3 和 ScanInvInfo
            ScanInvoiceQrInfoV3 qrInfo = (ScanInvoiceQrInfoV3) pair.component1();
            // The pair must hold ScanInvoiceQrInfoV3 first and ScanInvInfo second, or the cast
            // fails.
            ScanInvInfo invInfo = (ScanInvInfo) pair.component2();
            // 檢查掃描結果數據是否正確
            boolean isInfoCorrect = qrInfo.isInfoCorrect();
            if (!isInfoCorrect) {
                // 驗證失敗
                this.fragment.checkWinningResult(invInfo);
            } else {
                // 驗證成功
                // 檢查中獎結果字串是否有內容
                if (qrInfo.getWinningResult().length() > 0) {
                    // 保存中獎結果
                    this.fragment.setResultText(qrInfo.getWinningResult());
                    // An empty winning result string keeps the previous result text and leaves
                    // firstScanPending untouched.
                    this.fragment.setFirstScanPending(true);
                }
                // 保存飛行特效需求標誌
                this.fragment.setShowAnimation(qrInfo.needFlyingEffect());
                this.fragment.setTutorialPending(true);

                // 傳入中獎結果列表和發票資訊
                this.fragment.showWinningDialog(qrInfo.getWinningList(), invInfo);
                // 播放音效
                this.fragment.playFeedback(qrInfo.getSound());
                this.fragment.setScanBusy(false);
            }
            // 清空 ViewModel LiveData (mutableScanInvoiceQrResult)，防止重複處理
            this.viewModel.getMutableScanInvoiceQrResult().setValue(null);
        }
        return Unit.INSTANCE;
    }
}
