/*
 * Confirm action for a background-switch dialog: it posts a HeaderItem event on the default
 * EventBus, closes the dialog, then shows the monster switch fragment in the host
 * MonsterSettingActivity.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch;

import org.greenrobot.eventbus.EventBus;
import app.invoice.HeaderItem;

import galdenia.mtel.loyalty.activity.MonsterSettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchConfirmCallback implements Function0<Unit> {
  public final androidx.appcompat.app.AlertDialog dialog;
  public final BackgroundSwitchFragment fragment;

  public SwitchConfirmCallback(androidx.appcompat.app.AlertDialog dialog, BackgroundSwitchFragment fragment) {
    this.dialog = dialog;
    this.fragment = fragment;
  }

  @Override
  public final Unit invoke() {
    EventBus.getDefault().post(new HeaderItem());
    this.dialog.dismiss();
    // When the fragment holds no activity reference, only the event and the dismissal take effect.
    MonsterSettingActivity activity = this.fragment.monsterSettingActivity;
    if (activity != null) {
      activity.showMonsterSwitchFragment();
    }
    return Unit.INSTANCE;
  }
}
