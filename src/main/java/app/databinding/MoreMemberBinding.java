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
 * View binding of layout more_member: the profile-completion card of the More and profile pages.
 */
public final class MoreMemberBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ProgressBar spbProfileCompletion;

    @NonNull
    public final ImageView ivTriangle;

    @NonNull
    public final TextView tvProfileCompletion;

    @NonNull
    public final ImageView ivBannerClose;

    public MoreMemberBinding(@NonNull ConstraintLayout root,
            @NonNull ProgressBar spbProfileCompletion,
            @NonNull ImageView ivTriangle,
            @NonNull TextView tvProfileCompletion,
            @NonNull ImageView ivBannerClose) {
        this.root = root;
        this.spbProfileCompletion = spbProfileCompletion;
        this.ivTriangle = ivTriangle;
        this.tvProfileCompletion = tvProfileCompletion;
        this.ivBannerClose = ivBannerClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MoreMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.more_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreMemberBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.spb_profile_completion;
            ProgressBar spbProfileCompletion = ViewBindings.findChildViewById(rootView, id);
            if (spbProfileCompletion == null) {
                break missingId;
            }
            id = R.id.iv_triangle;
            ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
            if (ivTriangle == null) {
                break missingId;
            }
            id = R.id.tv_profile_completion;
            TextView tvProfileCompletion = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileCompletion == null) {
                break missingId;
            }
            id = R.id.iv_banner_close;
            ImageView ivBannerClose = ViewBindings.findChildViewById(rootView, id);
            if (ivBannerClose == null) {
                break missingId;
            }
            return new MoreMemberBinding((ConstraintLayout) rootView, spbProfileCompletion, ivTriangle, tvProfileCompletion, ivBannerClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
