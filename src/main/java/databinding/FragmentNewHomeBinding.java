package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout fragment_new_home.
 */
public final class FragmentNewHomeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivMonsterCenterClose;

    @NonNull
    public final View context;

    @NonNull
    public final View isRequesting;

    @NonNull
    public final LottieAnimationView topAnimationView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final ProgressBar pbGrade;

    @NonNull
    public final TextView tvGradeNo;

    @NonNull
    public final View floatingFrameOne;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final View fabVipGift;

    @NonNull
    public final View broadcastView;

    @NonNull
    public final TextView layoutMessage;

    public FragmentNewHomeBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView ivMonsterCenterClose,
            @NonNull View context,
            @NonNull View isRequesting,
            @NonNull LottieAnimationView topAnimationView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull ProgressBar pbGrade,
            @NonNull TextView tvGradeNo,
            @NonNull View floatingFrameOne,
            @NonNull TextView tvNickname,
            @NonNull View fabVipGift,
            @NonNull View broadcastView,
            @NonNull TextView layoutMessage) {
        this.root = root;
        this.ivMonsterCenterClose = ivMonsterCenterClose;
        this.context = context;
        this.isRequesting = isRequesting;
        this.topAnimationView = topAnimationView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.pbGrade = pbGrade;
        this.tvGradeNo = tvGradeNo;
        this.floatingFrameOne = floatingFrameOne;
        this.tvNickname = tvNickname;
        this.fabVipGift = fabVipGift;
        this.broadcastView = broadcastView;
        this.layoutMessage = layoutMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_monster_center_close;
            ImageView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.context;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.is_requesting;
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.top_animation_view;
            LottieAnimationView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.pb_grade;
            ProgressBar v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.tv_grade_no;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.floating_frame_one;
            View v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.tv_nickname;
            TextView v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.fab_vip_gift;
            View v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.broadcast_view;
            View v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.layout_message;
            TextView v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            return new FragmentNewHomeBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
