/*
 * Starts repeated clicks on a long press of a guess row's button. It sets the holder's longPressed
 * flag and fires one click at once. It then starts a RepeatPressTimer with the holder's current
 * repeatDelay, which keeps clicking until GuessTouchListener clears the flag on release.
 */
package adapters;

import android.view.View;

public final class GuessLongPressListener implements View.OnLongClickListener {

    public final MonsterGuessAdapter adapter;
    public final MonsterGuessAdapter.MonsterGuessViewHolder holder;


    public GuessLongPressListener(MonsterGuessAdapter adapter, MonsterGuessAdapter.MonsterGuessViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        holder.longPressed = true;
        view.performClick();
        // The same delay is used for the total time and the tick interval, so the timer simply
        // waits one delay before onFinish.
        new RepeatPressTimer(adapter, holder.repeatDelay, holder.repeatDelay, holder, view).start();
        // Returning true consumes the long press so no extra click follows the release.
        return true;
    }
}
