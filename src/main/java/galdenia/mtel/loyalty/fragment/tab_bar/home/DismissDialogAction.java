package galdenia.mtel.loyalty.fragment.tab_bar.home;

import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Only dismisses the dialog. Its behaviour is identical to CloseDialogAction.
 */
public final class DismissDialogAction implements Function0 {
    // 外部實例：需要被關閉的 ConfirmDialog 物件
    public final ConfirmDialog dialog;

    // 建構子：傳入要關閉的 ConfirmDialog 實例
    public DismissDialogAction(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * 核心邏輯：關閉對話框
     */
    @Override
    public final Object invoke() {
        // 關閉 ConfirmDialog
        this.dialog.dismiss();

        // 返回 Unit.INSTANCE，表示此為 Unit 類型的操作 (不返回具體數據)
        return Unit.INSTANCE;
    }
}
