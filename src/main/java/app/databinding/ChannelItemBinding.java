/*
 * Binds five children of the channel_item layout to typed final fields: the channel name, the
 * latest text, an icon, an unread badge and a divider. The inflate methods end in bind, which
 * finds each child in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. The constructor takes the children in that same order after the root.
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
 * View binding of layout channel_item.
 */
public final class ChannelItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView channelName;

    @NonNull
    public final TextView latestText;

    /**
     * A Material ShapeableImageView, found under the plain id icon.
     */
    @NonNull
    public final ShapeableImageView icon;

    @NonNull
    public final TextView unreadBadge;

    /**
     * Typed as plain View, so any view class under the divider id is accepted.
     */
    @NonNull
    public final View divider;

    /**
     * Parameters follow bind's lookup order, so reordering the lookups means reordering this call
     * too.
     */
    public ChannelItemBinding(@NonNull ConstraintLayout root,
            @NonNull TextView channelName,
            @NonNull TextView latestText,
            @NonNull ShapeableImageView icon,
            @NonNull TextView unreadBadge,
            @NonNull View divider) {
        this.root = root;
        this.channelName = channelName;
        this.latestText = latestText;
        this.icon = icon;
        this.unreadBadge = unreadBadge;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. A true attachToParent requires a non-null parent
        // for the addView below.
        View root = inflater.inflate(R.layout.channel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelItemBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup, so a break leaves it naming the first missing view.
        int id;
        // Labeled block: each failed lookup breaks out to the throw, and the success path returns
        // from inside it.
        missingId:
        {
            id = R.id.channel_name;
            TextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.latest_text;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.icon;
            // The assignment casts to ShapeableImageView, so a different view class under icon
            // throws ClassCastException here.
            ShapeableImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.unread_badge;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.divider;
            // With View as the target type no cast can fail, so this lookup only breaks when the
            // id is absent.
            View v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to succeed; v0 to v4 line up with
            // the constructor's parameters.
            return new ChannelItemBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4);
        }
        // Resolves the id to its resource name so the exception identifies which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
