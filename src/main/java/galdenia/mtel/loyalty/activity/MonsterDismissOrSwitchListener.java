package galdenia.mtel.loyalty.activity;

import android.view.View;

/**
 * 點擊監聽：返回處理 或 關閉對話框
 *
 * 內部用 kind 區分實作：
 *   kind=0：MonsterSettingActivity.handleBackPressed()
 *   其他：dialog.dismiss()
 */
public final class MonsterDismissOrSwitchListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public MonsterDismissOrSwitchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // kind 0 goes through handleBackPressed rather than finish(). Every other kind expects an
        // AlertDialog target and dismisses it.
        switch (kind) {
            case 0: {
                int defaultFlag = MonsterSettingActivity.DEFAULT_FLAG;
                MonsterSettingActivity activity = (MonsterSettingActivity) target;
                activity.handleBackPressed();
                break;
            }
            default: {
                ((androidx.appcompat.app.AlertDialog) target).dismiss();
                break;
            }
        }
    }
}
