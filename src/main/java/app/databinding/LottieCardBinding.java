/*
 * Binds an existing card whose ConstraintLayout root holds an icon, a shapeable image, an
 * animation view and an outline text view, and keeps all four. bind looks them up in a fixed order
 * and throws, naming the first one missing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;
import galdenia.mtel.loyalty.widgets.OutlineTextView;

public final class LottieCardBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView icon;
    public final CustomLottieAnimationView animation;
    public final ShapeableImageView image;
    public final OutlineTextView outlineText;

    /**
     * The constructor takes the image before the animation view, while the fields declare
     * animation before image; arguments must follow the constructor's order.
     */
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

    public static @NonNull LottieCardBinding bind(@NonNull View rootView) {
        // Unlike most bindings here there is no break statement; every failing path runs off the
        // end of the labeled block and reaches the throw.
        int id;
        missingId:
        {
            id = R.id.lottie_card_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, R.id.lottie_card_icon);
            if (icon != null) {
                id = R.id.lottie_card_image;
                ShapeableImageView image = ViewBindings.findChildViewById(rootView, R.id.lottie_card_image);
                if (image != null) {
                    id = R.id.lv_home_act_view;
                    CustomLottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, R.id.lv_home_act_view);
                    if (lottieView != null) {
                        // id is not set before this lookup; it still holds lv_home_act_view until
                        // the else branch below replaces it.
                        OutlineTextView textView = ViewBindings.findChildViewById(rootView, R.id.lottie_card_text_view);
                        if (textView != null) {
                            return new LottieCardBinding((ConstraintLayout) rootView, icon, image, lottieView,
                                    textView);
                        } else {
                            id = R.id.lottie_card_text_view;
                        }
                    }
                }
            } else {
                // This reassigns the value already set above, so a missing icon is reported as
                // lottie_card_icon.
                id = R.id.lottie_card_icon;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
