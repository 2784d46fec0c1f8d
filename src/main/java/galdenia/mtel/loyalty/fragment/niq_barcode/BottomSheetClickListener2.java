/*
 * Click listener whose behaviour is set by the constructor used. The InstructionsPopup constructor
 * sets kind 0, which runs the popup's dialog action when one is present and then dismisses the
 * popup.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import android.view.View;

import galdenia.mtel.loyalty.model.monster_setting.MonsterInfo;

import adapters.MonsterAdapter;

public final class BottomSheetClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BottomSheetClickListener2(InstructionsPopup target) {
        this.kind = 0;
        this.target = target;
    }

    public BottomSheetClickListener2(MonsterAdapter target, int position, MonsterInfo info) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // 先執行彈窗的動作再關閉彈窗
                InstructionsPopup popup = (InstructionsPopup) this.target;
                // A null dialog action is skipped, but the popup is dismissed either way.
                ResetTabsAction dialog = popup.getDialog();
                if (dialog != null) {
                    dialog.invoke();
                }
                popup.dismiss();
                return;
            default:
                return;
        }
    }
}
