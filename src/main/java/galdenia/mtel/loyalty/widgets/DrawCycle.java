/*
 * Draws a ring as two filled, centred circles. The first colour covers a disc of half the view's
 * width, and the second covers a disc 3 dp smaller, leaving a 3 dp band of the first.
 */
package galdenia.mtel.loyalty.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import galdenia.mtel.loyalty.method.common.CommonUtils;

public class DrawCycle extends View {
    public final Paint ringPaint = new Paint();

    public DrawCycle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int ringColor = Color.parseColor("#d9d8d8");
        ringPaint.setColor(ringColor);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int selectedCircleX = width / 2;
        int selectedCircleY = height / 2;
        // The radius uses the width only. For example, 90 px wide with a 9 px ring width gives
        // radii of 45 and 36.
        int outerRadius = width / 2;
        int ringWidth = (int) CommonUtils.dpToPx(3);
        int innerRadius = outerRadius - ringWidth;

        canvas.drawCircle(selectedCircleX, selectedCircleY, outerRadius, ringPaint);

        ringColor = Color.parseColor("#b2b2b2");
        ringPaint.setColor(ringColor);
        canvas.drawCircle(selectedCircleX, selectedCircleY, innerRadius, ringPaint);
    }
}
