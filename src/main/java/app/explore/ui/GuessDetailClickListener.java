/*
 * Sends a guess-detail click to the owning view holder's onItemClickEvent callback. The event
 * carries the bet id of the guess and the module id and content type of the module, both captured
 * at construction.
 */
package app.explore.ui;

import android.view.View;

import galdenia.mtel.loyalty.model.explore.ExploreClickEventInfo;
import galdenia.mtel.loyalty.model.explore.ExploreHotActGuess;
import galdenia.mtel.loyalty.model.explore.ExploreHotActModule;

public final class GuessDetailClickListener implements View.OnClickListener {
    public final InvoiceTutorialViewHolder owner;
    public final ExploreHotActGuess guess;
    public final ExploreHotActModule module;

    public GuessDetailClickListener(InvoiceTutorialViewHolder hotActGuessesViewHolder, ExploreHotActGuess exploreHotActGuess, ExploreHotActModule exploreHotActModule) {
        this.owner = hotActGuessesViewHolder;
        this.guess = exploreHotActGuess;
        this.module = exploreHotActModule;
    }

    @Override
    public final void onClick(View object) {
        ExploreHotActModule module = this.module;
        // The callback is fetched from the owner on each click, so whichever callback the holder
        // holds at that moment receives the event.
        this.owner.getOnItemClickEvent().invoke(new ExploreClickEventInfo.GuessDetailEvent(this.guess.getBetId(), module.getModuleId(),
                module.getContentType()));
    }
}
