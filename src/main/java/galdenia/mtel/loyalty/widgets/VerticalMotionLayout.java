/*
 * MotionLayout that takes a touch stream away from its children only while scrolling is enabled
 * and the gesture is clearly vertical.
 */
package galdenia.mtel.loyalty.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.motion.widget.MotionLayout;

public class VerticalMotionLayout extends MotionLayout {

    public float downX, downY;
    public boolean verticalGesture = true;
    public boolean scrollable = true;

    public VerticalMotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reset on every event, so ACTION_DOWN is never intercepted and a stale flag never carries
        // over.
        verticalGesture = false;
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float deltaX = Math.abs(event.getX() - downX);
                float deltaY = Math.abs(event.getY() - downY);
                // Vertical only if vertical travel beats horizontal by over 100 px: dx 20 and dy
                // 130 gives true, dy 110 gives false.
                verticalGesture = deltaY > deltaX+100;//slop
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Called from within super.dispatchTouchEvent, so it reads the flag just computed for this
        // event.
        return scrollable && verticalGesture;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

}
