package galdenia.mtel.loyalty.fragment.tab_bar.home;

import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * QrCodeManualFragment 中 ConfirmDialog 的確認動作。
 */
public final class QrManualConfirmAction implements Function0<Unit> {

    // 外部類別實例：QrCodeManualFragment
    public final QrCodeManualFragment fragment;
    // 需要關閉的 ConfirmDialog 物件
    public final ConfirmDialog dialog;


    // 建構子：初始化 QrManualConfirmAction 實例。
    public QrManualConfirmAction(QrCodeManualFragment fragment, ConfirmDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * 核心邏輯：呼叫 submit(true) 後關閉對話框。
     */
    @Override
    public final Unit invoke() {
        // submit(true) runs before dismiss(), so the dialog stays open if submitting throws.
        this.fragment.submitInput(true);
        // 關閉 ConfirmDialog
        this.dialog.dismiss();
        // 返回 Unit.INSTANCE，表示 lambda 成功調用，不返回具體數據
        return Unit.INSTANCE;
    }
}
