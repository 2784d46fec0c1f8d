/*
 * Wraps an inflated dialog_barcode layout whose root is a SwipeRefreshLayout. It exposes the
 * barcode card, the carrier card list, donation views, widget-setting rows, loading indicators,
 * divider lines, and two nested bindings for the carrier guide info and the offline banner. bind
 * checks thirty-eight IDs under the root in a fixed order, binds each nested layout as soon as its
 * view is found, and throws on the first missing ID. Several fields are named differently from the
 * IDs that fill them. Ten more are looked up by the constructor with findViewById, outside bind's
 * checks, and three of these repeat IDs that bind already resolved.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.wang.avi.AVLoadingIndicatorView;
import databinding.OfflineBannerBinding;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.ArrowDialogView;
import galdenia.mtel.loyalty.widgets.ImageTextView;

/**
 * View binding of layout dialog_barcode.
 */
public final class DialogBarcodeBinding implements ViewBinding {

    /**
     * Same object as swipeRefreshLayout; getRoot returns it, typed SwipeRefreshLayout because that
     * is the layout's top view.
     */
    @NonNull
    public final SwipeRefreshLayout root;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Filled from dialog_barcode_arrow_dialog_view; the indicator field points to this same
     * object.
     */
    @NonNull
    public final ArrowDialogView arrowDialogView;

    /**
     * Filled from the view with ID carrier_card_loading.
     */
    @NonNull
    public final AVLoadingIndicatorView barcodeLoading;

    /**
     * Filled from carrier_cards_dialog_loading, a different ID from those behind barcodeLoading
     * and avCarrierCardsLoading.
     */
    @NonNull
    public final AVLoadingIndicatorView carrierCardsDialogLoading;

    @NonNull
    public final AppCompatCheckBox cbScreenLightSwitch;

    @NonNull
    public final ConstraintLayout clAddDonateView;

    @NonNull
    public final ConstraintLayout clCarrier;

    /**
     * Filled from cl_carrier_cards_dialog.
     */
    @NonNull
    public final ConstraintLayout clBarcodeContainer;

    /**
     * Filled from cl_carrier_faq.
     */
    @NonNull
    public final ConstraintLayout clCarrierGuideEntry;

    @NonNull
    public final ConstraintLayout clDonateNameView;

    /**
     * Filled from cl_money_transfer_entry.
     */
    @NonNull
    public final ConstraintLayout clPhoneBarcodeLink;

    /**
     * Filled from cl_status_widget.
     */
    @NonNull
    public final ConstraintLayout clCarrierCard;

    @NonNull
    public final ConstraintLayout clVerifyCodeHint;

    @NonNull
    public final ConstraintLayout clWidgetNotSetting;

    /**
     * Filled from cl_widget_skin_select, the last ConstraintLayout lookup in bind.
     */
    @NonNull
    public final ConstraintLayout clCarrierBarcode;

    /**
     * Filled from cv_lovecode_offline, the same ID the constructor searches again for
     * cvLovecodeOffline.
     */
    @NonNull
    public final CardView cvBarcode;

    @NonNull
    public final ImageTextView itvDonate;

    /**
     * A plain TextView despite the itv prefix, from dialog_barcode_itv_barcode_number; itvDonate,
     * by contrast, is an ImageTextView.
     */
    @NonNull
    public final TextView itvBarcodeNumber;

    @NonNull
    public final ImageView ivBarcode;

    @NonNull
    public final ImageView ivShowInstructions;

    @NonNull
    public final ImageView ivUpdateBarcode;

    @NonNull
    public final ImageView ivVerifyCodeHintClose;

    /**
     * Nested binding made by CarrierGuideInfoBinding.bind from the layout_carrier_guide_info view,
     * as soon as bind finds that view.
     */
    @NonNull
    public final CarrierGuideInfoBinding layoutCarrierGuideInfo;

