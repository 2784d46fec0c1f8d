/*
 * Clears the holder's pressed flag when the finger lifts or the gesture is cancelled, ending the
 * state that BetLongClickListener sets.
 */
package adapters;

import android.view.MotionEvent;
import android.view.View;

public final class TouchReleaseListener implements View.OnTouchListener {

    public final MonsterGuessAdapter.MonsterGuessViewHolder holder;

    public TouchReleaseListener(MonsterGuessAdapter.MonsterGuessViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.holder.pressed = false;
        }
        // Returning false lets the view still handle the touch as a click or long press.
        return false;
    }
}
