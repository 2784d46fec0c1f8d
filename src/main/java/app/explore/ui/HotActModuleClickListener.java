/*
 * Turns a click on a hot-activity module into a TransferEvent for the owning view holder's
 * onItemClickEvent callback. The event is filled from five of the module's values: its event,
 * transfer, module id, content type and content id.
 */
package app.explore.ui;

import android.view.View;

import galdenia.mtel.loyalty.model.explore.ExploreClickEventInfo;
import galdenia.mtel.loyalty.model.explore.ExploreHotActModule;

public final class HotActModuleClickListener implements View.OnClickListener {
    public final ExploreHotActViewHolder owner;
    public final ExploreHotActModule module;

    public HotActModuleClickListener(ExploreHotActViewHolder exploreHotActViewHolder, ExploreHotActModule exploreHotActModule) {
        this.owner = exploreHotActViewHolder;
        this.module = exploreHotActModule;
    }

    @Override
    public final void onClick(View object) {
        ExploreHotActModule module = this.module;
        this.owner.getOnItemClickEvent().invoke(new ExploreClickEventInfo.TransferEvent(module.getEvent(), module.getTransfer(),
                module.getModuleId(), module.getContentType(), module.getContentId()));
    }
}