    /**
     * Nested binding from the layout_offline_banner view; its class comes from the databinding
     * package rather than app.databinding.
     */
    @NonNull
    public final OfflineBannerBinding layoutOfflineBanner;

    @NonNull
    public final LinearLayout llCarrierCardDisconnect;

    @NonNull
    public final LinearLayout llWidgetSetting;

    /**
     * Filled from loading_view.
     */
    @NonNull
    public final AVLoadingIndicatorView avCarrierCardsLoading;

    /**
     * RecyclerView from rv_carrier_card; binding attaches no adapter or layout manager to it.
     */
    @NonNull
    public final RecyclerView rvCarrierCard;

    @NonNull
    public final TextView tvBarcodeTitle;

    @NonNull
    public final TextView tvCarrierCardDisconnect;

    @NonNull
    public final TextView tvCarrierCardsId;

    @NonNull
    public final TextView tvCarrierCardsUpdateTime;

    @NonNull
    public final TextView tvTermsOfUse;

    @NonNull
    public final TextView tvDonateName;

    /**
     * Filled from tv_phone_barcode.
     */
    @NonNull
    public final TextView tvRefresh;

    /**
     * Filled from tv_verify_code_hint_msg.
     */
    @NonNull
    public final TextView tvVerifyCodeHint;

    /**
     * viewLine1, viewLine2 and viewLine3 come from view_barcode_header_line, view_barcode_line and
     * view_donate_line, in that order.
     */
    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    @NonNull
    public final View viewLine3;

    /**
     * This field and the ones below, except indicator, are set by findViewById in the constructor,
     * so bind's missing-ID check does not cover them and bindings built directly through the
     * constructor get them too.
     */
    @NonNull
    public final View animatedView;

    @NonNull
    public final TextView tvCardNoCopied;

    /**
     * Searched by view_barcode_line, the ID bind already resolved into viewLine2.
     */
    @NonNull
    public final View viewBarcodeLine;

    @NonNull
    public final TextView tvCardNo;

    /**
     * Searched by view_donate_line, the ID bind already resolved into viewLine3.
     */
    @NonNull
    public final View viewDonateLine;

    @NonNull
    public final TextView tvDonate;

    @NonNull
    public final TextView tvCarrierExplain;

    /**
     * Kept as a plain View found by layout_select_donate_card; unlike layoutCarrierGuideInfo, it
     * is not wrapped in a nested binding.
     */
    @NonNull
    public final View layoutSelectDonateCard;

    /**
     * Not looked up: the constructor sets it to the arrowDialogView argument, so both fields name
     * one object.
     */
    @NonNull
    public final ArrowDialogView indicator;

    /**
     * Found by cv_lovecode_offline, the ID whose bind result already fills cvBarcode.
     */
    @NonNull
    public final CardView cvLovecodeOffline;

    @NonNull
    public final View barcodeContentView;

