/*
 * Binds the offline_notice layout to two TextViews, offlineText and offlineDate, under a
 * ConstraintLayout root. inflate builds the tree and hands its root to bind. bind looks up both
 * texts by ID and throws with the resource name of the first one it cannot find.
 */
package databinding;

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
 * View binding of layout offline_notice.
 */
public final class OfflineNoticeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView offlineText;

    @NonNull
    public final TextView offlineDate;

    /**
     * offlineText is the view with ID overlay_extra_8834 and offlineDate the one with
     * overlay_extra_8835, since bind passes them in that order.
     */
    public OfflineNoticeBinding(@NonNull ConstraintLayout offlineNoticeView,
            @NonNull TextView offlineText,
            @NonNull TextView offlineDate) {
        this.root = offlineNoticeView;
        this.offlineText = offlineText;
        this.offlineDate = offlineDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OfflineNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OfflineNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is the notice layout itself. Attaching is done by
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.offline_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfflineNoticeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is written before each lookup, so the break leaves the failed ID for the message
            // below.
            id = R.id.overlay_extra_8834;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.overlay_extra_8835;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            return new OfflineNoticeBinding((ConstraintLayout) rootView, v1, v2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
