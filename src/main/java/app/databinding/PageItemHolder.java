/*
 * Holds typed references to the views of the page_item layout. inflate creates the layout, and
 * bind looks up 37 required children by ID in a fixed order. The constructor stores them with the
 * root and finds three more views itself. bind stops at the first absent ID and throws a
 * NullPointerException naming it. Several field names differ from their IDs, such as tvDigit1 for
 * number1 and spaceView for view2, so the mapping in bind, not the name, tells which view a field
 * holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.xujiaji.happybubble.BubbleLayout;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout page_item.
 */
public final class PageItemHolder implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BubbleLayout blPrizeInfo;

    /**
     * button through button11 are twelve Buttons, bound in order from page_item_button to
     * page_item_button11, each in the matching constructor position.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final Button button3;

    @NonNull
    public final Button button4;

    @NonNull
    public final Button button5;

    @NonNull
    public final Button button6;

    @NonNull
    public final Button button7;

    @NonNull
    public final Button button8;

    @NonNull
    public final Button button9;

    @NonNull
    public final Button button10;

    @NonNull
    public final Button button11;

    /**
     * Bound from cb_switch_sound.
     */
    @NonNull
    public final AppCompatCheckBox quickVoiceCheckBox;

    /**
     * Bound from cl_intro_layout.
     */
    @NonNull
    public final ConstraintLayout clPrizeTrigger;

    @NonNull
    public final ConstraintLayout clPrizeResult;

    @NonNull
    public final ConstraintLayout clPrizeResultCurrent;

    @NonNull
    public final ConstraintLayout clPrizeResultEarly;

    @NonNull
    public final View separatorView;

    /**
     * tvDigit1 to tvDigit3 are bound from number1 to number3 in that order.
     */
    @NonNull
    public final TextView tvDigit1;

    @NonNull
    public final TextView tvDigit2;

    @NonNull
    public final TextView tvDigit3;

    /**
     * rbCurrent, rbEarly and rbInvPeriodTogether come from rb_inv_period_current,
     * rb_inv_period_early and rb_inv_period_together, all required by bind.
     */
    @NonNull
    public final MaterialRadioButton rbCurrent;

    @NonNull
    public final MaterialRadioButton rbEarly;

    @NonNull
    public final MaterialRadioButton rbInvPeriodTogether;

    /**
     * Bound from rg_period.
     */
    @NonNull
    public final RadioGroup rgPrizeType;

    /**
     * A TextView, bound from page_item_v_winning_record.
     */
    @NonNull
    public final TextView vWinningRecord;

    @NonNull
    public final TextView tvEnterLastThreeHint;

    /**
     * Bound from tv_prize_result_notice.
     */
    @NonNull
    public final TextView tvPrizeResult;

    @NonNull
    public final TextView tvPrizeResultNumberCurrent;

    @NonNull
    public final TextView tvPrizeResultNumberEarly;

    @NonNull
    public final TextView tvPrizeResultTagCurrent;

    @NonNull
    public final TextView tvPrizeResultTagEarly;

    @NonNull
    public final TextView tvReceivePrizeHint;

    @NonNull
    public final TextView tvReceivePrizeHintTogether;

    @NonNull
    public final TextView tvReceiveTimeMissHint;

    /**
     * Bound from view2, the last ID that bind checks.
     */
    @NonNull
    public final View spaceView;

    /**
     * This field and the next two are not constructor arguments. The constructor finds them on
     * root itself, so they are not part of bind's missing-ID check.
     */
    @NonNull
    public final View secondAnchor;

    @NonNull
    public final View firstAnchor;

    @NonNull
    public final View vPrizeInfoTrigger;

    /**
     * Takes 39 arguments in the exact order bind passes them. Many share the types Button,
     * TextView or ConstraintLayout, so reordering parameters would still compile but would connect
     * fields to the wrong views.
     */
    public PageItemHolder(@NonNull ConstraintLayout root,
            @NonNull BubbleLayout blPrizeInfo,
            @NonNull Button button,
            @NonNull Button button1,
            @NonNull Button button2,
            @NonNull Button button3,
            @NonNull Button button4,
            @NonNull Button button5,
            @NonNull Button button6,
            @NonNull Button button7,
            @NonNull Button button8,
            @NonNull Button button9,
            @NonNull Button button10,
            @NonNull Button button11,
            @NonNull AppCompatCheckBox quickVoiceCheckBox,
            @NonNull ConstraintLayout clPrizeTrigger,
            @NonNull ConstraintLayout clPrizeResult,
            @NonNull ConstraintLayout clPrizeResultCurrent,
            @NonNull ConstraintLayout clPrizeResultEarly,
            @NonNull View separatorView,
            @NonNull TextView tvDigit1,
            @NonNull TextView tvDigit2,
            @NonNull TextView tvDigit3,
            @NonNull MaterialRadioButton rbCurrent,
            @NonNull MaterialRadioButton rbEarly,
            @NonNull MaterialRadioButton rbInvPeriodTogether,
            @NonNull RadioGroup rgPrizeType,
            @NonNull ConstraintLayout root2,
            @NonNull TextView vWinningRecord,
            @NonNull TextView tvEnterLastThreeHint,
            @NonNull TextView tvPrizeResult,
            @NonNull TextView tvPrizeResultNumberCurrent,
            @NonNull TextView tvPrizeResultNumberEarly,
            @NonNull TextView tvPrizeResultTagCurrent,
            @NonNull TextView tvPrizeResultTagEarly,
            @NonNull TextView tvReceivePrizeHint,
            @NonNull TextView tvReceivePrizeHintTogether,
            @NonNull TextView tvReceiveTimeMissHint,
            @NonNull View spaceView) {
        this.root = root;
        this.blPrizeInfo = blPrizeInfo;
        this.button = button;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.button10 = button10;
        this.button11 = button11;
        this.quickVoiceCheckBox = quickVoiceCheckBox;
        this.clPrizeTrigger = clPrizeTrigger;
        this.clPrizeResult = clPrizeResult;
        this.clPrizeResultCurrent = clPrizeResultCurrent;
        this.clPrizeResultEarly = clPrizeResultEarly;
        this.separatorView = separatorView;
        this.tvDigit1 = tvDigit1;
        this.tvDigit2 = tvDigit2;
        this.tvDigit3 = tvDigit3;
        this.rbCurrent = rbCurrent;
        this.rbEarly = rbEarly;
        this.rbInvPeriodTogether = rbInvPeriodTogether;
        this.rgPrizeType = rgPrizeType;
        this.vWinningRecord = vWinningRecord;
        this.tvEnterLastThreeHint = tvEnterLastThreeHint;
        this.tvPrizeResult = tvPrizeResult;
        this.tvPrizeResultNumberCurrent = tvPrizeResultNumberCurrent;
        this.tvPrizeResultNumberEarly = tvPrizeResultNumberEarly;
        this.tvPrizeResultTagCurrent = tvPrizeResultTagCurrent;
        this.tvPrizeResultTagEarly = tvPrizeResultTagEarly;
        this.tvReceivePrizeHint = tvReceivePrizeHint;
        this.tvReceivePrizeHintTogether = tvReceivePrizeHintTogether;
        this.tvReceiveTimeMissHint = tvReceiveTimeMissHint;
        this.spaceView = spaceView;
        // findViewById searches root and its whole subtree for the ID. These lookups run after the
        // other fields are set, and their results are stored as returned.
        this.secondAnchor = root.findViewById(R.id.second_anchor);
        this.firstAnchor = root.findViewById(R.id.first_anchor);
        this.vPrizeInfoTrigger = root.findViewById(R.id.v_prize_info_trigger);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PageItemHolder inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageItemHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added to parent only when asked. parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.page_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageItemHolder bind(@NonNull View rootView) {
        int id;
        // Labeled block: any failed lookup breaks out to the throw with id still set to the failed
        // ID, and success returns from inside.
        missingId:
        {
            id = R.id.page_item_bl_prize_info;
            BubbleLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.page_item_button;
            Button v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.page_item_button1;
            Button v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.page_item_button2;
            Button v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.page_item_button3;
            Button v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.page_item_button4;
            Button v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.page_item_button5;
            Button v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.page_item_button6;
            Button v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.page_item_button7;
            Button v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.page_item_button8;
            Button v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.page_item_button9;
            Button v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.page_item_button10;
            Button v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) {
                break missingId;
            }
            id = R.id.page_item_button11;
            Button v13 = ViewBindings.findChildViewById(rootView, id);
            if (v13 == null) {
                break missingId;
            }
            // From here on, the ID names stop matching the field names. cb_switch_sound fills
            // quickVoiceCheckBox and cl_intro_layout fills clPrizeTrigger, as the argument
            // position decides.
            id = R.id.cb_switch_sound;
            AppCompatCheckBox v14 = ViewBindings.findChildViewById(rootView, id);
            if (v14 == null) {
                break missingId;
            }
            id = R.id.cl_intro_layout;
            ConstraintLayout v15 = ViewBindings.findChildViewById(rootView, id);
            if (v15 == null) {
                break missingId;
            }
            id = R.id.cl_prize_result;
            ConstraintLayout v16 = ViewBindings.findChildViewById(rootView, id);
            if (v16 == null) {
                break missingId;
            }
            id = R.id.cl_prize_result_current;
            ConstraintLayout v17 = ViewBindings.findChildViewById(rootView, id);
            if (v17 == null) {
                break missingId;
            }
            id = R.id.cl_prize_result_early;
            ConstraintLayout v18 = ViewBindings.findChildViewById(rootView, id);
            if (v18 == null) {
                break missingId;
            }
            id = R.id.page_item_separator_view;
            View v19 = ViewBindings.findChildViewById(rootView, id);
            if (v19 == null) {
                break missingId;
            }
            id = R.id.number1;
            TextView v20 = ViewBindings.findChildViewById(rootView, id);
            if (v20 == null) {
                break missingId;
            }
            id = R.id.number2;
            TextView v21 = ViewBindings.findChildViewById(rootView, id);
            if (v21 == null) {
                break missingId;
            }
            id = R.id.number3;
            TextView v22 = ViewBindings.findChildViewById(rootView, id);
            if (v22 == null) {
                break missingId;
            }
            id = R.id.rb_inv_period_current;
            MaterialRadioButton v23 = ViewBindings.findChildViewById(rootView, id);
            if (v23 == null) {
                break missingId;
            }
            id = R.id.rb_inv_period_early;
            MaterialRadioButton v24 = ViewBindings.findChildViewById(rootView, id);
            if (v24 == null) {
                break missingId;
            }
            id = R.id.rb_inv_period_together;
            MaterialRadioButton v25 = ViewBindings.findChildViewById(rootView, id);
            if (v25 == null) {
                break missingId;
            }
            id = R.id.rg_period;
            RadioGroup v26 = ViewBindings.findChildViewById(rootView, id);
            if (v26 == null) {
                break missingId;
            }
            // The local numbering skips v27 because the 27th view slot of the constructor takes
            // the root view itself rather than a looked-up child.
            id = R.id.page_item_v_winning_record;
            TextView v28 = ViewBindings.findChildViewById(rootView, id);
            if (v28 == null) {
                break missingId;
            }
            id = R.id.page_item_tv_enter_last_three_hint;
            TextView v29 = ViewBindings.findChildViewById(rootView, id);
            if (v29 == null) {
                break missingId;
            }
            id = R.id.tv_prize_result_notice;
            TextView v30 = ViewBindings.findChildViewById(rootView, id);
            if (v30 == null) {
                break missingId;
            }
            id = R.id.tv_prize_result_number_current;
            TextView v31 = ViewBindings.findChildViewById(rootView, id);
            if (v31 == null) {
                break missingId;
            }
            id = R.id.tv_prize_result_number_early;
            TextView v32 = ViewBindings.findChildViewById(rootView, id);
            if (v32 == null) {
                break missingId;
            }
            id = R.id.tv_prize_result_tag_current;
            TextView v33 = ViewBindings.findChildViewById(rootView, id);
            if (v33 == null) {
                break missingId;
            }
            id = R.id.tv_prize_result_tag_early;
            TextView v34 = ViewBindings.findChildViewById(rootView, id);
            if (v34 == null) {
                break missingId;
            }
            id = R.id.tv_receive_prize_hint;
            TextView v35 = ViewBindings.findChildViewById(rootView, id);
            if (v35 == null) {
                break missingId;
            }
            id = R.id.tv_receive_prize_hint_together;
            TextView v36 = ViewBindings.findChildViewById(rootView, id);
            if (v36 == null) {
                break missingId;
            }
            id = R.id.tv_receive_time_miss_hint;
            TextView v37 = ViewBindings.findChildViewById(rootView, id);
            if (v37 == null) {
                break missingId;
            }
            id = R.id.view2;
            View v38 = ViewBindings.findChildViewById(rootView, id);
            if (v38 == null) {
                break missingId;
            }
            // Reached only when all 37 lookups succeeded. rootView is cast to ConstraintLayout for
            // the first argument and again for the root2 slot; the cast throws ClassCastException
            // if the layout root is another type.
            return new PageItemHolder((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20, v21, v22, v23, v24, v25, v26, (ConstraintLayout) rootView, v28, v29, v30, v31, v32, v33, v34, v35, v36, v37, v38);
        }
        // The name of the first missing ID goes into the message. For example, if only view2 is
        // absent, the text ends in id/view2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
