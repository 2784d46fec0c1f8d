/*
 * Click listener that forwards any click to the fragment's onFeedClick.
 * MonsterSwitchSecondClickListener makes the same call, so both lead to one method.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch;

import android.view.View;

public final class MonsterSwitchFirstClickListener implements View.OnClickListener {
    public final MonsterSwitchFragment fragment;

    public MonsterSwitchFirstClickListener(MonsterSwitchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onFeedClick();
    }
}
