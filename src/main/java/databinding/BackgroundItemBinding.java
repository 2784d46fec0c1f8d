/*
 * Binds the views of the background_item layout to typed fields. inflate creates the layout and
 * hands its root to bind. bind looks up each child id in a fixed order, then either builds the
 * binding from all of them or throws, naming the first id it could not find. The layout's root
 * must be a ConstraintLayout, since bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout background_item.
 */
public final class BackgroundItemBinding implements ViewBinding {

    /**
     * The layout's top view, returned by getRoot. It is distinct from clItem, which is a child
     * found by id.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView sivBackground;

    @NonNull
    public final ImageView ivPickUpTag;

    @NonNull
    public final ImageView ivDynamicIcon;

    @NonNull
    public final ImageView ivSetIcon;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvCoinPrice;

    @NonNull
    public final TextView tvNtPrice;

    @NonNull
    public final TextView tvUsing;

    @NonNull
    public final FrameLayout vSelectedFrame;

    @NonNull
    public final ConstraintLayout clItem;

    /**
     * Arguments come in the order bind finds the views, with the root first.
     */
    public BackgroundItemBinding(@NonNull ConstraintLayout root,
            @NonNull ShapeableImageView sivBackground,
            @NonNull ImageView ivPickUpTag,
            @NonNull ImageView ivDynamicIcon,
            @NonNull ImageView ivSetIcon,
            @NonNull TextView tvTitle,
            @NonNull TextView tvCoinPrice,
            @NonNull TextView tvNtPrice,
            @NonNull TextView tvUsing,
            @NonNull FrameLayout vSelectedFrame,
            @NonNull ConstraintLayout clItem) {
        this.root = root;
        this.sivBackground = sivBackground;
        this.ivPickUpTag = ivPickUpTag;
        this.ivDynamicIcon = ivDynamicIcon;
        this.ivSetIcon = ivSetIcon;
        this.tvTitle = tvTitle;
        this.tvCoinPrice = tvCoinPrice;
        this.tvNtPrice = tvNtPrice;
        this.tvUsing = tvUsing;
        this.vSelectedFrame = vSelectedFrame;
        this.clItem = clItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BackgroundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false and added by hand below; parent still supplies layout
        // params either way. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.background_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackgroundItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id holding the missing view's
        // id. For example, if iv_set_icon is absent, the first three lookups succeed and id is
        // R.id.iv_set_icon.
        missingId:
        {
            id = R.id.siv_background;
            // findChildViewById searches below rootView; the root itself never counts as a match.
            ShapeableImageView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.iv_pick_up_tag;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.iv_dynamic_icon;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.iv_set_icon;
            ImageView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tv_coin_price;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.tv_nt_price;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.tv_using;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.v_selected_frame;
            FrameLayout v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.cl_item;
            ConstraintLayout v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            // Reached only when all ten lookups found a view. The cast throws ClassCastException
            // for any root type other than ConstraintLayout.
            return new BackgroundItemBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9);
        }
        // getResourceName turns the numeric id into a readable package, type and entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
