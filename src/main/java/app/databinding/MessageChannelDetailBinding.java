/*
 * Binds the message_channel_detail layout: a constraint-layout root with two included sub-layouts,
 * a loading indicator, a recycler view and a toolbar. bind finds each child by id. For the two
 * included ones it hands the found view to the nested binding's own bind and keeps the binding it
 * returns rather than the view. Fields are filled once in the constructor and never reassigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.wang.avi.AVLoadingIndicatorView;
import databinding.OfflineNoticeBinding;
import databinding.OverlayBinding;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout message_channel_detail.
 */
public final class MessageChannelDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Holds a nested binding over the view with id overlay_extra_7845, not a plain view.
     */
    @NonNull
    public final OfflineNoticeBinding offlineNotice;

    /**
     * Holds a nested binding over the view with id layout_message_load_fail.
     */
    @NonNull
    public final OverlayBinding overlay;

    /**
     * Filled from the view with id progress_indicator.
     */
    @NonNull
    public final AVLoadingIndicatorView loading;

    @NonNull
    public final RecyclerView rvMessageDetail;

    @NonNull
    public final MaterialToolbar toolbar;

    public MessageChannelDetailBinding(@NonNull ConstraintLayout view,
            @NonNull OfflineNoticeBinding offlineNotice,
            @NonNull OverlayBinding overlay,
            @NonNull AVLoadingIndicatorView loading,
            @NonNull RecyclerView rvMessageDetail,
            @NonNull MaterialToolbar toolbar) {
        this.root = view;
        this.offlineNotice = offlineNotice;
        this.overlay = overlay;
        this.loading = loading;
        this.rvMessageDetail = rvMessageDetail;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MessageChannelDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageChannelDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only resolves layout params; when attachToParent is true it must be non-null
        // for the addView below.
        View root = inflater.inflate(R.layout.message_channel_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageChannelDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.overlay_extra_7845;
            View v1View = ViewBindings.findChildViewById(rootView, id);
            if (v1View == null) {
                break missingId;
            }
            // Called right after the lookup succeeds, so this nested binding is built before the
            // remaining children are searched, and any exception it throws leaves the method
            // without reaching the message below.
            OfflineNoticeBinding v1 = OfflineNoticeBinding.bind(v1View);
            id = R.id.layout_message_load_fail;
            View v2View = ViewBindings.findChildViewById(rootView, id);
            if (v2View == null) {
                break missingId;
            }
            OverlayBinding v2 = OverlayBinding.bind(v2View);
            id = R.id.progress_indicator;
            AVLoadingIndicatorView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.rv_message_detail;
            RecyclerView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            // The cast requires a ConstraintLayout root.
            return new MessageChannelDetailBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5);
        }
        // Reached only by break; id still holds the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
