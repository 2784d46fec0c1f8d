/*
 * Opens the purchaser screen in AnyActivity for one raffle in the lottery list. The tapped item's
 * raffle id and mode are read from the adapter's items, and the screen is started from the
 * adapter's fragment.
 */
package adapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.retrofit.api.gson.member.lotterInfo.LotteryInfo;

public final class LotteryClickListener implements View.OnClickListener {
  public final LotteryAdapter owner;
  public final int position;

  public LotteryClickListener(LotteryAdapter lotteryAdapter, int i) {
    this.owner = lotteryAdapter;
    this.position = i;
  }

  @Override
  public final void onClick(View view) {
    LotteryAdapter lotteryAdapter = this.owner;
    Fragment listener = lotteryAdapter.listener;
    LotteryInfo lotteryInfo = lotteryAdapter.items.get(this.position);
    // getClass() throws a NullPointerException when the adapter has no fragment, so a missing
    // fragment fails here before any bundle is built.
    listener.getClass();
    Bundle bundle = new Bundle();
    bundle.putString("title", listener.getString(R.string.ui_lottery_purchaser_activity_title));
    // Screen type 40 goes with the raffle's id and mode.
    bundle.putInt("type", 40);
    bundle.putInt("raffle_id", lotteryInfo.getRaffle_id());
    bundle.putString("raffle_mode", lotteryInfo.getRaffle_mode());
    listener.startActivity(new Intent(listener.getActivity(), AnyActivity.class).putExtras(bundle));
  }
}
