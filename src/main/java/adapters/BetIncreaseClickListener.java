/*
 * Handles a tap that lowers one bet option's stake by its step, writing the new amount and count
 * back to the option at this position and to the title. When the stake is already zero, the tap
 * instead hides the holder's root panel and resets the guess label to the primary colour.
 */
package adapters;

import android.view.View;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;

import java.util.ArrayList;

public final class BetIncreaseClickListener implements View.OnClickListener {

    public final int step;

    public final int position;

    public final int[] amount;

    public final MonsterGuessAdapter.MonsterGuessViewHolder holder;

    public final MonsterGuessAdapter adapter;

    public BetIncreaseClickListener(int step, int position, MonsterGuessAdapter.MonsterGuessViewHolder holder, MonsterGuessAdapter adapter, int[] amount) {
        this.adapter = adapter;
        this.amount = amount;
        this.step = step;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        MonsterGuessAdapter adapter = this.adapter;
        ArrayList betOptions = adapter.betOptions;

        int step = this.step;
        int position = this.position;
        MonsterGuessAdapter.MonsterGuessViewHolder holder = this.holder;

        // Both tests are needed: with stake 20 and step 10, taps give 10 and then 0, while a stake
        // above zero but below the step, such as 5, is left unchanged.
        if (this.amount[0] != 0 && this.amount[0] >= step) {
            this.amount[0] -= step;

            ((ApiPost.Bet_optionBean) betOptions.get(position)).setBet_amount(this.amount[0]);
            ((ApiPost.Bet_optionBean) betOptions.get(position)).setBet_count(amount[0] / step);

            holder.titleText.setText(String.valueOf(this.amount[0]));
            return;
        }
        // Reached only when no step could be taken; a zero stake collapses the option, and a
        // nonzero stake below the step does nothing.
        if (this.amount[0] == 0) {
            holder.root.setVisibility(View.GONE);
            holder.guessItem.setTextColor(adapter.fragmentActivity.getResources().getColor(R.color.colorPrimary));
        }

    }
}
