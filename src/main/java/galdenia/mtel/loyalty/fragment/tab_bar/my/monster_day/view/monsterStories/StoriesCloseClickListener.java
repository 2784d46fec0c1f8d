/*
 * Closes the stories screen on click by finishing the host activity of the given
 * MonsterStoriesFragment. requireActivity throws IllegalStateException if the fragment is not
 * attached when the click arrives.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories;

import android.view.View;

public final class StoriesCloseClickListener implements View.OnClickListener {
    public final MonsterStoriesFragment fragment;

    public StoriesCloseClickListener(MonsterStoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.requireActivity().finish();
    }
}
