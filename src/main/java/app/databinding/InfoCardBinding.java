/*
 * Binds an existing verification-status card: a ConstraintLayout root with an image, a middle
 * LinearLayout, three text views and two touch-area views. bind checks seven children in a fixed
 * order and throws, naming the first one missing. On success the root is stored as both root and
 * layout, and the middle LinearLayout is checked but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

public final class InfoCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView image;
    /**
     * When the binding is built by bind, layout refers to the same ConstraintLayout as root.
     */
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final View divider;
    @NonNull
    public final View separator;

    public InfoCardBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
                           @NonNull ConstraintLayout layout, @NonNull TextView titleText,
                           @NonNull TextView subtitleText, @NonNull TextView detailText,
                           @NonNull View divider, @NonNull View separator) {
        this.root = root;
        this.image = image;
        this.layout = layout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.divider = divider;
        this.separator = separator;
    }

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

    public static @NonNull InfoCardBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id always holds the id of the lookup in progress, so breaking out of the block
            // leaves the failing id behind for the message.
            id = R.id.info_card_image;
            ImageView image = ViewBindings.findChildViewById(rootView, R.id.info_card_image);
            if (image != null) {
                // The root is cast once the first child is found; a root of another type throws
                // ClassCastException here instead of the missing-view error.
                ConstraintLayout layout = (ConstraintLayout) rootView;
                id = R.id.ll_verify_status_context;
                LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, R.id.ll_verify_status_context);
                if (middleLayout != null) {
                    id = R.id.tv_verify_status_context_1;
                    // Texts map in order: tv_verify_status_context_1 to titleText,
                    // tv_verify_status_context_2 to subtitleText, and tv_verify_status_title to
                    // detailText.
                    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_verify_status_context_1);
                    if (titleText != null) {
                        id = R.id.tv_verify_status_context_2;
                        TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.tv_verify_status_context_2);
                        if (subtitleText != null) {
                            id = R.id.tv_verify_status_title;
                            TextView detailText = ViewBindings.findChildViewById(rootView, R.id.tv_verify_status_title);
                            if (detailText != null) {
                                id = R.id.v_bottom_touch_area;
                                // v_bottom_touch_area becomes divider and v_top_touch_area becomes
                                // separator, because the constructor takes them in that order.
                                View separator1 = ViewBindings.findChildViewById(rootView, R.id.v_bottom_touch_area);
                                if (separator1 != null) {
                                    id = R.id.v_top_touch_area;
                                    View separator2 = ViewBindings.findChildViewById(rootView, R.id.v_top_touch_area);
                                    if (separator2 != null) {
                                        return new InfoCardBinding(layout, image, layout,
                                                titleText, subtitleText, detailText,
                                                separator1, separator2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if the image is found but ll_verify_status_context is not, id still holds
        // ll_verify_status_context and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
