/*
 * Click handler that picks its behaviour from the code fixed at construction, so one class serves
 * two unrelated targets. Code 0 treats the target as a TraditionManualFragment and starts
 * AnyActivity with a localized title and a type of 18 in the extras. Any other code treats the
 * target as a BackgroundViewHolder and invokes its onInfoClick callback.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.background.adapters.BackgroundViewHolder;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Cast on each click according to type, so a target that does not match its code throws
     * ClassCastException.
     */
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        switch (i) {
            case 0:
                TraditionManualFragment traditionManualFragment = (TraditionManualFragment)
                        this.target;
                Bundle bundle = new Bundle();
                bundle.putString("title", traditionManualFragment.getString(R.string.title_quick_gift));
                bundle.putInt("type", 18);
                traditionManualFragment.startActivity(new Intent(traditionManualFragment.getActivity(), AnyActivity.class).putExtras(bundle));
                break;
            default:
                ((BackgroundViewHolder) this.target).onInfoClick.invoke();
                break;
        }
    }
}
