/*
 * Lottie animation view that calls CommonUtils.applyLottieRenderMode right after construction, in
 * both the code and XML constructors, so every instance gets the same render mode setting.
 */
package galdenia.mtel.loyalty.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

import galdenia.mtel.loyalty.method.common.CommonUtils;

public class CustomLottieAnimationView extends LottieAnimationView {

    public CustomLottieAnimationView(Context context) {
        super(context);
        CommonUtils.applyLottieRenderMode(context, this);
    }

    public CustomLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CommonUtils.applyLottieRenderMode(context, this);
    }
}
