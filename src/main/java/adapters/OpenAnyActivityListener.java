/*
 * Opens the gift redemption record screen in AnyActivity, with type 4 and its title, using the
 * owning GiftAdapter's activity as the Context.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;

public final class OpenAnyActivityListener implements View.OnClickListener {
  public final GiftAdapter owner;

  public OpenAnyActivityListener(GiftAdapter giftAdapter) {
    this.owner = giftAdapter;
  }

  @Override
  public final void onClick(View view) {
    Bundle bundle = new Bundle();
    Context context = this.owner.fragmentManager;
    bundle.putString("title", context.getString(R.string.activity_gift_redemption_record));
    bundle.putInt("type", 4);
    context.startActivity(new Intent(context, AnyActivity.class).putExtras(bundle));
  }
}
