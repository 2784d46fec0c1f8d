/*
 * Builds the same GuessDetailEvent as GuessDetailClickListener, from the guess's bet id and the
 * module's id and content type. This lets a second view in the same holder raise an identical
 * click, sent through the owner's onItemClickEvent callback.
 */
package app.explore.ui;

import android.view.View;

import galdenia.mtel.loyalty.model.explore.ExploreClickEventInfo;
import galdenia.mtel.loyalty.model.explore.ExploreHotActGuess;
import galdenia.mtel.loyalty.model.explore.ExploreHotActModule;

public final class GuessDetailSecondaryClickListener implements View.OnClickListener {
    public final InvoiceTutorialViewHolder owner;
    public final ExploreHotActGuess guess;
    public final ExploreHotActModule module;

    public GuessDetailSecondaryClickListener(InvoiceTutorialViewHolder hotActGuessesViewHolder, ExploreHotActGuess exploreHotActGuess, ExploreHotActModule exploreHotActModule) {
        this.owner = hotActGuessesViewHolder;
        this.guess = exploreHotActGuess;
        this.module = exploreHotActModule;
    }

    @Override
    public final void onClick(View object) {
        ExploreHotActModule module = this.module;
        // The module fields are read on each click, so the event reflects the module's values at
        // that moment.
        this.owner.getOnItemClickEvent().invoke(new ExploreClickEventInfo.GuessDetailEvent(this.guess.getBetId(), module.getModuleId(),
                module.getContentType()));
    }
}
