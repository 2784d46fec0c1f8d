package galdenia.mtel.loyalty.fragment.tab_bar.explore;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class ParentScrollTouchListener implements View.OnTouchListener {
    public final EditText editText;

    public ParentScrollTouchListener(EditText editText2) {
        this.editText = editText2;
    }

    // Keeps the parent from intercepting scroll gestures while the field has focus
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.editText.hasFocus()) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            int actionMasked = motionEvent.getActionMasked() & 255;
            // Releasing on ACTION_UP or ACTION_CANCEL lets the parent scroll again
            // once the gesture ends.
            if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false leaves the event to the EditText's own handling.
        return false;
    }
}
