/*
 * Reports a click on a news entry as a TransferEvent to the host's onEventClick callback. The
 * event and transfer come from the news item's transfer object, while index, title and id are the
 * values captured at construction.
 */
package app.explore.ui;

import android.view.View;

import galdenia.mtel.loyalty.model.explore.ExploreClickEventInfo;
import galdenia.mtel.loyalty.model.explore.NetworkGoodiesNews;

public final class NewsTransferClickListener implements View.OnClickListener {
    public final NetworkGoodiesNews news;
    public final int index;
    public final String title;
    public final Integer id;
    public final NewsQuizHost owner;

    public NewsTransferClickListener(NetworkGoodiesNews networkGoodiesNews, int index, String title, Integer id, NewsQuizHost newsQuizHost) {
        this.news = networkGoodiesNews;
        this.index = index;
        this.title = title;
        this.id = id;
        this.owner = newsQuizHost;
    }

    @Override
    public final void onClick(View object) {
        NetworkGoodiesNews news = this.news;
        // The transfer is fetched twice from the news item, once for its event and once for its
        // transfer value.
        ExploreClickEventInfo.TransferEvent event = new ExploreClickEventInfo.TransferEvent(news.getTransfer().getEvent(),
                news.getTransfer().getTransfer(), this.index, this.title, this.id);
        this.owner.onEventClick.invoke(event);
    }
}
