/*
 * Inflates or wraps the item_campaign_card layout and exposes its ConstraintLayout root along with
 * a CardStackView, a close ImageView, six TextViews and two nested ConstraintLayouts,
 * clGameRecognize and clGameFinishContent. The inflate overloads inflate the layout and pass the
 * result to bind. bind looks up all ten children in sequence and constructs the binding only after
 * the last succeeds; a missing child ends binding at once with an exception naming its resource
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuyakaido.android.cardstackview.CardStackView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout item_campaign_card.
 */
public final class ItemCampaignCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CardStackView cardStackView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvToHomePage;

    @NonNull
    public final TextView tvFaq;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvDaysAgo;

    @NonNull
    public final TextView tvYes;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final ConstraintLayout clGameRecognize;

    @NonNull
    public final ConstraintLayout clGameFinishContent;

    /**
     * All ten child views are required and stored exactly as given; the constructor does no
     * lookups or validation of its own, so a direct caller must supply matching views.
     */
    public ItemCampaignCardBinding(@NonNull ConstraintLayout root,
            @NonNull CardStackView cardStackView,
            @NonNull ImageView ivClose,
            @NonNull TextView tvToHomePage,
            @NonNull TextView tvFaq,
            @NonNull TextView tvProductName,
            @NonNull TextView tvDaysAgo,
            @NonNull TextView tvYes,
            @NonNull TextView tvNo,
            @NonNull ConstraintLayout clGameRecognize,
            @NonNull ConstraintLayout clGameFinishContent) {
        this.root = root;
        this.cardStackView = cardStackView;
        this.ivClose = ivClose;
        this.tvToHomePage = tvToHomePage;
        this.tvFaq = tvFaq;
        this.tvProductName = tvProductName;
        this.tvDaysAgo = tvDaysAgo;
        this.tvYes = tvYes;
        this.tvNo = tvNo;
        this.clGameRecognize = clGameRecognize;
        this.clGameFinishContent = clGameFinishContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCampaignCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless, unattached inflation; the caller places getRoot() wherever it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCampaignCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given the parent for layout params but is told not to attach, and
        // attachment happens only through the explicit addView below. That call throws if parent
        // is null while attachToParent is true.
        View root = inflater.inflate(R.layout.item_campaign_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCampaignCardBinding bind(@NonNull View rootView) {
        int id;
        // Ten lookups run in a fixed order, and the first null breaks out with id still set to
        // that view's id. For example, if tv_yes is absent, the card stack view, close icon and
        // four text views before it are found, but tv_no and both nested layouts are never looked
        // up, and the message names tv_yes.
        missingId:
        {
            id = R.id.card_stack_view;
            CardStackView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_to_home_page;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_faq;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_product_name;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tv_days_ago;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.tv_yes;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.tv_no;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.cl_game_recognize;
            ConstraintLayout v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.cl_game_finish_content;
            ConstraintLayout v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            // v0 to v9 line up with the constructor's eleven parameters after the cast root,
            // CardStackView first and the two nested ConstraintLayouts last. A reordering here
            // would silently mismatch fields of the same type.
            return new ItemCampaignCardBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
