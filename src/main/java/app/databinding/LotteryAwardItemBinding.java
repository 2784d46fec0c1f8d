/*
 * Gives typed access to the views of the lottery_award_item layout: a constraint-layout root
 * holding an image, a list and a text view. The inflate overloads build the view tree from the
 * layout and hand it to bind, which looks up each required child by id and stores it in a final
 * field. Code can also call bind directly on a tree inflated elsewhere; once built, the binding
 * only holds references and does no further lookups.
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
import com.google.android.material.imageview.ShapeableImageView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout lottery_award_item.
 */
public final class LotteryAwardItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView ivPrize;

    @NonNull
    public final RecyclerView rvPrizeList;

    @NonNull
    public final TextView tvAwardName;

    public LotteryAwardItemBinding(@NonNull ConstraintLayout view,
            @NonNull ShapeableImageView ivPrize,
            @NonNull RecyclerView rvPrizeList,
            @NonNull TextView tvAwardName) {
        this.root = view;
        this.ivPrize = ivPrize;
        this.rvPrizeList = rvPrizeList;
        this.tvAwardName = tvAwardName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LotteryAwardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout params declared on the root element are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LotteryAwardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params; attaching
        // happens just below only when asked, and then parent must be non-null because addView is
        // called on it.
        View root = inflater.inflate(R.layout.lottery_award_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LotteryAwardItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id before searching, so a break out of this labeled block leaves
        // id naming the first child not found, and the lookups after it never run.
        missingId:
        {
            id = R.id.lottery_award_item_iv_prize;
            ShapeableImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.rvPrizeList;
            RecyclerView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.lottery_award_item_tv_award_name;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            return new LotteryAwardItemBinding((ConstraintLayout) rootView, v1, v2, v3);
        }
        // Reached only after a break; getResourceName turns the numeric id into a readable
        // package:id/name string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
