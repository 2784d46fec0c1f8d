/*
 * Gives typed access to the fragment_invoice_detail layout, including three nested bindings for
 * included sub-layouts. The inflate overloads feed the new root into bind, and bind resolves
 * fifteen required children in order, binding each included layout as soon as its view is found.
 * If any of them is missing, bind throws a NullPointerException naming the first missing id. The
 * constructor then fills three more fields on its own, using lookups that bind does not check:
 * infoCard and contentLayout come from the root, and notificationReminder reuses buttonCard.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout fragment_invoice_detail.
 */
public final class FragmentInvoiceDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Binding of the included view with id button_card, built in bind before the constructor runs.
     */
    @NonNull
    public final ButtonCardBinding buttonCard;

    /**
     * Holds the same binding object as buttonCard, so both names refer to one set of views.
     */
    @NonNull
    public final ButtonCardBinding notificationReminder;

    /**
     * Built in the constructor from root.findViewById(R.id.info_card); bind does not check that
     * this id exists.
     */
    @NonNull
    public final InfoCardBinding infoCard;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View separator;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout llVerifyStatus;

    @NonNull
    public final TextView tvInvoiceNumber;

    @NonNull
    public final LayoutInvoiceBinding layoutInvoice;

    @NonNull
    public final TextView tvInvoiceDate;

    @NonNull
    public final TextView tvManualInput;

    @NonNull
    public final LayoutInvoiceWinPrizeBinding layoutWinPrize;

    @NonNull
    public final TextView tvInvoiceAmount;

    @NonNull
    public final LinearLayout llInvDetailContainer;

    /**
     * Filled by a plain findViewById in the constructor, which returns null when no view under
     * root has content_layout; bind does not check this view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    public FragmentInvoiceDetailBinding(@NonNull ConstraintLayout root,
            @NonNull ButtonCardBinding buttonCard,
            @NonNull ImageView icon,
            @NonNull Button button,
            @NonNull TextView detailText,
            @NonNull TextView titleText,
            @NonNull View separator,
            @NonNull View divider,
            @NonNull LinearLayout llVerifyStatus,
            @NonNull TextView tvInvoiceNumber,
            @NonNull LayoutInvoiceBinding layoutInvoice,
            @NonNull TextView tvInvoiceDate,
            @NonNull TextView tvManualInput,
            @NonNull LayoutInvoiceWinPrizeBinding layoutWinPrize,
            @NonNull TextView tvInvoiceAmount,
            @NonNull LinearLayout llInvDetailContainer) {
        this.root = root;
        this.buttonCard = buttonCard;
        // The same reference is stored in both fields, so a change made through either one is
        // visible through the other.
        this.notificationReminder = buttonCard;
        // Runs during construction, so this lookup happens only after bind has already found all
        // the checked views.
        this.infoCard = InfoCardBinding.bind(root.findViewById(R.id.info_card));
        this.icon = icon;
        this.button = button;
        this.detailText = detailText;
        this.titleText = titleText;
        this.separator = separator;
        this.divider = divider;
        this.llVerifyStatus = llVerifyStatus;
        this.tvInvoiceNumber = tvInvoiceNumber;
        this.layoutInvoice = layoutInvoice;
        this.tvInvoiceDate = tvInvoiceDate;
        this.tvManualInput = tvManualInput;
        this.layoutWinPrize = layoutWinPrize;
        this.tvInvoiceAmount = tvInvoiceAmount;
        this.llInvDetailContainer = llInvDetailContainer;
        // Resolved last, after all the fields passed to the constructor have been set.
        this.contentLayout = root.findViewById(R.id.content_layout);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach, so the returned root has
        // no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind gets this layout's root rather than the parent;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_invoice_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInvoiceDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The included button card is checked for presence first; if it is missing, the
            // exception names button_card before any other view has been looked up.
            id = R.id.button_card;
            View v0View = ViewBindings.findChildViewById(rootView, id);
            if (v0View == null) {
                break missingId;
            }
            // The nested binding is created straight away, so any missing view inside the card is
            // reported by ButtonCardBinding.bind before the outer lookups go on.
            ButtonCardBinding v0 = ButtonCardBinding.bind(v0View);
            id = R.id.icon;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.button;
            Button v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.detail_text;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.separator;
            View v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.divider;
            View v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.ll_verify_status;
            LinearLayout v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.tv_invoice_number;
            TextView vTvInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
            if (vTvInvoiceNumber == null) {
                break missingId;
            }
            id = R.id.layout_invoice;
            View vLayoutInvoiceView = ViewBindings.findChildViewById(rootView, id);
            if (vLayoutInvoiceView == null) {
                break missingId;
            }
            // Like button_card, the included invoice layout is bound as soon as its container view
            // is found.
            LayoutInvoiceBinding vLayoutInvoice = LayoutInvoiceBinding.bind(vLayoutInvoiceView);
            id = R.id.tv_invoice_date;
            TextView vTvInvoiceDate = ViewBindings.findChildViewById(rootView, id);
            if (vTvInvoiceDate == null) {
                break missingId;
            }
            id = R.id.tv_manual_input;
            TextView vTvManualInput = ViewBindings.findChildViewById(rootView, id);
            if (vTvManualInput == null) {
                break missingId;
            }
            id = R.id.layout_win_prize;
            View vLayoutWinPrizeView = ViewBindings.findChildViewById(rootView, id);
            if (vLayoutWinPrizeView == null) {
                break missingId;
            }
            // The win-prize sub-layout is bound at this point in the order, so its own checks run
            // before tv_invoice_amount is looked up.
            LayoutInvoiceWinPrizeBinding vLayoutWinPrize = LayoutInvoiceWinPrizeBinding.bind(vLayoutWinPrizeView);
            id = R.id.tv_invoice_amount;
            TextView vTvInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
            if (vTvInvoiceAmount == null) {
                break missingId;
            }
            id = R.id.ll_inv_detail_container;
            LinearLayout vLlInvDetailContainer = ViewBindings.findChildViewById(rootView, id);
            if (vLlInvDetailContainer == null) {
                break missingId;
            }
            // The sixteen arguments must follow the constructor's parameter order exactly; the
            // types alone would allow swapping two TextViews or two Views without a compile error.
            return new FragmentInvoiceDetailBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, vTvInvoiceNumber, vLayoutInvoice, vTvInvoiceDate, vTvManualInput, vLayoutWinPrize, vTvInvoiceAmount, vLlInvDetailContainer);
        }
        // id holds the last id that was tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
