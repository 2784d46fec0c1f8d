/*
 * Binds the views of the item_action layout to typed fields. inflate creates the layout and hands
 * its root to bind, which looks up nine required child views by ID and passes them with the root
 * to the constructor. If any lookup fails, bind stops at that view and throws, so a returned
 * binding has every field set. The instance keeps no state beyond these final view references,
 * which callers read directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.wang.avi.AVLoadingIndicatorView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout item_action.
 */
public final class ItemActionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivStartIcon;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final AVLoadingIndicatorView progress;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvTag;

    /**
     * Stores the views in the order bind passes them, and the first parameter becomes root, which
     * getRoot returns. Several field names differ from the IDs they are found by: tvTitle comes
     * from item_monster_gift_item_content_text, tvProgress from tv_loading_msg and tvMsg from
     * tv_notice. Search by ID when tracing a field back to the layout.
     */
    public ItemActionBinding(@NonNull ConstraintLayout itemView,
            @NonNull View viewDivider,
            @NonNull ImageView ivIcon,
            @NonNull ImageView ivStartIcon,
            @NonNull LinearLayout linearLayout,
            @NonNull AVLoadingIndicatorView progress,
            @NonNull TextView tvTitle,
            @NonNull TextView tvProgress,
            @NonNull TextView tvMsg,
            @NonNull TextView tvTag) {
        this.root = itemView;
        this.viewDivider = viewDivider;
        this.ivIcon = ivIcon;
        this.ivStartIcon = ivStartIcon;
        this.linearLayout = linearLayout;
        this.progress = progress;
        this.tvTitle = tvTitle;
        this.tvProgress = tvProgress;
        this.tvMsg = tvMsg;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemActionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, and the view
        // is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed to the inflater even when attachToParent is true. That way the call
        // returns the inflated root rather than parent, and parent is used only to build the
        // root's layout params. Attaching happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup. When a lookup returns null and the block is left with
            // break, id still holds the ID of the first view that was missing.
            id = R.id.page_item_separator_view;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.item_action_iv_icon;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.item_action_iv_start_icon;
            ImageView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.ll_loading;
            LinearLayout v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.loading_view;
            AVLoadingIndicatorView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.item_monster_gift_item_content_text;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.tv_loading_msg;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.tv_notice;
            TextView v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.tv_tag;
            TextView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            // Reached only when all nine lookups succeeded. The cast throws ClassCastException if
            // the root view is not a ConstraintLayout.
            return new ItemActionBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6, v7, v8, v9);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // names the view. For example, if only the last lookup fails, the name ends in id/tv_tag.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
