/*
 * Binds the store_open_detail layout: a ConstraintLayout root holding a loading indicator and a
 * RecyclerView. The inflate overloads build the tree and pass it to bind. Bind finds both children
 * by ID and otherwise throws with the first missing one. The public fields loadingView and
 * recyclerView are read from IDs with different names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.wang.avi.AVLoadingIndicatorView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout store_open_detail.
 */
public final class StoreOpenDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AVLoadingIndicatorView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    public StoreOpenDetailBinding(@NonNull ConstraintLayout view,
            @NonNull AVLoadingIndicatorView loadingView,
            @NonNull RecyclerView recyclerView) {
        this.root = view;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static StoreOpenDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreOpenDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the inflated root. A manual attach follows
        // when asked for and needs a non-null parent.
        View root = inflater.inflate(R.layout.store_open_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreOpenDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // loadingView is read from the progress_indicator ID, so renaming either one does not
            // change the other.
            id = R.id.progress_indicator;
            AVLoadingIndicatorView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            // recyclerView comes from the store_open_detail_user ID. This ID shares its prefix
            // with the store_detail binding's IDs.
            id = R.id.store_open_detail_user;
            RecyclerView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // Both children exist at this point. The cast requires the root to be a
            // ConstraintLayout.
            return new StoreOpenDetailBinding((ConstraintLayout) rootView, v1, v2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
