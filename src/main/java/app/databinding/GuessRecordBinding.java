/*
 * Binds the guess_record layout's views to final fields, where several field names differ from the
 * IDs used to find them. prizeLayout comes from cl_total_amount, divider from
 * page_item_separator_view, itemsContainer from ll_guess_records_container and txtGuessDescription
 * from tv_recheck_guess. inflate creates the layout and passes its root to bind, which looks up
 * the nine required children in a fixed order. A binding is built only when all nine are present;
 * otherwise bind throws a NullPointerException naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout guess_record.
 */
public final class GuessRecordBinding implements ViewBinding {

    /**
     * The root passed to bind, cast to ConstraintLayout; the constructor names this parameter
     * view.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Found by R.id.cl_total_amount, not by an ID matching this field's name.
     */
    @NonNull
    public final ConstraintLayout prizeLayout;

    @NonNull
    public final CardView cvGuessRecord;

    /**
     * Plain View found by R.id.page_item_separator_view.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout itemsContainer;

    @NonNull
    public final TextView txtOdds;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtBetName;

    @NonNull
    public final TextView txtPrizeAmount;

    /**
     * Found by R.id.tv_recheck_guess.
     */
    @NonNull
    public final TextView txtGuessDescription;

    /**
     * Arguments must follow bind's lookup order. The five TextView parameters share one type, so
     * swapping two would still compile but put each view in the wrong field.
     */
    public GuessRecordBinding(@NonNull ConstraintLayout view,
            @NonNull ConstraintLayout prizeLayout,
            @NonNull CardView cvGuessRecord,
            @NonNull View divider,
            @NonNull LinearLayout itemsContainer,
            @NonNull TextView txtOdds,
            @NonNull TextView txtMessage,
            @NonNull TextView txtBetName,
            @NonNull TextView txtPrizeAmount,
            @NonNull TextView txtGuessDescription) {
        this.root = view;
        this.prizeLayout = prizeLayout;
        this.cvGuessRecord = cvGuessRecord;
        this.divider = divider;
        this.itemsContainer = itemsContainer;
        this.txtOdds = txtOdds;
        this.txtMessage = txtMessage;
        this.txtBetName = txtBetName;
        this.txtPrizeAmount = txtPrizeAmount;
        this.txtGuessDescription = txtGuessDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GuessRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuessRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflated root as the return value rather than the parent. A true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.guess_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuessRecordBinding bind(@NonNull View rootView) {
        // Keeps the ID of the current lookup so the message after a break names the view that
        // failed.
        int id;
        missingId:
        {
            id = R.id.cl_total_amount;
            ConstraintLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            // Example: if cl_total_amount exists but cv_guess_record does not, the block is left
            // here with id set to R.id.cv_guess_record, which the exception then names.
            id = R.id.cv_guess_record;
            CardView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.page_item_separator_view;
            View v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.ll_guess_records_container;
            LinearLayout v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.guess_record_txt_odds;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.guess_record_txt_message;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.guess_record_txt_bet_name;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.guess_record_txt_prize_amount;
            TextView v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            // Bound to txtGuessDescription. This is the last required view, so passing this check
            // means all nine were found.
            id = R.id.tv_recheck_guess;
            TextView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            return new GuessRecordBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6, v7, v8, v9);
        }
        // getResourceName turns the failed numeric ID into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
