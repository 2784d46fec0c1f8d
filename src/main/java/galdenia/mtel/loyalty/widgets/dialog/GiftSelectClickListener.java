/*
 * Click handler bound to one gift tile's position: it reads that gift's guide id, looks up the
 * event id string stored for it, asks the view model to skip that guide mission with an event
 * chain built from a fresh event id, and closes the alert dialog.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.app.AlertDialog;
import android.view.View;

import galdenia.mtel.loyalty.fragment.tab_bar.MainViewModel;
import galdenia.mtel.loyalty.model.gift.GiftListInfoV2;

import java.util.List;

public final class GiftSelectClickListener implements View.OnClickListener {
    public final GiftListDialog owner;
    public final int position;
    public final AlertDialog dialog;

    public GiftSelectClickListener(GiftListDialog owner, int position, AlertDialog selectedTileView) {
        this.owner = owner;
        this.position = position;
        this.dialog = selectedTileView;
    }

    @Override
    public final void onClick(View it) {
        GiftListDialog owner = this.owner;
        List<GiftListInfoV2> giftList = owner.giftList;
        int position = this.position;
        // Throws IndexOutOfBoundsException if giftList no longer has this position.
        int guideId = giftList.get(position).getGuideId();

        String eventIds = owner.guideEventMap.get(guideId);
        if (eventIds == null) {
            eventIds = "";
        }
        MainViewModel viewModel = owner.viewModel;
        // With no view model nothing is sent, but the dialog still closes.
        if (viewModel != null) {
            viewModel.skipGuideMission(position, guideId,
                    GiftListDialog.createEventChainIds(viewModel.getMemberLogRepository().generateEventId(), eventIds, eventIds));
        }

        this.dialog.dismiss();
    }
}
