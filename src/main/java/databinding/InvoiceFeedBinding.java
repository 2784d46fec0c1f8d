/*
 * Binds the invoice_feed_overlay layout, holding its root, three required child views and an
 * OverlayBinding built over one more child. inflate inflates the layout and calls bind. bind finds
 * each child by id and stops with a NullPointerException naming the first missing one. It then
 * wraps the overlay_binding view with OverlayBinding.bind and builds the binding.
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
 * View binding of layout invoice_feed_overlay.
 */
public final class InvoiceFeedBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView feedStatusText;

    @NonNull
    public final LinearLayout llFeedAfterOpenedInfo;

    /**
     * Kept as a plain View, found under id load_more_view.
     */
    @NonNull
    public final View loadMoreView;

    /**
     * Nested binding that wraps the view with id overlay_binding. bind creates it before this
     * binding exists.
     */
    @NonNull
    public final OverlayBinding overlayBinding;

    public InvoiceFeedBinding(@NonNull ConstraintLayout root,
            @NonNull TextView feedStatusText,
            @NonNull LinearLayout llFeedAfterOpenedInfo,
            @NonNull View loadMoreView,
            @NonNull OverlayBinding overlayBinding) {
        this.root = root;
        this.feedStatusText = feedStatusText;
        this.llFeedAfterOpenedInfo = llFeedAfterOpenedInfo;
        this.loadMoreView = loadMoreView;
        this.overlayBinding = overlayBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static InvoiceFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvoiceFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only. The explicit addView below runs only when
        // attachToParent is true and needs a non-null parent.
        View root = inflater.inflate(R.layout.invoice_feed_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvoiceFeedBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup, so after a break it still names the view that was not
            // found.
            id = R.id.feed_status_text;
            TextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.ll_feed_after_opened_info;
            LinearLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.load_more_view;
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.overlay_binding;
            // Fetched as a plain View because OverlayBinding.bind, not this class, turns it into
            // typed fields. An exception from that call passes straight out of bind.
            View v3View = ViewBindings.findChildViewById(rootView, id);
            if (v3View == null) {
                break missingId;
            }
            OverlayBinding v3 = OverlayBinding.bind(v3View);
            return new InvoiceFeedBinding((ConstraintLayout) rootView, v0, v1, v2, v3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
