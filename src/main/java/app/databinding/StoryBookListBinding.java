/*
 * Gives typed access to the views of the story_book_list layout: a RecyclerView, a
 * SwipeRefreshLayout, a ProgressBar and a constraint Group. inflate builds the view tree and
 * passes its root to bind. bind resolves the four child views by id in a fixed order and throws a
 * NullPointerException naming the first one that is missing. The constructor only stores what bind
 * found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.Group;

/**
 * View binding of layout story_book_list.
 */
public final class StoryBookListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvStories;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ProgressBar loadingIndicator;

    /**
     * A ConstraintLayout Group toggles the visibility of the views it references. It is looked up
     * like any other child, so its id must also be present in the layout.
     */
    @NonNull
    public final Group groupEmptyView;

    public StoryBookListBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView rvStories,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull ProgressBar loadingIndicator,
            @NonNull Group groupEmptyView) {
        this.root = root;
        this.rvStories = rvStories;
        this.swipeRefresh = swipeRefresh;
        this.loadingIndicator = loadingIndicator;
        this.groupEmptyView = groupEmptyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static StoryBookListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoryBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout params only, and attaching happens below. A null
        // parent with attachToParent set to true makes addView throw.
        View root = inflater.inflate(R.layout.story_book_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoryBookListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The four lookups run in field order. The first null breaks out of the labelled block
            // with id still set to the missing view, for example R.id.loading_indicator when only
            // the ProgressBar is absent.
            id = R.id.rv_stories;
            RecyclerView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.swipe_refresh;
            SwipeRefreshLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.loading_indicator;
            ProgressBar v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.group_empty_view;
            Group v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // Reached only when all four lookups returned a view. The cast requires the layout's
            // root to be a ConstraintLayout.
            return new StoryBookListBinding((ConstraintLayout) rootView, v0, v1, v2, v3);
        }
        // Runs only after a break. It turns the remembered id into its package:id/entry name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
