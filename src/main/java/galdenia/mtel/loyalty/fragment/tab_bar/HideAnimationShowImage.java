/*
 * Handles a card animation that fails to load by hiding the animation view and showing the card's
 * image with a built-in default drawable instead.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import android.view.View;

import com.airbnb.lottie.LottieListener;
import com.google.android.material.imageview.ShapeableImageView;

import app.databinding.LottieCardBinding;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

public final class HideAnimationShowImage implements LottieListener<Throwable> {

    public final CustomLottieAnimationView animationView;
    public final LottieCardBinding logoHolder;

    public HideAnimationShowImage(CustomLottieAnimationView animationView, LottieCardBinding logoHolder) {
        this.animationView = animationView;
        this.logoHolder = logoHolder;
    }

    @Override
    public final void onResult(Throwable error) {
        CustomLottieAnimationView view = this.animationView;
        // INVISIBLE, unlike GONE, keeps the animation view's space in the layout while the image
        // takes its visual place.
        view.setVisibility(View.INVISIBLE);
        ShapeableImageView image = this.logoHolder.image;
        image.setImageResource(R.drawable.ic_home_act_default);
        image.setVisibility(View.VISIBLE);
    }
}
