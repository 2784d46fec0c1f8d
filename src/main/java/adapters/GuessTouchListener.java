/*
 * Clears the holder's longPressed flag when the finger lifts or the gesture is cancelled.
 * RepeatPressTimer then ends its chain at its next round. Returning false leaves the event
 * unconsumed, so the normal click and long-click handling still run.
 */
package adapters;

import android.view.MotionEvent;
import android.view.View;

public final class GuessTouchListener implements View.OnTouchListener {
    public final MonsterGuessAdapter.MonsterGuessViewHolder holder;

    public GuessTouchListener(MonsterGuessAdapter.MonsterGuessViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
     if(action==MotionEvent.ACTION_UP||action==MotionEvent.ACTION_CANCEL)
     {
       holder.longPressed = false;
     }
     return false;
    }
}
