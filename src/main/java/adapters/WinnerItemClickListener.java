/*
 * Opens AnyActivity for a tapped winner entry. It puts the commodity name as "title", the integer
 * 16 as "type" and the commodity id as "product_id". The activity is started from the owner
 * adapter's fragmentActivity, which is read at click time.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_winner_list.OpenInfo;

public final class WinnerItemClickListener implements View.OnClickListener {
    public final WinnerListAdapter owner;
    public final OpenInfo info;

    public WinnerItemClickListener(WinnerListAdapter owner, OpenInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("title", this.info.getCommodity_name());
        bundle.putInt("type", 16);
        bundle.putInt("product_id", this.info.getCommodity_id());
        // The activity is read from the adapter when the tap happens, so the adapter's current
        // activity is used.
        Context context = this.owner.fragmentActivity;
        context.startActivity(new Intent(context, AnyActivity.class).putExtras(bundle));
    }
}
