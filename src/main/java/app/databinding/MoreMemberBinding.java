/*
 * Holds direct references to the views of the more_member layout, so callers need no repeated
 * lookups. Both inflate overloads build the tree from R.layout.more_member and pass it to bind.
 * Bind finds each required child by ID in a fixed order and builds the binding only when every one
 * is present. It also accepts a tree inflated elsewhere, which is how MoreV2Binding wraps its view
 * with ID include_view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout more_member.
 */
public final class MoreMemberBinding implements ViewBinding {

    /**
     * The layout root returned by getRoot; bind gets it by casting the given view, so a root of
     * any other type fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivBannerClose;

    @NonNull
    public final ProgressBar spbProfileCompletion;

    @NonNull
    public final ImageView ivTriangle;

    @NonNull
    public final TextView tvProfileCompletion;

    public MoreMemberBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView ivBannerClose,
            @NonNull ProgressBar spbProfileCompletion,
            @NonNull ImageView ivTriangle,
            @NonNull TextView tvProfileCompletion) {
        this.root = root;
        this.ivBannerClose = ivBannerClose;
        this.spbProfileCompletion = spbProfileCompletion;
        this.ivTriangle = ivTriangle;
        this.tvProfileCompletion = tvProfileCompletion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MoreMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only to build layout params and is told not to attach; addView
        // below does the attaching, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.more_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreMemberBinding bind(@NonNull View rootView) {
        // id always holds the last ID tried, so a break out of the labelled block reports exactly
        // that view and checks no later IDs. For example, if iv_banner_close and
        // spb_profile_completion are found but iv_triangle is not, id is R.id.iv_triangle at the
        // break.
        int id;
        missingId:
        {
            id = R.id.iv_banner_close;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.spb_profile_completion;
            ProgressBar x0 = ViewBindings.findChildViewById(rootView, id);
            if (x0 == null) {
                break missingId;
            }
            id = R.id.iv_triangle;
            ImageView x1 = ViewBindings.findChildViewById(rootView, id);
            if (x1 == null) {
                break missingId;
            }
            id = R.id.tv_profile_completion;
            TextView x2 = ViewBindings.findChildViewById(rootView, id);
            if (x2 == null) {
                break missingId;
            }
            return new MoreMemberBinding((ConstraintLayout) rootView, v1, x0, x1, x2);
        }
        // getResourceName turns the integer ID into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
