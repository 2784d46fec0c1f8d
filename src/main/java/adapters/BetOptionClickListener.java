/*
 * Opens a bet option when its item is tapped: it shows the holder's root panel, colours the guess
 * label from the option's colour code, and flags the matching bet option as open. options and
 * betOptions are both read at the same position, so the two lists must stay aligned.
 */
package adapters;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;

import androidx.core.content.ContextCompat;

public final class BetOptionClickListener implements View.OnClickListener {

    public final int position;

    public final MonsterGuessAdapter.MonsterGuessViewHolder holder;

    public final MonsterGuessAdapter adapter;

    public BetOptionClickListener(MonsterGuessAdapter adapter, MonsterGuessAdapter.MonsterGuessViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        MonsterGuessAdapter.MonsterGuessViewHolder holder = this.holder;
        holder.root.setVisibility(View.VISIBLE);

        TextView guessItem = holder.guessItem;

        MonsterGuessAdapter adapter = this.adapter;
        // An empty result falls back to pure white; any other string goes to Color.parseColor,
        // which throws on text it cannot parse.
        String colorString = ExtensionKt.toValidColorString(adapter.options.get(this.position).getColor_code());
        guessItem.setTextColor(
            colorString.isEmpty() ? ContextCompat.getColor(adapter.fragmentActivity, R.color.pure_white) : Color.parseColor(colorString)
        );
        ((ApiPost.Bet_optionBean) adapter.betOptions.get(this.position)).setIs_open(true);
    }
}
