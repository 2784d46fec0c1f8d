/*
 * Pager indicator that moves an animation from the previously selected dot to the newly selected
 * one.
 */
package galdenia.mtel.loyalty.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;

import com.daimajia.slider.library.Indicators.PagerIndicator;

import galdenia.mtel.loyalty.R;

public class TimerPagerIndicator extends PagerIndicator {

    public int currentPage;

    public final Context context;
    public TimerPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);

        // currentPage starts at 0, so selecting page 0 first starts nothing; if the old child is
        // missing, currentPage is left unchanged.
        if(currentPage != position && getChildAt(currentPage) != null){
            getChildAt(currentPage).clearAnimation();
            currentPage = position;
            getChildAt(position).startAnimation(AnimationUtils.loadAnimation(context, R.anim.indicator_anim));
        }
    }
}
