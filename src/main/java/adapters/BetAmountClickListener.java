/*
 * Handles a tap that raises one bet option's stake by a fixed step, only while the user's coins
 * still cover it. It totals every option's bet_amount, subtracts that from the info's total coins,
 * and when a step still fits, adds it to the shared amount, stores the amount and derived count on
 * the option at this position, and shows the amount in the holder's title.
 */
package adapters;

import android.view.View;

import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;

import java.util.ArrayList;

public final class BetAmountClickListener implements View.OnClickListener {

    public final int step;

    public final int position;

    /**
     * One-element array, so the stake is a mutable value that any other holder of the same array
     * sees change.
     */
    public final int[] amount;

    public final MonsterGuessAdapter.MonsterGuessViewHolder holder;

    public final MonsterGuessAdapter adapter;

    public BetAmountClickListener(int step, int position, MonsterGuessAdapter.MonsterGuessViewHolder holder, MonsterGuessAdapter adapter, int[] amount) {
        this.adapter = adapter;
        this.step = step;
        this.amount = amount;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        MonsterGuessAdapter adapter = this.adapter;
        ArrayList betOptions = adapter.betOptions;

        // Sums stakes across all options, including the one being raised, so the coin limit
        // applies to the whole bet.
        int userTotalCount = 0;
        for (Object option : betOptions) {
            userTotalCount += ((ApiPost.Bet_optionBean) option).getBet_amount();
        }

        int remaining = adapter.info.getTotal_coin() - userTotalCount;

        int step = this.step;
        // Requires at least one step left. Example: total 100, staked 80, step 10 raises the
        // stake to 90 and then to 100; then 0 remain, which is less than 10, so it stops.
        if (remaining >= step) {
            this.amount[0] += step;

            // The count is stake divided by step: a stake of 30 with step 10 gives count 3.
            int position = this.position;
            ((ApiPost.Bet_optionBean) betOptions.get(position)).setBet_amount(this.amount[0]);
            ((ApiPost.Bet_optionBean) betOptions.get(position)).setBet_count(this.amount[0] / step);

            holder.titleText.setText(String.valueOf(this.amount[0]));
        }
    }
}
