/*
 * On long press, marks the holder as pressed, fires one click on the view at once, and starts a
 * RepeatPressTimer that gets the holder's repeatDelay as both of its timing arguments.
 */
package adapters;

import android.view.View;

public final class BetLongClickListener implements View.OnLongClickListener {

    public final MonsterGuessAdapter.MonsterGuessViewHolder holder;

    public final MonsterGuessAdapter adapter;

    public BetLongClickListener(MonsterGuessAdapter adapter, MonsterGuessAdapter.MonsterGuessViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        // TouchReleaseListener clears this flag again on release or cancel.
        holder.pressed = true;

        view.performClick();

        new RepeatPressTimer(this.adapter, holder.repeatDelay, holder.repeatDelay, this.holder, view).start();

        // Returning true consumes the long press so no extra click follows the release.
        return true;
    }
}
