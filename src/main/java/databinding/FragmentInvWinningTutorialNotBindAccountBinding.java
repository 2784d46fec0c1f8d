/*
 * Binds the fragment_inv_winning_tutorial_not_bind_account layout, a ScrollView root holding three
 * linear containers and eight text views, to final fields. inflate builds the view tree and passes
 * its root to bind. bind looks up eleven children in a fixed order, and the first null result
 * stops it with an exception naming that id. Instances from bind therefore carry non-null
 * references to all eleven children, so screen code can show or hide each container without
 * checking.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout fragment_inv_winning_tutorial_not_bind_account.
 */
public final class FragmentInvWinningTutorialNotBindAccountBinding implements ViewBinding {

    @NonNull
    public final ScrollView root;

    /**
     * The three LinearLayout fields each need a LinearLayout, or a subclass of it, at their id in
     * the layout.
     */
    @NonNull
    public final LinearLayout containerGetLost;

    @NonNull
    public final LinearLayout containerEInvoiceWinningReport;

    @NonNull
    public final LinearLayout containerContact;

    @NonNull
    public final TextView tvCarrierDescription;

    @NonNull
    public final TextView tvCheckWinningText;

    @NonNull
    public final TextView tvGetLostTitle;

    @NonNull
    public final TextView tvHyperlink;

    @NonNull
    public final TextView tvInvNotFound;

    @NonNull
    public final TextView tvEInvoiceWinningReport;

    /**
     * Fetched under tv_whereto_retrieve_title; the field keeps that spelling, so search for this
     * exact form when renaming.
     */
    @NonNull
    public final TextView tvWheretoRetrieveTitle;

    @NonNull
    public final TextView tvContactTitle;

    /**
     * The twelve parameters are only assigned; the first, named view, becomes root, and no checks
     * run here.
     */
    public FragmentInvWinningTutorialNotBindAccountBinding(@NonNull ScrollView view,
            @NonNull LinearLayout containerGetLost,
            @NonNull LinearLayout containerEInvoiceWinningReport,
            @NonNull LinearLayout containerContact,
            @NonNull TextView tvCarrierDescription,
            @NonNull TextView tvCheckWinningText,
            @NonNull TextView tvGetLostTitle,
            @NonNull TextView tvHyperlink,
            @NonNull TextView tvInvNotFound,
            @NonNull TextView tvEInvoiceWinningReport,
            @NonNull TextView tvWheretoRetrieveTitle,
            @NonNull TextView tvContactTitle) {
        this.root = view;
        this.containerGetLost = containerGetLost;
        this.containerEInvoiceWinningReport = containerEInvoiceWinningReport;
        this.containerContact = containerContact;
        this.tvCarrierDescription = tvCarrierDescription;
        this.tvCheckWinningText = tvCheckWinningText;
        this.tvGetLostTitle = tvGetLostTitle;
        this.tvHyperlink = tvHyperlink;
        this.tvInvNotFound = tvInvNotFound;
        this.tvEInvoiceWinningReport = tvEInvoiceWinningReport;
        this.tvWheretoRetrieveTitle = tvWheretoRetrieveTitle;
        this.tvContactTitle = tvContactTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static FragmentInvWinningTutorialNotBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInvWinningTutorialNotBindAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching so inflate returns it for bind; when
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_inv_winning_tutorial_not_bind_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInvWinningTutorialNotBindAccountBinding bind(@NonNull View rootView) {
        int id;
        // Eleven lookups share one exit; id holds the value of the one that failed when the block
        // is left early.
        missingId:
        {
            id = R.id.container_get_lost;
            LinearLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            // Lookups run in field order: the three containers first, then the eight text views.
            id = R.id.container_e_invoice_winning_report;
            LinearLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.container_contact;
            LinearLayout v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_carrier_description;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tv_check_winning_text;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.tv_get_lost_title;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            // Uses the same tv_hyperlink resource name as the bound-account layout, so one id
            // constant serves both bindings.
            id = R.id.tv_hyperlink;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.tv_inv_not_found;
            TextView v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.tv_e_invoice_winning_report;
            TextView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.tv_whereto_retrieve_title;
            TextView v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            // Final lookup; if only tv_contact_title is absent, ten lookups succeed before this
            // one breaks out.
            id = R.id.tv_contact_title;
            TextView v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            // Eleven positional arguments in constructor order; v4 to v11 are all TextViews, so a
            // reordering there would compile but bind the wrong text.
            return new FragmentInvWinningTutorialNotBindAccountBinding((ScrollView) rootView, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11);
        }
        // getResourceName turns the failing int id back into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
