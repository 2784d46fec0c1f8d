/*
 * Binds the my_ec_card layout, resolving an image, an AVLoadingIndicatorView and a RecyclerView
 * below a ConstraintLayout root. The fields have generic names that differ from their IDs:
 * imageView comes from my_ec_card_image_view, loadingBar from progress_indicator and recyclerView
 * from rv_card_activated. Bind checks all three in that order and throws a NullPointerException
 * naming the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.wang.avi.AVLoadingIndicatorView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout my_ec_card.
 */
public final class MyEcCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AVLoadingIndicatorView loadingBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the views as given, with no lookups or checks.
     */
    public MyEcCardBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView imageView,
            @NonNull AVLoadingIndicatorView loadingBar,
            @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.imageView = imageView;
        this.loadingBar = loadingBar;
        this.recyclerView = recyclerView;
    }

    /** The same loading bar; the carrier guide callbacks read it under this name. */
    @NonNull
    public AVLoadingIndicatorView getLoadingIndicator() {
        return loadingBar;
    }

    /** The same image, shown while the card list is empty; the expired-card list reads it under this name. */
    @NonNull
    public ImageView getIvEcCardEmpty() {
        return imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MyEcCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyEcCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params, and addView attaches it afterwards. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.my_ec_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyEcCardBinding bind(@NonNull View rootView) {
        // id keeps the last ID tried. For example, if my_ec_card_image_view is found but
        // progress_indicator is not, the break leaves id at R.id.progress_indicator and
        // rv_card_activated is never looked up.
        int id;
        missingId:
        {
            id = R.id.my_ec_card_image_view;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.progress_indicator;
            AVLoadingIndicatorView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.rv_card_activated;
            RecyclerView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // The root is cast, not found by ID, because the child lookups search only below it; a
            // root of another type throws ClassCastException.
            return new MyEcCardBinding((ConstraintLayout) rootView, v1, v2, v3);
        }
        // getResourceName gives the package:type/entry form of the failing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
