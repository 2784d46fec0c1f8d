/*
 * Binds the fragment_my_ec_card_hot_sale layout to a list, an empty-state LinearLayout and a
 * loading indicator, all three required. The inflate overloads pass the new root to bind, which
 * looks up each view in order and throws a NullPointerException naming the first missing id. The
 * root must be a ConstraintLayout for the final cast to succeed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.wang.avi.AVLoadingIndicatorView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout fragment_my_ec_card_hot_sale.
 */
public final class FragmentMyEcCardHotSaleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout llEcCardHotSaleEmptyLayout;

    /**
     * Here the indicator is one of the views bind requires, so the binding cannot be built without
     * it.
     */
    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    public FragmentMyEcCardHotSaleBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout llEcCardHotSaleEmptyLayout,
            @NonNull AVLoadingIndicatorView loadingIndicator) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.llEcCardHotSaleEmptyLayout = llEcCardHotSaleEmptyLayout;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMyEcCardHotSaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyEcCardHotSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is this layout's root and not the
        // parent; attaching happens below only when asked for.
        View root = inflater.inflate(R.layout.fragment_my_ec_card_hot_sale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyEcCardHotSaleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The list is checked first, so it is the view named when every child is missing.
            id = R.id.recycler_view;
            RecyclerView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.ll_ec_card_hot_sale_empty_layout;
            LinearLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.loading_indicator;
            AVLoadingIndicatorView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new FragmentMyEcCardHotSaleBinding((ConstraintLayout) rootView, v0, v1, v2);
        }
        // id still holds the value assigned just before the lookup that failed, which yields the
        // exact missing resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
