/*
 * Reacts to guide-mission info by starting a coin grant on the MainViewModel and recording its
 * bookkeeping on the GiftListDialog: a pending count of 2 and a fresh parent event id, chained
 * with the dialog's root id. Null values are ignored.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import androidx.lifecycle.Observer;

import galdenia.mtel.loyalty.fragment.tab_bar.MainViewModel;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_guide_mission_list.GuideMissionInfo;

public final class GuideMissionObserver implements Observer {
   public final GiftListDialog fragment;
   public final MainViewModel viewModel;

   public GuideMissionObserver(GiftListDialog fragment, MainViewModel viewModel) {
      this.fragment = fragment;
      this.viewModel = viewModel;
   }

   @Override
   public final void onChanged(Object value) {
      GuideMissionInfo info = (GuideMissionInfo)value;
      if(info != null) {
         GiftListDialog dialog = this.fragment;
         // Set before the call because the call reads it back as its count argument.
         dialog.pendingCount = 2;
         MainViewModel viewModel = this.viewModel;
         dialog.parentEventId = viewModel.getMemberLogRepository().generateEventId();
         viewModel.giveCoinByGuideMission(info.getGuideID(), dialog.pendingCount, GiftListDialog.createEventChainIds(dialog.parentEventId, dialog.rootEventId, dialog.rootEventId));
      }

   }
}
