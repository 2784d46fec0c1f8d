/*
 * Turns a click on a story book view into an OpenBookEventInfo built from the bound StoryBook, and
 * passes it to the view holder's onItemClick callback.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories;

import android.view.View;

import galdenia.mtel.loyalty.model.monster_day.OpenBookEventInfo;
import galdenia.mtel.loyalty.model.monster_day.StoryBook;

public final class StoryBookClickListener implements View.OnClickListener {
    public final StoryBook host;
    public final StoryBookViewHolder callback;

    public StoryBookClickListener(StoryBook host, StoryBookViewHolder callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // The event is built at click time, so it carries the memory id, name and read flag that
        // the book has when tapped, not when the listener was made.
        OpenBookEventInfo openBookEventInfo = new OpenBookEventInfo(this.host.getMemoryId(), this.host.getName(), this.host.isRead());
        this.callback.onItemClick.invoke(openBookEventInfo);
    }
}
