package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;
import galdenia.mtel.loyalty.widgets.OutlineTextView;

public final class LottieCardBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView icon;
    public final CustomLottieAnimationView animation;
    public final ShapeableImageView image;
    public final OutlineTextView outlineText;

    public LottieCardBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
                             @NonNull ShapeableImageView image, @NonNull CustomLottieAnimationView lottieView,
                             @NonNull OutlineTextView textView) {
        this.root = root;
        this.icon = icon;
        this.image = image;
        this.animation = lottieView;
        this.outlineText = textView;
    }

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

    /**
     * Requires the icon, image, animation and outline text in that order, and throws with the
     * first missing view's name.
     */
    public static @NonNull LottieCardBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = 2131297632;
            ImageView icon = ViewBindings.findChildViewById(rootView, 2131297632);
            if (icon != null) {
                id = 2131297633;
                ShapeableImageView image = ViewBindings.findChildViewById(rootView, 2131297633);
                if (image != null) {
                    id = 2131298048;
                    CustomLottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, 2131298048);
                    if (lottieView != null) {
                        // No id is set before this lookup, so the else branch assigns it for the
                        // error message.
                        OutlineTextView textView = ViewBindings.findChildViewById(rootView, 2131299021);
                        if (textView != null) {
                            // Argument order follows the constructor (icon, image, animation, then
                            // text), not the lookup order.
                            return new LottieCardBinding((ConstraintLayout) rootView, icon, image, lottieView,
                                    textView);
                        } else {
                            id = 2131299021;
                        }
                    }
                }
            } else {
                id = 2131297632;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
