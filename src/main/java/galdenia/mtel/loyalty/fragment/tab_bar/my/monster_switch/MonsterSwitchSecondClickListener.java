/*
 * Click listener that forwards any click to the fragment's onFeedClick.
 * MonsterSwitchFirstClickListener makes the same call, so both lead to one method.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch;

import android.view.View;

public final class MonsterSwitchSecondClickListener implements View.OnClickListener {
    public final MonsterSwitchFragment fragment;

    public MonsterSwitchSecondClickListener(MonsterSwitchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onFeedClick();
    }
}
