/*
 * Reset button handler for a background-switch dialog: it closes the dialog, clears the preview
 * background in the fragment's view model, and returns to the monster switch fragment when the
 * activity reference is set.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch;

import android.view.View;

import galdenia.mtel.loyalty.activity.MonsterSettingActivity;

public final class SwitchResetClickListener implements View.OnClickListener {
  public final androidx.appcompat.app.AlertDialog dialog;
  public final BackgroundSwitchFragment fragment;

  public SwitchResetClickListener(androidx.appcompat.app.AlertDialog dialog, BackgroundSwitchFragment fragment) {
    this.dialog = dialog;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    this.dialog.dismiss();
    BackgroundSwitchFragment fragment = this.fragment;
    // Unlike SwitchConfirmCallback, this posts no HeaderItem event; only the preview is set to
    // null.
    fragment.getViewModel().setPreviewBackground(null);
    MonsterSettingActivity activity = fragment.monsterSettingActivity;
    if (activity != null) {
      activity.showMonsterSwitchFragment();
    }
  }
}
