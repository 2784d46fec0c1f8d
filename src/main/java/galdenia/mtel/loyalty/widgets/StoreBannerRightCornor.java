/*
 * Draws a white wedge that fills the bottom-right corner outside an oval spanning the whole view,
 * reusing one Path per draw.
 */
package galdenia.mtel.loyalty.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class StoreBannerRightCornor extends View {

    public final Paint paint = new Paint();
    {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }
    public final Path path = new Path();

    public StoreBannerRightCornor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        path.reset();
        // Arc from right-center to bottom-center, then to the bottom-right corner, closed back to
        // right-center.
        path.addArc(0, 0, getMeasuredWidth(), getMeasuredHeight(), 0, 90);
        path.lineTo(getMeasuredWidth(), getMeasuredHeight());
        path.close();

        canvas.drawPath(path, paint);
    }

}
