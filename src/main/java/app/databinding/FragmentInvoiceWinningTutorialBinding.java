/*
 * Binds the fragment_invoice_winning_tutorial layout to typed fields for its tutorial sections,
 * its yes, no and not-sure options, its texts and its FAQ container. The inflate overloads create
 * the root and pass it to bind, which requires ten children and throws a NullPointerException
 * naming the first one it cannot find. The loading indicator is not among those ten: the
 * constructor looks it up itself, so it is present only if the layout provides it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.wang.avi.AVLoadingIndicatorView;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout fragment_invoice_winning_tutorial.
 */
public final class FragmentInvoiceWinningTutorialBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout llCarrierTutorial;

    @NonNull
    public final LinearLayout llPaperTutorial;

    @NonNull
    public final ConstraintLayout clBindAccountOptionYes;

    @NonNull
    public final ConstraintLayout clBindAccountOptionNo;

    @NonNull
    public final ConstraintLayout clNotSure;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView prizeDateText;

    @NonNull
    public final TextView remittanceText;

    @NonNull
    public final View faqOrExpandView;

    @NonNull
    public final ConstraintLayout clFaq;

    /**
     * Filled in the constructor by findViewById on root, not passed in by bind, so a missing
     * loading_indicator does not stop the binding from being built.
     */
    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    public FragmentInvoiceWinningTutorialBinding(@NonNull ConstraintLayout root,
            @NonNull LinearLayout llCarrierTutorial,
            @NonNull LinearLayout llPaperTutorial,
            @NonNull ConstraintLayout clBindAccountOptionYes,
            @NonNull ConstraintLayout clBindAccountOptionNo,
            @NonNull ConstraintLayout clNotSure,
            @NonNull TextView titleText,
            @NonNull TextView prizeDateText,
            @NonNull TextView remittanceText,
            @NonNull View faqOrExpandView,
            @NonNull ConstraintLayout clFaq) {
        this.root = root;
        this.llCarrierTutorial = llCarrierTutorial;
        this.llPaperTutorial = llPaperTutorial;
        this.clBindAccountOptionYes = clBindAccountOptionYes;
        this.clBindAccountOptionNo = clBindAccountOptionNo;
        this.clNotSure = clNotSure;
        this.titleText = titleText;
        this.prizeDateText = prizeDateText;
        this.remittanceText = remittanceText;
        this.faqOrExpandView = faqOrExpandView;
        this.clFaq = clFaq;
        // findViewById returns null when no view under root has this id; bind raises no error in
        // that case.
        this.loadingIndicator = root.findViewById(R.id.loading_indicator);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentInvoiceWinningTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the caller is responsible for adding the returned root
        // to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInvoiceWinningTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout root itself, which is the view
        // bind needs.
        View root = inflater.inflate(R.layout.fragment_invoice_winning_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInvoiceWinningTutorialBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the same order as the constructor's parameters; the first null one breaks
        // out with id still set to it.
        missingId:
        {
            id = R.id.ll_carrier_tutorial;
            LinearLayout v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.ll_paper_tutorial;
            LinearLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.cl_bind_account_option_yes;
            ConstraintLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.cl_bind_account_option_no;
            ConstraintLayout v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.cl_not_sure;
            ConstraintLayout v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.prize_date_text;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.remittance_text;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            // Typed only as View, so any view class with this id passes the check.
            id = R.id.faq_or_expand_view;
            View v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.cl_faq;
            ConstraintLayout v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentInvoiceWinningTutorialBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9);
        }
        // Reached only through a break, and id then names the missing view, for example
        // R.id.cl_faq when only that one is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
