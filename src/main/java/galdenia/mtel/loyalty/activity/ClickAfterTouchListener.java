/*
 * Touch listener that fires a click only on finger-up, first through the wrapped listener and then
 * through the view's own click path.
 */
package galdenia.mtel.loyalty.activity;

import android.view.MotionEvent;
import android.view.View;

public final class ClickAfterTouchListener implements View.OnTouchListener {

    public final View.OnClickListener clickListener;

    public ClickAfterTouchListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Returning true here consumes down, move and cancel events too, so the view's default
        // touch handling never runs.
        if (ev.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }

        if (clickListener != null) {
            clickListener.onClick(v);
        }

        // This runs even when the wrapped listener is null, so the view's own OnClickListener and
        // accessibility click event still fire.
        v.performClick();

        return true;
    }
}
