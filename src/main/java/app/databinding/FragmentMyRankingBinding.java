/*
 * Gives typed access to the fragment_my_ranking layout: a ranking list, a shimmer loader and the
 * current member's avatar, text and background views. bind requires nine children and passes them
 * to the constructor under positional names such as firstTextView and secondView. The constructor
 * also fills the named fields like tvRankNo by its own findViewById calls on other ids, which bind
 * does not check. The getters return the views bind resolved, so a getter and the field with the
 * same name can refer to different views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout fragment_my_ranking.
 */
public final class FragmentMyRankingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    @NonNull
    public final ShapeableImageView profileImageView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView fourthTextView;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    /**
     * Filled in the constructor from siv_user_avatar, the same id bind uses for profileImageView,
     * but through a separate findViewById lookup.
     */
    @NonNull
    public final ShapeableImageView sivUserAvatar;

    @NonNull
    public final TextView tvExp;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvRankNo;

    public FragmentMyRankingBinding(@NonNull ConstraintLayout view,
            @NonNull RecyclerView recyclerView,
            @NonNull ShimmerFrameLayout shimmerFrameLayout,
            @NonNull ShapeableImageView profileImageView,
            @NonNull TextView firstTextView,
            @NonNull TextView secondTextView,
            @NonNull TextView thirdTextView,
            @NonNull TextView fourthTextView,
            @NonNull View firstView,
            @NonNull View secondView) {
        this.root = view;
        this.recyclerView = recyclerView;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.profileImageView = profileImageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.firstView = firstView;
        this.secondView = secondView;
        // These five lookups run on the root after the positional fields are set; findViewById
        // returns null for any id the layout lacks.
        this.sivUserAvatar = view.findViewById(R.id.siv_user_avatar);
        this.tvExp = view.findViewById(R.id.tv_exp);
        this.tvLevel = view.findViewById(R.id.tv_level);
        this.tvNickname = view.findViewById(R.id.tv_nickname);
        // tv_rank_no is a different id from tv_user_rank_no, which bind stores in thirdTextView.
        this.tvRankNo = view.findViewById(R.id.tv_rank_no);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMyRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyRankingBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // bind looks up recycler_view here, and its position decides which argument slot it
            // fills.
            id = R.id.recycler_view;
            RecyclerView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.sfl_loading_layout;
            ShimmerFrameLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.siv_user_avatar;
            ShapeableImageView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // The view with this id becomes firstTextView, which getTvExp returns.
            id = R.id.fragment_my_ranking_first_text_view;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tv_level_title;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            // tv_user_rank_no is stored as thirdTextView.
            id = R.id.tv_user_rank_no;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.tv_username;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.v_avatar_background;
            View v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.v_background;
            View v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            // The order of the arguments fixes the mapping: v4 to v7 become firstTextView to
            // fourthTextView, and v8 and v9 become firstView and secondView.
            return new FragmentMyRankingBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6, v7, v8, v9);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The member's rank number (view R.id.tv_user_rank_no). */
    public TextView getTvRankNo() {
        // Returns the positional field that bind filled, not the tvRankNo field that the
        // constructor looked up.
        return thirdTextView;
    }

    /** The member's avatar. */
    public ShapeableImageView getSivUserAvatar() {
        return profileImageView;
    }

    /** The member's nickname (view R.id.tv_username). */
    public TextView getTvNickname() {
        return fourthTextView;
    }

    /** The member's level (view R.id.tv_level_title). */
    public TextView getTvLevel() {
        return secondTextView;
    }

    /** The member's exp (view R.id.fragment_my_ranking_first_text_view). */
    public TextView getTvExp() {
        // Like the other getters, this returns the checked view, so it is never null after a
        // successful bind, unlike the field tvExp.
        return firstTextView;
    }
}
