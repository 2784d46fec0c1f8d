/*
 * Binds the store_detail layout, whose root is a LinearLayout rather than a ConstraintLayout,
 * holding one image and one text view. Inflating passes the tree to bind, which finds the two
 * children and otherwise throws with the missing ID. The field names image and drawTimeText differ
 * from the layout IDs they are read from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout store_detail.
 */
public final class StoreDetailBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView drawTimeText;

    public StoreDetailBinding(@NonNull LinearLayout layout,
            @NonNull ImageView image,
            @NonNull TextView drawTimeText) {
        this.root = layout;
        this.image = image;
        this.drawTimeText = drawTimeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static StoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Only layout parameters come from parent. A true attachToParent adds the root afterward
        // and requires a non-null parent.
        View root = inflater.inflate(R.layout.store_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The image field is filled from the store_open_detail_imageView ID. Search the layout
            // by this ID, not by the field name.
            id = R.id.store_open_detail_imageView;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            // drawTimeText is filled from store_open_detail_time. The field and ID names share no
            // wording.
            id = R.id.store_open_detail_time;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, and getRoot returns that type. Changing the
            // layout's top element to another type breaks this cast.
            return new StoreDetailBinding((LinearLayout) rootView, v1, v2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
