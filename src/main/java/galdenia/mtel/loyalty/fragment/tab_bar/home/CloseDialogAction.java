package galdenia.mtel.loyalty.fragment.tab_bar.home;

import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 關閉 Dialog 邏輯：
 * 1. 關閉傳入的 ConfirmDialog。
 * 2. 回傳 Unit，標記操作完成。
 */
public final class CloseDialogAction implements Function0<Unit> {

    // ----------------------------------------------------
    // 內部欄位與建構子
    // ----------------------------------------------------

    // 目標物件：需要關閉的對話框元件。
    public final ConfirmDialog dialog;

    // 建構子：初始化 CloseDialogAction 實例。
    public CloseDialogAction(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    // 關閉 Dialog
    @Override
    public final Unit invoke() {
        // Same behaviour as DismissDialogAction. Either serves where a Function0 that closes a
        // ConfirmDialog is expected.
        this.dialog.dismiss();
        // 返回 Unit，表示 lambda 表達式已執行完畢
        return Unit.INSTANCE;
    }
}
