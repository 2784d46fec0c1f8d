/*
 * Click listener that asks MonsterSwitchFragment to show its nickname dialog; the clicked view is
 * not used, so any view wired to it behaves the same.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch;

import android.view.View;

public final class NicknameClickListener implements View.OnClickListener {
    public final MonsterSwitchFragment fragment;

    public NicknameClickListener(MonsterSwitchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.showNicknameDialog();
    }
}
