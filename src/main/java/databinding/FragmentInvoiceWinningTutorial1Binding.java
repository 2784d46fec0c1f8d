/*
 * Holds typed references to the root and two required children of the
 * fragment_invoice_winning_tutorial1 layout. Both inflate overloads inflate that layout and pass
 * the result to bind, which can also be called directly on a view inflated elsewhere. bind returns
 * a binding only when every required child is found, and otherwise throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout fragment_invoice_winning_tutorial1.
 */
public final class FragmentInvoiceWinningTutorial1Binding implements ViewBinding {

    /**
     * Same object that getRoot returns. bind supplies it by casting the view it receives, so a
     * layout whose top view is not a ConstraintLayout fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout llExpandDescription;

    @NonNull
    public final TextView tvExpandTitle;

    public FragmentInvoiceWinningTutorial1Binding(@NonNull ConstraintLayout root,
            @NonNull LinearLayout llExpandDescription,
            @NonNull TextView tvExpandTitle) {
        this.root = root;
        this.llExpandDescription = llExpandDescription;
        this.tvExpandTitle = tvExpandTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentInvoiceWinningTutorial1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInvoiceWinningTutorial1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply the root's layout params
        // without adding the view to it. If attachToParent is true while parent is null, addView
        // then throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_invoice_winning_tutorial1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInvoiceWinningTutorial1Binding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup, so a break leaves it naming the missing view, which
            // the code after the block reports.
            id = R.id.ll_expand_description;
            LinearLayout v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.tv_expand_title;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            return new FragmentInvoiceWinningTutorial1Binding((ConstraintLayout) rootView, v0, v1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
