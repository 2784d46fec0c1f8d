/*
 * Wraps the root ConstraintLayout of an animated item layout as a ViewBinding: the constructor
 * stores the root and getRoot hands it back, so callers reach child views only through that root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimatedItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;


    public AnimatedItemBinding(ConstraintLayout rootView, LottieAnimationView animationView,
                                TextView titleView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
