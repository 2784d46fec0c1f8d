/*
 * Inflates product_item and binds an avatar image, four text views and a background view under a
 * ConstraintLayout root. The two-argument inflate checks nine children in a fixed order, throws
 * with the name of the first one absent, and keeps only some of them. The three-argument form
 * attaches to parent only after that succeeds, and getSivUserAvatar returns the same image field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import galdenia.mtel.loyalty.R;

public final class ProductItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final View divider;

    public ProductItemBinding(@NonNull ConstraintLayout root, @NonNull ShapeableImageView image,
                              @NonNull TextView nameText, @NonNull TextView priceText,
                              @NonNull TextView dateText, @NonNull TextView statusText,
                              @NonNull View divider) {
        this.root = root;
        this.image = image;
        this.nameText = nameText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.divider = divider;
    }

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

    public static @NonNull ProductItemBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        // parent only supplies layout params; the view is not attached here.
        final View rootView = inflater.inflate(R.layout.product_item, parent, false);
        // id starts at the container's id, so the first lookup needs no assignment of its own;
        // each later id is set just before its lookup.
        int id = R.id.cl_user_avatar;
        missingId:
        {
            // cl_user_avatar, fragment_my_ranking_extra_7604 and v_item_background are presence
            // checks only; none of the three is stored.
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.cl_user_avatar);
            if (container != null) {
                id = R.id.fragment_my_ranking_extra_7604;
                ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.fragment_my_ranking_extra_7604);
                if (iconImage != null) {
                    id = R.id.siv_user_avatar;
                    // siv_user_avatar becomes image, and the texts
                    // fragment_my_ranking_first_text_view, tv_level_title, tv_user_rank_no and
                    // tv_username become nameText, priceText, dateText and statusText in that
                    // order.
                    ShapeableImageView productImage = ViewBindings.findChildViewById(rootView, R.id.siv_user_avatar);
                    if (productImage != null) {
                        id = R.id.fragment_my_ranking_first_text_view;
                        TextView productName = ViewBindings.findChildViewById(rootView, R.id.fragment_my_ranking_first_text_view);
                        if (productName != null) {
                            id = R.id.tv_level_title;
                            TextView productPrice = ViewBindings.findChildViewById(rootView, R.id.tv_level_title);
                            if (productPrice != null) {
                                id = R.id.tv_user_rank_no;
                                TextView orderDateText = ViewBindings.findChildViewById(rootView, R.id.tv_user_rank_no);
                                if (orderDateText != null) {
                                    id = R.id.tv_username;
                                    TextView orderStatusText = ViewBindings.findChildViewById(rootView, R.id.tv_username);
                                    if (orderStatusText != null) {
                                        id = R.id.v_avatar_background;
                                        // v_avatar_background is kept as divider.
                                        View separator2 = ViewBindings.findChildViewById(rootView, R.id.v_avatar_background);
                                        if (separator2 != null) {
                                            id = R.id.v_item_background;
                                            // This last check can still throw after every kept
                                            // view has been found; for example, a row lacking only
                                            // v_item_background reports v_item_background.
                                            ImageView valueImage = ViewBindings.findChildViewById(rootView, R.id.v_item_background);
                                            if (valueImage != null) {
                                                // The root cast runs only once every child is found,
                                                // so a root of another type throws
                                                // ClassCastException rather than a missing-view
                                                // error.
                                                return new ProductItemBinding((ConstraintLayout) rootView, productImage,
                                                        productName, productPrice, orderDateText,
                                                        orderStatusText, separator2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * The three-argument form of inflate: adds the root to the parent when attachToParent is set.
     */
    public static ProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ProductItemBinding binding = inflate(inflater, parent);
        // Attaching after inflate(inflater, parent) returns means a missing child throws before
        // the row is added; attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }

    /** The image, under the name the ranking row uses for its avatar. */
    public ShapeableImageView getSivUserAvatar() {
        // Returns the same object as the image field, so changes made through either one reach the
        // same view.
        return image;
    }
}
