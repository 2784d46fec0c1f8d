/*
 * Forwards a click on a page view to the PageViewHolder it was built with, by calling that
 * holder's onItemClick with no arguments.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.bookContent;

import android.view.View;

public final class BookContentClickListener implements View.OnClickListener {
    public final PageViewHolder host;

    public BookContentClickListener(PageViewHolder host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        this.host.onItemClick.invoke();
    }
}
