/*
 * Binds the niq_completion_record layout, whose root is a NestedScrollView holding a RecyclerView
 * and a TextView named tvNoItem. inflate creates the tree and defers to bind, which requires both
 * children by ID and throws at the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout niq_completion_record.
 */
public final class NiqCompletionRecordBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvNoItem;

    public NiqCompletionRecordBinding(@NonNull NestedScrollView root,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvNoItem) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.tvNoItem = tvNoItem;
    }

    /**
     * The covariant return type lets callers use the scroll view without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static NiqCompletionRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NiqCompletionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the scroll view root. parent, if any, provides layout
        // params and is attached to next.
        View root = inflater.inflate(R.layout.niq_completion_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NiqCompletionRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // On a failed lookup the block ends with id naming that child. recycler_view is
            // checked first, so if both children are absent the message names it.
            id = R.id.recycler_view;
            RecyclerView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.tv_no_item;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            // The root must be a NestedScrollView, otherwise the cast throws ClassCastException.
            return new NiqCompletionRecordBinding((NestedScrollView) rootView, v0, v1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
