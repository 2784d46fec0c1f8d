/*
 * Binds the invoice_detail layout and exposes its views, including four included sub-layouts
 * wrapped in their own binding classes. bind resolves thirty-one children below the root in a
 * fixed order and throws as soon as one is missing. The constructor stores them and sets alias
 * fields that point to the same objects. It then runs thirty-three more lookups with findViewById
 * on the root, none of them null-checked, two of which feed nested bindings.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.wang.avi.AVLoadingIndicatorView;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.ImageTextView;

/**
 * View binding of layout invoice_detail.
 */
public final class InvoiceDetailBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind supplies it by casting the passed view, so a root that is not a
     * ConstraintLayout fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View header;

    /**
     * Binding of the included content_text layout. bind null-checks that include's root view
     * before wrapping it.
     */
    @NonNull
    public final ContentTextBinding contentTextBinding;

    /**
     * Filled by bind from R.id.faq_button through a checked lookup. faqButton is found by the same
     * id through an unchecked findViewById.
     */
    @NonNull
    public final ImageView faq_button;

    /**
     * Holds the ImageView that bind finds under R.id.winning_list_confirm.
     */
    @NonNull
    public final ImageView close_icon;

    /**
     * Binding of the status_info include; statusInfo is assigned this same object.
     */
    @NonNull
    public final InvStatusInfoBinding invStatusInfoBinding;

    @NonNull
    public final LinearLayout top_layout;

    @NonNull
    public final LinearLayout winning_report_group;

    @NonNull
    public final ConstraintLayout notification_title_group;

    @NonNull
    public final ConstraintLayout show_report_layout;

    /**
     * Binding of the notification_card include. notificationCard and layoutNotificationReminder
     * hold this same object, so work through any of the three names acts on one binding.
     */
    @NonNull
    public final ButtonCardBinding notificationCardBinding;

    @NonNull
    public final LinearLayout carrier_layout;

    @NonNull
    public final LinearLayout footer_layout;

    /**
     * Binding of the info_card include; infoCard refers to this same object.
     */
    @NonNull
    public final InfoCardBinding infoCardBinding;

    @NonNull
    public final AVLoadingIndicatorView loading_anim_view;

    @NonNull
    public final TextView invoice_no_text;

    @NonNull
    public final TextView invoice_date_text;

    @NonNull
    public final TextView invoice_amount_text;

    @NonNull
    public final TextView invoice_status_text;

    @NonNull
    public final TextView invoice_type_text;

    @NonNull
    public final TextView share_button;

    @NonNull
    public final TextView seller_name_text;

    @NonNull
    public final TextView buyer_name_text;

    @NonNull
    public final TextView carrier_name_text;

    @NonNull
    public final TextView carrier_no_text;

    /**
     * bind assigns the invoice_detail_edit view to this ImageTextView field, so a view of another
     * type under that id fails with ClassCastException.
     */
    @NonNull
    public final ImageTextView invoice_detail_edit;

    @NonNull
    public final TextView faq_text;

    @NonNull
    public final TextView note_text;

    @NonNull
    public final TextView remark_text;

    @NonNull
    public final TextView delete_text;

    @NonNull
    public final TextView faq_link_text;

    @NonNull
    public final TextView tips_text;

    /**
     * This alias and the three below are set from constructor parameters, not looked up again.
     */
    @NonNull
    public final InfoCardBinding infoCard;

    @NonNull
    public final ButtonCardBinding notificationCard;

    @NonNull
    public final InvStatusInfoBinding statusInfo;

    /**
     * This field and those below it are filled by findViewById on the root in the constructor,
     * with no null check. Each one holds null when its id is absent from the inflated tree.
     */
    @NonNull
    public final ImageView faqButton;

    @NonNull
    public final TextView faqLinkText;

    @NonNull
    public final TextView shareButton;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView tvManualInput;

    @NonNull
    public final TextView tvBuyerBanTag;

    @NonNull
    public final TextView tvInvBuyerBan;

    @NonNull
    public final TextView tvInvNum;

    @NonNull
    public final TextView tvInvTypeHint;

    @NonNull
    public final TextView tvRandomNumber;

    @NonNull
    public final TextView tvInvDate;

    @NonNull
    public final TextView tvVerifiedTime;

    @NonNull
    public final TextView tvSellerName;

    @NonNull
    public final TextView tvMobileBarcode;

    @NonNull
    public final TextView tvCarrierName;

    @NonNull
    public final TextView tvInvStatus;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvBonusText;

    @NonNull
    public final TextView tvInvAmount;

    @NonNull
    public final ImageView ivBonus;

    @NonNull
    public final View layoutInvProblemFeedback;

    @NonNull
    public final View layoutInvNotice;

    @NonNull
    public final View layoutDetailWaitingHint;

    @NonNull
    public final View layoutMissionComplete;

    @NonNull
    public final LinearLayout layoutItemList;

    @NonNull
    public final LinearLayout layoutActList;

    /**
     * Built in the constructor by wrapping the view with id empty_list in a new EmptyItemBinding.
     */
    @NonNull
    public final EmptyItemBinding emptyListBinding;

    @NonNull
    public final ButtonCardBinding layoutNotificationReminder;

    /**
     * Built in the constructor by LayoutInvoiceWinPrizeBinding.bind on the view with id win_prize.
     */
    @NonNull
    public final LayoutInvoiceWinPrizeBinding winPrizeBinding;

    /**
     * Parameter order matches the arguments bind passes, v1 to v31. bind checks only root and
     * these parameters; every field assigned after them is derived here.
     */
    public InvoiceDetailBinding(@NonNull ConstraintLayout inflate,
            @NonNull View header,
            @NonNull ContentTextBinding contentTextBinding,
            @NonNull ImageView faq_button,
            @NonNull ImageView close_icon,
            @NonNull InvStatusInfoBinding invStatusInfoBinding,
            @NonNull LinearLayout top_layout,
            @NonNull LinearLayout winning_report_group,
            @NonNull ConstraintLayout notification_title_group,
            @NonNull ConstraintLayout show_report_layout,
            @NonNull ButtonCardBinding notificationCardBinding,
            @NonNull LinearLayout carrier_layout,
            @NonNull LinearLayout footer_layout,
            @NonNull InfoCardBinding infoCardBinding,
            @NonNull AVLoadingIndicatorView loading_anim_view,
            @NonNull TextView invoice_no_text,
            @NonNull TextView invoice_date_text,
            @NonNull TextView invoice_amount_text,
            @NonNull TextView invoice_status_text,
            @NonNull TextView invoice_type_text,
            @NonNull TextView share_button,
            @NonNull TextView seller_name_text,
            @NonNull TextView buyer_name_text,
            @NonNull TextView carrier_name_text,
            @NonNull TextView carrier_no_text,
            @NonNull ImageTextView invoice_detail_edit,
            @NonNull TextView faq_text,
            @NonNull TextView note_text,
            @NonNull TextView remark_text,
            @NonNull TextView delete_text,
            @NonNull TextView faq_link_text,
            @NonNull TextView tips_text) {
        // The parameter named inflate is the root view, not an inflater.
        this.root = inflate;
        this.header = header;
        this.contentTextBinding = contentTextBinding;
        this.faq_button = faq_button;
        this.close_icon = close_icon;
        this.invStatusInfoBinding = invStatusInfoBinding;
        this.top_layout = top_layout;
        this.winning_report_group = winning_report_group;
        this.notification_title_group = notification_title_group;
        this.show_report_layout = show_report_layout;
        this.notificationCardBinding = notificationCardBinding;
        this.carrier_layout = carrier_layout;
        this.footer_layout = footer_layout;
        this.infoCardBinding = infoCardBinding;
        this.loading_anim_view = loading_anim_view;
        this.invoice_no_text = invoice_no_text;
        this.invoice_date_text = invoice_date_text;
        this.invoice_amount_text = invoice_amount_text;
        this.invoice_status_text = invoice_status_text;
        this.invoice_type_text = invoice_type_text;
        this.share_button = share_button;
        this.seller_name_text = seller_name_text;
        this.buyer_name_text = buyer_name_text;
        this.carrier_name_text = carrier_name_text;
        this.carrier_no_text = carrier_no_text;
        this.invoice_detail_edit = invoice_detail_edit;
        this.faq_text = faq_text;
        this.note_text = note_text;
        this.remark_text = remark_text;
        this.delete_text = delete_text;
        this.faq_link_text = faq_link_text;
        this.tips_text = tips_text;
        // These four assignments reuse the objects passed in. Because the fields are final, the
        // aliases always stay the same references as their source fields.
        this.infoCard = infoCardBinding;
        this.notificationCard = notificationCardBinding;
        this.layoutNotificationReminder = notificationCardBinding;
        this.statusInfo = invStatusInfoBinding;
        // findViewById searches the whole tree including the root itself, unlike the child-only
        // search in bind. faqButton, faqLinkText and shareButton use the same ids as faq_button,
        // faq_link_text and share_button.
        this.faqButton = inflate.findViewById(R.id.faq_button);
        this.faqLinkText = inflate.findViewById(R.id.faq_link_text);
        this.shareButton = inflate.findViewById(R.id.share_button);
        this.detailText = inflate.findViewById(R.id.detail_text);
        this.titleText = inflate.findViewById(R.id.title_text);
        this.contentLayout = inflate.findViewById(R.id.content_layout);
        this.subtitleText = inflate.findViewById(R.id.subtitle_text);
        this.icon = inflate.findViewById(R.id.icon);
        this.image = inflate.findViewById(R.id.image);
        this.tvManualInput = inflate.findViewById(R.id.tv_manual_input);
        this.tvBuyerBanTag = inflate.findViewById(R.id.tv_buyer_ban_tag);
        this.tvInvBuyerBan = inflate.findViewById(R.id.tv_inv_buyer_ban);
        this.tvInvNum = inflate.findViewById(R.id.tv_inv_num);
        this.tvInvTypeHint = inflate.findViewById(R.id.tv_inv_type_hint);
        this.tvRandomNumber = inflate.findViewById(R.id.tv_random_number);
        this.tvInvDate = inflate.findViewById(R.id.tv_inv_date);
        this.tvVerifiedTime = inflate.findViewById(R.id.tv_verified_time);
        this.tvSellerName = inflate.findViewById(R.id.tv_seller_name);
        this.tvMobileBarcode = inflate.findViewById(R.id.tv_mobile_barcode);
        this.tvCarrierName = inflate.findViewById(R.id.tv_carrier_name);
        this.tvInvStatus = inflate.findViewById(R.id.tv_inv_status);
        this.tvCreateTime = inflate.findViewById(R.id.tv_create_time);
        this.tvBonusText = inflate.findViewById(R.id.tv_bonus_text);
        this.tvInvAmount = inflate.findViewById(R.id.tv_inv_amount);
        this.ivBonus = inflate.findViewById(R.id.iv_bonus);
        this.layoutInvProblemFeedback = inflate.findViewById(R.id.layout_inv_problem_feedback);
        this.layoutInvNotice = inflate.findViewById(R.id.layout_inv_notice);
        this.layoutDetailWaitingHint = inflate.findViewById(R.id.layout_detail_waiting_hint);
        this.layoutMissionComplete = inflate.findViewById(R.id.layout_mission_complete);
        this.layoutItemList = inflate.findViewById(R.id.layout_item_list);
        this.layoutActList = inflate.findViewById(R.id.layout_act_list);
        // These last two wrap found views in nested bindings, passing on whatever findViewById
        // returned.
        this.emptyListBinding = new EmptyItemBinding(inflate.findViewById(R.id.empty_list));
        this.winPrizeBinding = LayoutInvoiceWinPrizeBinding.bind(inflate.findViewById(R.id.win_prize));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static InvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the view is inflated with no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvoiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // addView below does the attaching, not the inflater. With attachToParent true, parent
        // must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.invoice_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvoiceDetailBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the exception below can name the first missing view.
        int id;
        missingId:
        {
            id = R.id.header;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.content_text;
            // Included layouts are looked up as plain Views and null-checked here. Only then is
            // the found view handed to the nested binding's bind.
            View v2View = ViewBindings.findChildViewById(rootView, id);
            if (v2View == null) {
                break missingId;
            }
            ContentTextBinding v2 = ContentTextBinding.bind(v2View);
            id = R.id.faq_button;
            ImageView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // This id supplies the constructor's close_icon parameter.
            id = R.id.winning_list_confirm;
            ImageView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.status_info;
            View v5View = ViewBindings.findChildViewById(rootView, id);
            if (v5View == null) {
                break missingId;
            }
            InvStatusInfoBinding v5 = InvStatusInfoBinding.bind(v5View);
            id = R.id.top_layout;
            LinearLayout v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.winning_report_group;
            LinearLayout v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.notification_title_group;
            ConstraintLayout v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.show_report_layout;
            ConstraintLayout v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.notification_card;
            View v10View = ViewBindings.findChildViewById(rootView, id);
            if (v10View == null) {
                break missingId;
            }
            ButtonCardBinding v10 = ButtonCardBinding.bind(v10View);
            id = R.id.carrier_layout;
            LinearLayout v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.footer_layout;
            LinearLayout v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) {
                break missingId;
            }
            id = R.id.info_card;
            View v13View = ViewBindings.findChildViewById(rootView, id);
            if (v13View == null) {
                break missingId;
            }
            InfoCardBinding v13 = InfoCardBinding.bind(v13View);
            id = R.id.loading_anim_view;
            AVLoadingIndicatorView v14 = ViewBindings.findChildViewById(rootView, id);
            if (v14 == null) {
                break missingId;
            }
            id = R.id.invoice_no_text;
            TextView v15 = ViewBindings.findChildViewById(rootView, id);
            if (v15 == null) {
                break missingId;
            }
            id = R.id.invoice_date_text;
            TextView v16 = ViewBindings.findChildViewById(rootView, id);
            if (v16 == null) {
                break missingId;
            }
            id = R.id.invoice_amount_text;
            TextView v17 = ViewBindings.findChildViewById(rootView, id);
            if (v17 == null) {
                break missingId;
            }
            id = R.id.invoice_status_text;
            TextView v18 = ViewBindings.findChildViewById(rootView, id);
            if (v18 == null) {
                break missingId;
            }
            id = R.id.invoice_type_text;
            TextView v19 = ViewBindings.findChildViewById(rootView, id);
            if (v19 == null) {
                break missingId;
            }
            id = R.id.share_button;
            TextView v20 = ViewBindings.findChildViewById(rootView, id);
            if (v20 == null) {
                break missingId;
            }
            id = R.id.seller_name_text;
            TextView v21 = ViewBindings.findChildViewById(rootView, id);
            if (v21 == null) {
                break missingId;
            }
            id = R.id.buyer_name_text;
            TextView v22 = ViewBindings.findChildViewById(rootView, id);
            if (v22 == null) {
                break missingId;
            }
            id = R.id.carrier_name_text;
            TextView v23 = ViewBindings.findChildViewById(rootView, id);
            if (v23 == null) {
                break missingId;
            }
            id = R.id.carrier_no_text;
            TextView v24 = ViewBindings.findChildViewById(rootView, id);
            if (v24 == null) {
                break missingId;
            }
            id = R.id.invoice_detail_edit;
            ImageTextView v25 = ViewBindings.findChildViewById(rootView, id);
            if (v25 == null) {
                break missingId;
            }
            id = R.id.faq_text;
            TextView v26 = ViewBindings.findChildViewById(rootView, id);
            if (v26 == null) {
                break missingId;
            }
            id = R.id.note_text;
            TextView v27 = ViewBindings.findChildViewById(rootView, id);
            if (v27 == null) {
                break missingId;
            }
            id = R.id.remark_text;
            TextView v28 = ViewBindings.findChildViewById(rootView, id);
            if (v28 == null) {
                break missingId;
            }
            id = R.id.delete_text;
            TextView v29 = ViewBindings.findChildViewById(rootView, id);
            if (v29 == null) {
                break missingId;
            }
            id = R.id.faq_link_text;
            TextView v30 = ViewBindings.findChildViewById(rootView, id);
            if (v30 == null) {
                break missingId;
            }
            id = R.id.tips_text;
            TextView v31 = ViewBindings.findChildViewById(rootView, id);
            if (v31 == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout. v1 to v31 go to the constructor in its
            // parameter order, and the constructor then runs its own unchecked lookups.
            return new InvoiceDetailBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20, v21, v22, v23, v24, v25, v26, v27, v28, v29, v30, v31);
        }
        // Reached only by a break. For example, if only tips_text is absent, all thirty earlier
        // lookups pass, id equals R.id.tips_text, and the message ends in id/tips_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
