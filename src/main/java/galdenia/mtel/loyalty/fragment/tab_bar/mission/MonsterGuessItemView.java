/*
 * Text view drawn as a speech bubble in the colour set by setColor. It has a rounded body with a
 * small tail at its bottom-left corner, and the text is drawn on top.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MonsterGuessItemView extends AppCompatTextView {

    public int height;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public int width;

    public MonsterGuessItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        width = getRight() - getLeft();
        height = getBottom() - getTop();

        // The body starts 20 pixels in from the left, which leaves room for the tail.
        canvas.drawRoundRect(20, 0, width, height, 60, 60, paint);
        // Covers the rounding of the bottom-left corner so the tail meets a square edge.
        canvas.drawRect(20, height - 60, 80, getBottom(), paint);

        // start the tail outline afresh on every draw
        path.reset();
        // The tail is the triangle (0, height), (40, height), (20, height - 20).
        path.moveTo(0, height);
        path.lineTo(40, height);
        path.lineTo(20, height - 20);
        path.close();

        canvas.drawPath(path, paint);

        // The text is drawn last, so it sits above the bubble.
        super.onDraw(canvas);
    }

    public void setColor(int color) {
        paint.setColor(color);
        // Redraws the view so the new colour shows.
        invalidate();
    }
}