    /**
     * Parameters follow bind's lookup order; the first argument, the root, is stored in both root
     * and swipeRefreshLayout.
     */
    public DialogBarcodeBinding(@NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull ArrowDialogView arrowDialogView,
            @NonNull AVLoadingIndicatorView barcodeLoading,
            @NonNull AVLoadingIndicatorView carrierCardsDialogLoading,
            @NonNull AppCompatCheckBox cbScreenLightSwitch,
            @NonNull ConstraintLayout clAddDonateView,
            @NonNull ConstraintLayout clCarrier,
            @NonNull ConstraintLayout clBarcodeContainer,
            @NonNull ConstraintLayout clCarrierGuideEntry,
            @NonNull ConstraintLayout clDonateNameView,
            @NonNull ConstraintLayout clPhoneBarcodeLink,
            @NonNull ConstraintLayout clCarrierCard,
            @NonNull ConstraintLayout clVerifyCodeHint,
            @NonNull ConstraintLayout clWidgetNotSetting,
            @NonNull ConstraintLayout clCarrierBarcode,
            @NonNull CardView cvBarcode,
            @NonNull ImageTextView itvDonate,
            @NonNull TextView itvBarcodeNumber,
            @NonNull ImageView ivBarcode,
            @NonNull ImageView ivShowInstructions,
            @NonNull ImageView ivUpdateBarcode,
            @NonNull ImageView ivVerifyCodeHintClose,
            @NonNull CarrierGuideInfoBinding layoutCarrierGuideInfo,
            @NonNull OfflineBannerBinding layoutOfflineBanner,
            @NonNull LinearLayout llCarrierCardDisconnect,
            @NonNull LinearLayout llWidgetSetting,
            @NonNull AVLoadingIndicatorView avCarrierCardsLoading,
            @NonNull RecyclerView rvCarrierCard,
            @NonNull SwipeRefreshLayout swipeRefreshLayout2,
            @NonNull TextView tvBarcodeTitle,
            @NonNull TextView tvCarrierCardDisconnect,
            @NonNull TextView tvCarrierCardsId,
            @NonNull TextView tvCarrierCardsUpdateTime,
            @NonNull TextView tvTermsOfUse,
            @NonNull TextView tvDonateName,
            @NonNull TextView tvRefresh,
            @NonNull TextView tvVerifyCodeHint,
            @NonNull View viewLine1,
            @NonNull View viewLine2,
            @NonNull View viewLine3) {
        this.root = swipeRefreshLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.arrowDialogView = arrowDialogView;
        this.barcodeLoading = barcodeLoading;
        this.carrierCardsDialogLoading = carrierCardsDialogLoading;
        this.cbScreenLightSwitch = cbScreenLightSwitch;
        this.clAddDonateView = clAddDonateView;
        this.clCarrier = clCarrier;
        this.clBarcodeContainer = clBarcodeContainer;
        this.clCarrierGuideEntry = clCarrierGuideEntry;
        this.clDonateNameView = clDonateNameView;
        this.clPhoneBarcodeLink = clPhoneBarcodeLink;
        this.clCarrierCard = clCarrierCard;
        this.clVerifyCodeHint = clVerifyCodeHint;
        this.clWidgetNotSetting = clWidgetNotSetting;
        this.clCarrierBarcode = clCarrierBarcode;
        this.cvBarcode = cvBarcode;
        this.itvDonate = itvDonate;
        this.itvBarcodeNumber = itvBarcodeNumber;
        this.ivBarcode = ivBarcode;
        this.ivShowInstructions = ivShowInstructions;
        this.ivUpdateBarcode = ivUpdateBarcode;
        this.ivVerifyCodeHintClose = ivVerifyCodeHintClose;
        this.layoutCarrierGuideInfo = layoutCarrierGuideInfo;
        this.layoutOfflineBanner = layoutOfflineBanner;
        this.llCarrierCardDisconnect = llCarrierCardDisconnect;
        this.llWidgetSetting = llWidgetSetting;
        this.avCarrierCardsLoading = avCarrierCardsLoading;
        this.rvCarrierCard = rvCarrierCard;
        this.tvBarcodeTitle = tvBarcodeTitle;
        this.tvCarrierCardDisconnect = tvCarrierCardDisconnect;
        this.tvCarrierCardsId = tvCarrierCardsId;
        this.tvCarrierCardsUpdateTime = tvCarrierCardsUpdateTime;
        this.tvTermsOfUse = tvTermsOfUse;
        this.tvDonateName = tvDonateName;
        this.tvRefresh = tvRefresh;
        this.tvVerifyCodeHint = tvVerifyCodeHint;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
        // These searches run on the root after every passed view is stored; findViewById checks
        // the root and its whole subtree and returns null for an ID it cannot find.
        this.animatedView = swipeRefreshLayout.findViewById(R.id.animated_view);
        this.tvCardNoCopied = swipeRefreshLayout.findViewById(R.id.tv_card_no_copied);
        this.viewBarcodeLine = swipeRefreshLayout.findViewById(R.id.view_barcode_line);
        this.tvCardNo = swipeRefreshLayout.findViewById(R.id.tv_card_no);
        this.viewDonateLine = swipeRefreshLayout.findViewById(R.id.view_donate_line);
        this.tvDonate = swipeRefreshLayout.findViewById(R.id.tv_donate);
        this.tvCarrierExplain = swipeRefreshLayout.findViewById(R.id.tv_carrier_explain);
        this.layoutSelectDonateCard = swipeRefreshLayout.findViewById(R.id.layout_select_donate_card);
        this.indicator = arrowDialogView;
        this.cvLovecodeOffline = swipeRefreshLayout.findViewById(R.id.cv_lovecode_offline);
        this.barcodeContentView = swipeRefreshLayout.findViewById(R.id.barcode_content_view);
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate detached and attach with addView afterwards, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_barcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBarcodeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is updated before each of the thirty-eight lookups, so a break reports the first
            // missing ID in this order, not every missing one.
            id = R.id.dialog_barcode_arrow_dialog_view;
            ArrowDialogView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.carrier_card_loading;
            AVLoadingIndicatorView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.carrier_cards_dialog_loading;
            AVLoadingIndicatorView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.cb_screen_light_switch;
            AppCompatCheckBox v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.cl_add_donate_view;
            ConstraintLayout v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.cl_carrier;
            ConstraintLayout v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.cl_carrier_cards_dialog;
            ConstraintLayout v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.cl_carrier_faq;
            ConstraintLayout v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.cl_donate_name_view;
            ConstraintLayout v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.cl_money_transfer_entry;
            ConstraintLayout v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.cl_status_widget;
            ConstraintLayout v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.cl_verify_code_hint;
            ConstraintLayout v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) {
                break missingId;
            }
            id = R.id.cl_widget_not_setting;
            ConstraintLayout v13 = ViewBindings.findChildViewById(rootView, id);
            if (v13 == null) {
                break missingId;
            }
            id = R.id.cl_widget_skin_select;
            ConstraintLayout v14 = ViewBindings.findChildViewById(rootView, id);
            if (v14 == null) {
                break missingId;
            }
            id = R.id.cv_lovecode_offline;
            CardView v15 = ViewBindings.findChildViewById(rootView, id);
            if (v15 == null) {
                break missingId;
            }
            id = R.id.dialog_barcode_itv_donate;
            ImageTextView v16 = ViewBindings.findChildViewById(rootView, id);
            if (v16 == null) {
                break missingId;
            }
            id = R.id.dialog_barcode_itv_barcode_number;
            TextView v17 = ViewBindings.findChildViewById(rootView, id);
            if (v17 == null) {
                break missingId;
            }
            id = R.id.dialog_barcode_iv_barcode;
            ImageView v18 = ViewBindings.findChildViewById(rootView, id);
            if (v18 == null) {
                break missingId;
            }
            id = R.id.dialog_barcode_iv_show_instructions;
            ImageView v19 = ViewBindings.findChildViewById(rootView, id);
            if (v19 == null) {
                break missingId;
            }
            id = R.id.dialog_barcode_iv_update_barcode;
            ImageView v20 = ViewBindings.findChildViewById(rootView, id);
            if (v20 == null) {
                break missingId;
            }
            id = R.id.dialog_barcode_iv_verify_code_hint_close;
            ImageView v21 = ViewBindings.findChildViewById(rootView, id);
            if (v21 == null) {
                break missingId;
            }
            id = R.id.layout_carrier_guide_info;
            // Found as a plain View because only the nested binding needs it; a missing view
            // breaks before CarrierGuideInfoBinding.bind is tried.
            View v22View = ViewBindings.findChildViewById(rootView, id);
            if (v22View == null) {
                break missingId;
            }
            // Bound at once, so anything CarrierGuideInfoBinding.bind throws surfaces before the
            // remaining IDs are checked.
            CarrierGuideInfoBinding v22 = CarrierGuideInfoBinding.bind(v22View);
            id = R.id.layout_offline_banner;
            View v23View = ViewBindings.findChildViewById(rootView, id);
            if (v23View == null) {
                break missingId;
            }
            // Same pattern for the offline banner: it is bound right after its view is found and
            // before ll_carrier_card_disconnect is looked up.
            OfflineBannerBinding v23 = OfflineBannerBinding.bind(v23View);
            id = R.id.ll_carrier_card_disconnect;
            LinearLayout v24 = ViewBindings.findChildViewById(rootView, id);
            if (v24 == null) {
                break missingId;
            }
            id = R.id.ll_widget_setting;
            LinearLayout v25 = ViewBindings.findChildViewById(rootView, id);
            if (v25 == null) {
                break missingId;
            }
            id = R.id.loading_view;
            AVLoadingIndicatorView v26 = ViewBindings.findChildViewById(rootView, id);
            if (v26 == null) {
                break missingId;
            }
            id = R.id.rv_carrier_card;
            RecyclerView v27 = ViewBindings.findChildViewById(rootView, id);
            if (v27 == null) {
                break missingId;
            }
            // Numbering jumps from v27 to v29; the argument between them in the constructor call
            // is the root, cast a second time.
            id = R.id.dialog_barcode_tv_barcode_title;
            TextView v29 = ViewBindings.findChildViewById(rootView, id);
            if (v29 == null) {
                break missingId;
            }
            id = R.id.dialog_barcode_tv_carrier_card_disconnect;
            TextView v30 = ViewBindings.findChildViewById(rootView, id);
            if (v30 == null) {
                break missingId;
            }
            id = R.id.dialog_barcode_tv_carrier_cards_id;
            TextView v31 = ViewBindings.findChildViewById(rootView, id);
            if (v31 == null) {
                break missingId;
            }
            id = R.id.dialog_barcode_tv_carrier_cards_update_time;
            TextView v32 = ViewBindings.findChildViewById(rootView, id);
            if (v32 == null) {
                break missingId;
            }
            id = R.id.dialog_barcode_tv_terms_of_use;
            TextView v33 = ViewBindings.findChildViewById(rootView, id);
            if (v33 == null) {
                break missingId;
            }
            id = R.id.dialog_barcode_tv_donate_name;
            TextView v34 = ViewBindings.findChildViewById(rootView, id);
            if (v34 == null) {
                break missingId;
            }
            id = R.id.tv_phone_barcode;
            TextView v35 = ViewBindings.findChildViewById(rootView, id);
            if (v35 == null) {
                break missingId;
            }
            id = R.id.tv_verify_code_hint_msg;
            TextView v36 = ViewBindings.findChildViewById(rootView, id);
            if (v36 == null) {
                break missingId;
            }
            id = R.id.view_barcode_header_line;
            View v37 = ViewBindings.findChildViewById(rootView, id);
            if (v37 == null) {
                break missingId;
            }
            id = R.id.view_barcode_line;
            View v38 = ViewBindings.findChildViewById(rootView, id);
            if (v38 == null) {
                break missingId;
            }
            id = R.id.view_donate_line;
            View v39 = ViewBindings.findChildViewById(rootView, id);
            if (v39 == null) {
                break missingId;
            }
            // Both root casts require dialog_barcode's top view to be a SwipeRefreshLayout;
            // otherwise ClassCastException is thrown before any binding exists.
            return new DialogBarcodeBinding((SwipeRefreshLayout) rootView, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20, v21, v22, v23, v24, v25, v26, v27, (SwipeRefreshLayout) rootView, v29, v30, v31, v32, v33, v34, v35, v36, v37, v38, v39);
        }
        // For example, if view_donate_line is absent, thirty-seven lookups succeed and the last
        // one breaks, so the message ends with id/view_donate_line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
