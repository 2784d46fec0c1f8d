/*
 * inflate creates the scroll_content layout, adds it to the parent if asked, and passes the root
 * to bind. bind looks up the toggleLayoutFeed child and casts the root to ScrollView. If the child
 * is missing, bind throws a NullPointerException that names the resource, so callers get either a
 * complete binding or an exception.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout invoice_feed.
 */
public final class ScrollContentBinding implements ViewBinding {

    @NonNull
    public final ScrollView root;

    @NonNull
    public final View v1;

    public ScrollContentBinding(@NonNull ScrollView rootView,
            @NonNull View v1) {
        this.root = rootView;
        this.v1 = v1;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false, so inflate returns the layout's own root
        // rather than the parent, and bind receives that root.
        View root = inflater.inflate(R.layout.scroll_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollContentBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup break out to the shared error path, with id
        // still holding the missing view's id.
        missingId:
        {
            id = R.id.toggleLayoutFeed;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            // The cast expects the layout's root to be a ScrollView; any other root throws
            // ClassCastException.
            return new ScrollContentBinding((ScrollView) rootView, v1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
