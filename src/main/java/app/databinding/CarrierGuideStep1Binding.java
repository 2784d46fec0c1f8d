/*
 * Binds six children of the carrier_guide_step1 layout to typed final fields: a list, two text
 * views, a header layout, a content text view and a close icon. The inflate methods end in bind,
 * which finds each child in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. The constructor's parameter order matches that lookup order.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout carrier_guide_step1.
 */
public final class CarrierGuideStep1Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvPayment;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvBoost;

    /**
     * A nested ConstraintLayout inside the root, distinct from root itself.
     */
    @NonNull
    public final ConstraintLayout clHeader;

    /**
     * Typed as TextView here, while the step-two binding types the same id nsv_content as a
     * NestedScrollView; each binding casts to its own layout's class.
     */
    @NonNull
    public final TextView nsvContent;

    @NonNull
    public final ImageView ivClose;

    /**
     * Arguments come in the order bind finds them, starting with the root, so changing one side
     * means changing the other.
     */
    public CarrierGuideStep1Binding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView rvPayment,
            @NonNull TextView tvNext,
            @NonNull TextView tvBoost,
            @NonNull ConstraintLayout clHeader,
            @NonNull TextView nsvContent,
            @NonNull ImageView ivClose) {
        this.root = root;
        this.rvPayment = rvPayment;
        this.tvNext = tvNext;
        this.tvBoost = tvBoost;
        this.clHeader = clHeader;
        this.nsvContent = nsvContent;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CarrierGuideStep1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarrierGuideStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; the parent, if given, only supplies layout params.
        // With attachToParent true, the parent must be non-null for addView below.
        View root = inflater.inflate(R.layout.carrier_guide_step1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarrierGuideStep1Binding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it holds the id of the first missing view.
        int id;
        // Labeled block: each null lookup jumps past the return to the throw, and a full pass
        // returns inside the block.
        missingId:
        {
            id = R.id.rv_payment;
            RecyclerView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.tv_next;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_boost;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // Looked up under the root like the others, so the header layout itself counts as a
            // required child.
            id = R.id.cl_header;
            ConstraintLayout v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.nsv_content;
            // The assignment casts the found view to TextView, so a view of another class under
            // nsv_content throws ClassCastException here.
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            // Requires a ConstraintLayout root; the cast throws ClassCastException otherwise.
            return new CarrierGuideStep1Binding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5);
        }
        // getResourceName turns the id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
