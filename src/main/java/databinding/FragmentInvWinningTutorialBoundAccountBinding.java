/*
 * Binds the fragment_inv_winning_tutorial_bound_account layout, whose root is a ScrollView, to a
 * linear container and five text views. inflate builds the view tree and passes its root to bind.
 * bind resolves the six children in field order and throws with the resource name of the first one
 * missing. Only a full set yields an instance, so the non-null annotations hold for results of
 * bind.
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
 * View binding of layout fragment_inv_winning_tutorial_bound_account.
 */
public final class FragmentInvWinningTutorialBoundAccountBinding implements ViewBinding {

    /**
     * Typed as ScrollView rather than ConstraintLayout, so getRoot returns a ScrollView and the
     * layout's top element must be one.
     */
    @NonNull
    public final ScrollView root;

    @NonNull
    public final LinearLayout llClueOfCheckWinning;

    @NonNull
    public final TextView tvRemittanceText;

    /**
     * Declared as TextView, so the view under iv_text_of_clue_to_check_winning must be
     * text-capable, whatever its name suggests.
     */
    @NonNull
    public final TextView ivTextOfClueToCheckWinning;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvWinningText;

    @NonNull
    public final TextView tvHyperlink;

    /**
     * The root parameter is named view but is stored in root, which getRoot returns.
     */
    public FragmentInvWinningTutorialBoundAccountBinding(@NonNull ScrollView view,
            @NonNull LinearLayout llClueOfCheckWinning,
            @NonNull TextView tvRemittanceText,
            @NonNull TextView ivTextOfClueToCheckWinning,
            @NonNull TextView tvDescription,
            @NonNull TextView tvWinningText,
            @NonNull TextView tvHyperlink) {
        this.root = view;
        this.llClueOfCheckWinning = llClueOfCheckWinning;
        this.tvRemittanceText = tvRemittanceText;
        this.ivTextOfClueToCheckWinning = ivTextOfClueToCheckWinning;
        this.tvDescription = tvDescription;
        this.tvWinningText = tvWinningText;
        this.tvHyperlink = tvHyperlink;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static FragmentInvWinningTutorialBoundAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInvWinningTutorialBoundAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the ScrollView root that bind casts; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_inv_winning_tutorial_bound_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInvWinningTutorialBoundAccountBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes id first, so a break leaves id on the child that was not found.
        missingId:
        {
            id = R.id.ll_clue_of_check_winning;
            LinearLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_remittance_text;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.iv_text_of_clue_to_check_winning;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // This is tv_description in snake case, a separate resource name from tvDescription
            // used by the edit-text layout, so the two must not be mixed up.
            id = R.id.tv_description;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tv_winning_text;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            // Checked last; tv_hyperlink is reported only when every earlier child is present.
            id = R.id.tv_hyperlink;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            // The cast to ScrollView follows all lookups, so a missing child is reported before
            // any type mismatch of the root.
            return new FragmentInvWinningTutorialBoundAccountBinding((ScrollView) rootView, v1, v2, v3, v4, v5, v6);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
