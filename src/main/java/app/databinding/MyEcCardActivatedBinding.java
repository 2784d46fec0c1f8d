/*
 * Binds the my_ec_card_activated layout. The inflate overloads build it from
 * R.layout.my_ec_card_activated, and bind resolves its three required children, a RecyclerView, an
 * AVLoadingIndicatorView and a LinearLayout. It keeps them together with the ConstraintLayout
 * root. A missing child stops bind with a NullPointerException carrying that child's resource
 * name.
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
 * View binding of layout my_ec_card_activated.
 */
public final class MyEcCardActivatedBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvCards;

    @NonNull
    public final AVLoadingIndicatorView avLoading;

    @NonNull
    public final LinearLayout llEcCardActivatedEmptyLayout;

    /**
     * Stores the views as given, with no lookups or checks, so callers other than bind must supply
     * views from the same tree.
     */
    public MyEcCardActivatedBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView rvCards,
            @NonNull AVLoadingIndicatorView avLoading,
            @NonNull LinearLayout llEcCardActivatedEmptyLayout) {
        this.root = root;
        this.rvCards = rvCards;
        this.avLoading = avLoading;
        this.llEcCardActivatedEmptyLayout = llEcCardActivatedEmptyLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MyEcCardActivatedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyEcCardActivatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes layout params here; addView attaches, and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.my_ec_card_activated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyEcCardActivatedBinding bind(@NonNull View rootView) {
        // id keeps the last ID tried, so the message names the first missing child. For example,
        // if rv_cards and av_loading are found but the empty layout is not, it names
        // ll_ec_card_activated_empty_layout.
        int id;
        missingId:
        {
            id = R.id.rv_cards;
            RecyclerView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.av_loading;
            AVLoadingIndicatorView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.ll_ec_card_activated_empty_layout;
            LinearLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
            return new MyEcCardActivatedBinding((ConstraintLayout) rootView, v0, v1, v2);
        }
        // Converts the ID left in id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
