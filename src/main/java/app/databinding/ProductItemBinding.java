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

    /**
     * Inflates against the parent without attaching. Nine children are required, but container,
     * iconImage and valueImage are only checked, not stored. The root must be a ConstraintLayout.
     */
    public static @NonNull ProductItemBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        final View rootView = inflater.inflate(2131493359, parent, false);
        // Starts at the container's ID, since that first lookup does not set id itself.
        int id = 2131296861;
        missingId:
        {
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, 2131296861);
            if (container != null) {
                id = 2131297604;
                ImageView iconImage = ViewBindings.findChildViewById(rootView, 2131297604);
                if (iconImage != null) {
                    id = 2131298481;
                    // The image field holds this ShapeableImageView, not iconImage or valueImage.
                    ShapeableImageView productImage = ViewBindings.findChildViewById(rootView, 2131298481);
                    if (productImage != null) {
                        id = 2131298939;
                        TextView productName = ViewBindings.findChildViewById(rootView, 2131298939);
                        if (productName != null) {
                            id = 2131299142;
                            // Lookup order decides which field each text fills: name, price, date,
                            // then status.
                            TextView productPrice = ViewBindings.findChildViewById(rootView, 2131299142);
                            if (productPrice != null) {
                                id = 2131299567;
                                TextView orderDateText = ViewBindings.findChildViewById(rootView, 2131299567);
                                if (orderDateText != null) {
                                    id = 2131299570;
                                    TextView orderStatusText = ViewBindings.findChildViewById(rootView, 2131299570);
                                    if (orderStatusText != null) {
                                        id = 2131299630;
                                        View separator2 = ViewBindings.findChildViewById(rootView, 2131299630);
                                        if (separator2 != null) {
                                            id = 2131299695;
                                            ImageView valueImage = ViewBindings.findChildViewById(rootView, 2131299695);
                                            if (valueImage != null) {
                                                // Reached only after all nine lookups succeed. The
                                                // cast comes last, so a wrong root type shows up
                                                // only when every child exists.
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
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }

    /** The image, under the name the ranking row uses for its avatar. */
    public ShapeableImageView getSivUserAvatar() {
        return image;
    }
}
