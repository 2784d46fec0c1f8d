/*
 * Binds the lottery_award_popup layout: a close image, a RecyclerView of awards and a time text
 * under a ConstraintLayout root. inflate creates and optionally attaches the tree. bind then
 * resolves the three children by ID and throws at the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout lottery_award_popup.
 */
public final class LotteryAwardPopupBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RecyclerView awardList;

    @NonNull
    public final TextView timeText;

    /**
     * Field names do not match the IDs: closeButton comes from winning_list_confirm, awardList
     * from rvPrizeList and timeText from tvContent.
     */
    public LotteryAwardPopupBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView closeButton,
            @NonNull RecyclerView awardList,
            @NonNull TextView timeText) {
        this.root = rootLayout;
        this.closeButton = closeButton;
        this.awardList = awardList;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LotteryAwardPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LotteryAwardPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the popup root. Attaching to parent happens next and
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.lottery_award_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LotteryAwardPopupBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The label lets a single throw site serve all three lookups, with id holding the ID
            // of whichever lookup failed.
            id = R.id.winning_list_confirm;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.rvPrizeList;
            RecyclerView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tvContent;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // Casts the root. A root of another type fails with ClassCastException rather than the
            // missing-view error.
            return new LotteryAwardPopupBinding((ConstraintLayout) rootView, v1, v2, v3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
