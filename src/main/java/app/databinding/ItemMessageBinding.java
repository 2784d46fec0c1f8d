/*
 * Binds the item_message layout. Besides two images and three text views, it holds a nested
 * binding built from an included view. bind checks each required view in order, hands the included
 * view to QuirkBinding.bind, and builds the binding only if every lookup found a view. The inflate
 * overloads create the tree and then call bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout item_message.
 */
public final class ItemMessageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView ivBrand;

    @NonNull
    public final ShapeableImageView ivMessageTop;

    /**
     * Not a view itself: a nested binding that QuirkBinding.bind builds from the view under
     * layout_unread_divider.
     */
    @NonNull
    public final QuirkBinding quirk;

    @NonNull
    public final TextView tvCtaAction;

    @NonNull
    public final TextView tvMessageContent;

    @NonNull
    public final TextView tvTime;

    /**
     * The root arrives as the parameter named view and is stored as root.
     */
    public ItemMessageBinding(@NonNull ConstraintLayout view,
            @NonNull ShapeableImageView ivBrand,
            @NonNull ShapeableImageView ivMessageTop,
            @NonNull QuirkBinding quirk,
            @NonNull TextView tvCtaAction,
            @NonNull TextView tvMessageContent,
            @NonNull TextView tvTime) {
        this.root = view;
        this.ivBrand = ivBrand;
        this.ivMessageTop = ivMessageTop;
        this.quirk = quirk;
        this.tvCtaAction = tvCtaAction;
        this.tvMessageContent = tvMessageContent;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attaching happens on the next lines when
        // requested.
        View root = inflater.inflate(R.layout.item_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.item_message_iv_brand;
            ShapeableImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.item_message_iv_message_top;
            ShapeableImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // The included view is first looked up as a plain View. A missing one then takes the
            // same break-and-throw path as the other views.
            id = R.id.layout_unread_divider;
            View v3View = ViewBindings.findChildViewById(rootView, id);
            if (v3View == null) {
                break missingId;
            }
            // This call runs before the last three lookups and outside their checks, so it acts on
            // the included view even if a later view turns out to be missing.
            QuirkBinding v3 = QuirkBinding.bind(v3View);
            id = R.id.item_message_tv_cta_action;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tv_message_content;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            // The tvTime field comes from tv_message_receive_time, and tvCtaAction comes from
            // item_message_tv_cta_action.
            id = R.id.tv_message_receive_time;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            // The arguments follow the constructor order: the two images, the nested binding, then
            // the three text views.
            return new ItemMessageBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6);
        }
        // id holds the last id tried, which names the view whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
