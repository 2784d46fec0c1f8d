/*
 * Callback for the monster settings save-result event. It reads the event's content once and
 * broadcasts a MonsterSettingChangedEvent. It then finishes the activity on true or shows an error
 * dialog on false.
 */
package galdenia.mtel.loyalty.activity;

import events.MonsterSettingChangedEvent;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.model.monster_setting.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 設定結果事件監聽 lambda
 * 事件未處理時先發送 MonsterSettingChangedEvent；成功 → 關閉頁面，失敗 → 顯示錯誤對話框
 */
public final class MonsterEventObserver implements Function1<Event<Boolean>, Unit> {

    public final MonsterSettingActivity activity;

    public MonsterEventObserver(MonsterSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Event<Boolean> it) {
        int defaultFlag = MonsterSettingActivity.DEFAULT_FLAG;

        // A null content leaves nothing to act on, and the whole reaction is skipped.
        Boolean contentIfEventNotHandled = it.getContentIfEventNotHandled();
        if (contentIfEventNotHandled != null) {
            boolean isSuccess = contentIfEventNotHandled;

            // The change event is posted on the default EventBus before branching, so subscribers
            // hear of the attempt whether it succeeded or failed.
            org.greenrobot.eventbus.EventBus.getDefault().post(new MonsterSettingChangedEvent());

            if (isSuccess) {
                activity.finish();
            } else {
                // A new Exception with no message is passed, so the dialog gets no cause text from
                // here.
                ExtensionKt.handleErrorDialog(
                        new Exception(),
                        activity,
                        new DismissDialogAction()
                );
            }
        }

        return Unit.INSTANCE;
    }
}
