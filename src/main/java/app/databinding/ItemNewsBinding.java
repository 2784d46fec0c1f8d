/*
 * Binds the item_news layout: three text views and a divider under a ConstraintLayout root.
 * inflate creates the tree and calls bind. bind finds the four views in order and throws a
 * NullPointerException naming the first missing one.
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
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout item_news.
 */
public final class ItemNewsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    /**
     * Typed as plain View, so any view class may carry v_divider.
     */
    @NonNull
    public final View viewDivider;

    /**
     * The arguments must come in the order content, time, title, divider. bind passes them in that
     * order as v1 to v4.
     */
    public ItemNewsBinding(@NonNull ConstraintLayout view,
            @NonNull TextView content,
            @NonNull TextView time,
            @NonNull TextView title,
            @NonNull View viewDivider) {
        this.root = view;
        this.content = content;
        this.time = time;
        this.title = title;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the layout's own root is what bind receives.
        View root = inflater.inflate(R.layout.item_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The field names differ from the ids. content, time, title and viewDivider come from
            // tv_news_content, tv_news_notice_time, tv_news_title and v_divider.
            id = R.id.tv_news_content;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_news_notice_time;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_news_title;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.v_divider;
            View v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            // Only reached once all four lookups returned a view. The root must be a
            // ConstraintLayout.
            return new ItemNewsBinding((ConstraintLayout) rootView, v1, v2, v3, v4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message pairs a fixed prefix with the resource name of the failed id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
