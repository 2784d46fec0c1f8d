package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher;

import android.view.MotionEvent;
import android.view.View;

// Swallows every touch event so the view underneath does not receive it
public final class ConsumeTouchListener implements View.OnTouchListener {
    /**
     * Returning true for ACTION_DOWN also keeps the rest of each gesture on this view.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        return true;
    }
}
