/*
 * ViewPager that sets its height to that of its tallest child instead of filling the parent.
 */
package galdenia.mtel.loyalty.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapContentHeightViewPager extends ViewPager {

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children get the parent's width minus horizontal padding, floored at 0, with the
        // parent's mode.
        int width = MeasureSpec.makeMeasureSpec(
                Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()),
                MeasureSpec.getMode(widthMeasureSpec)
        );

        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // UNSPECIFIED is also the value 0, so each child reports its natural height.
            child.measure(width, MeasureSpec.UNSPECIFIED);
            int childHeight = child.getMeasuredHeight();
            if (childHeight > maxHeight) {
                maxHeight = childHeight;
            }
        }

        // Children of 200 and 350 px give exactly 350; with no children or all zero the parent's
        // height spec is kept.
        super.onMeasure(
                widthMeasureSpec,
                maxHeight != 0? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY) : heightMeasureSpec
        );
    }

}
