/*
 * Binds the mission_record layout: a constraint-layout root with a swipe-refresh container, a
 * recycler view for records, and an error block made of a layout, image, title, description and
 * button. inflate builds the tree and bind looks up the seven children by id, passing them to the
 * constructor in lookup order. The first missing child stops the lookups and causes an exception
 * naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout mission_record.
 */
public final class MissionRecordBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerViewMissionRecord;

    @NonNull
    public final ConstraintLayout clMissionRecordError;

    @NonNull
    public final ImageView imageError;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    @NonNull
    public final Button btnMissionRecordError;

    /**
     * Parameter order matches bind's lookup order v0 to v6; swapping two views of the same type,
     * such as title and description, would compile but wire the wrong widgets.
     */
    public MissionRecordBinding(@NonNull ConstraintLayout root,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull RecyclerView recyclerViewMissionRecord,
            @NonNull ConstraintLayout clMissionRecordError,
            @NonNull ImageView imageError,
            @NonNull TextView title,
            @NonNull TextView description,
            @NonNull Button btnMissionRecordError) {
        this.root = root;
        this.swipeRefresh = swipeRefresh;
        this.recyclerViewMissionRecord = recyclerViewMissionRecord;
        this.clMissionRecordError = clMissionRecordError;
        this.imageError = imageError;
        this.title = title;
        this.description = description;
        this.btnMissionRecordError = btnMissionRecordError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MissionRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MissionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the same bind call serves both cases; attaching needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.mission_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MissionRecordBinding bind(@NonNull View rootView) {
        int id;
        // If swipe_refresh and recycler_view_mission_record are found but cl_mission_record_error
        // is not, id equals R.id.cl_mission_record_error at the break, and the image, title,
        // description and button are never searched.
        missingId:
        {
            id = R.id.swipe_refresh;
            SwipeRefreshLayout v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.recycler_view_mission_record;
            RecyclerView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.cl_mission_record_error;
            ConstraintLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.image_error;
            ImageView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // The assignment requires whatever descendant carries the title id to be a TextView.
            id = R.id.title;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.description;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.btn_mission_record_error;
            Button v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            // The cast requires a ConstraintLayout root.
            return new MissionRecordBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6);
        }
        // getResourceName maps the failing id to its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
