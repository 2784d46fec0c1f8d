/*
 * Click handler that logs a select-content event for entering the draw-result page, then opens
 * AnyActivity with the remission_class title and type 15.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger;

public final class OpenRewardResultListener implements View.OnClickListener {
  public final StoreFragment fragment;

  public OpenRewardResultListener(StoreFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    SelectContentLogger.logSelectContent("商城", "進入開獎結果頁");

    StoreFragment fragment = this.fragment;
    Bundle bundle = new Bundle();
    bundle.putString("title", fragment.getString(R.string.remission_class));
    bundle.putInt("type", 15);
    Context context = fragment.getContext();
    // A detached fragment has no context, so nothing starts, but the event has already been
    // logged.
    if (context != null) {
      Intent intent = new Intent(fragment.getContext(), AnyActivity.class);
      intent.putExtras(bundle);
      context.startActivity(intent);
    }
  }
}
