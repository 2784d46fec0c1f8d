/*
 * Gives typed access to the five TextViews of the upload_record layout. inflate builds the tree
 * and hands its root to bind. bind resolves each text view by id and either constructs the binding
 * with all of them or throws a NullPointerException naming the first id not found. Several field
 * names differ from the ids they are filled from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout upload_record.
 */
public final class UploadRecordBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Bound to tv_action. The same id also appears in task_module, but each lookup only searches
     * the tree passed to bind, so the two do not clash.
     */
    @NonNull
    public final TextView action;

    /**
     * Bound to tv_awards.
     */
    @NonNull
    public final TextView awards;

    /**
     * Bound to tv_upload_time.
     */
    @NonNull
    public final TextView uploadTime;

    /**
     * Bound to tv_status.
     */
    @NonNull
    public final TextView status;

    /**
     * Bound to tv_title, not to an id carrying the field's name.
     */
    @NonNull
    public final TextView productName;

    public UploadRecordBinding(@NonNull ConstraintLayout view,
            @NonNull TextView action,
            @NonNull TextView awards,
            @NonNull TextView uploadTime,
            @NonNull TextView status,
            @NonNull TextView productName) {
        this.root = view;
        this.action = action;
        this.awards = awards;
        this.uploadTime = uploadTime;
        this.status = status;
        this.productName = productName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static UploadRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UploadRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only, and adding to it is done by hand when attachToParent
        // is true. That case needs a non-null parent.
        View root = inflater.inflate(R.layout.upload_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UploadRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run tv_action, tv_awards, tv_upload_time, tv_status, tv_title, matching the
            // constructor's parameter order. A missing tv_status, for instance, leaves id at
            // R.id.tv_status and skips tv_title.
            id = R.id.tv_action;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_awards;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_upload_time;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_status;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            // Arguments are matched by position, so v5, found under tv_title, lands in
            // productName. The cast requires a ConstraintLayout root.
            return new UploadRecordBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5);
        }
        // id still holds the failing lookup's id, so getResourceName yields its package:id/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
