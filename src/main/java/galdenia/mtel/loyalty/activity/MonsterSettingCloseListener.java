/*
 * Click listener that finishes its MonsterSettingActivity directly, without going through
 * handleBackPressed.
 */
package galdenia.mtel.loyalty.activity;

import android.view.View;

/**
 * 關閉按鈕監聽：點擊後結束 MonsterSettingActivity
 */
public final class MonsterSettingCloseListener implements View.OnClickListener {

    public final MonsterSettingActivity activity;

    public MonsterSettingCloseListener(MonsterSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
