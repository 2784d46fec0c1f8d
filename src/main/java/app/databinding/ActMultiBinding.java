/*
 * Wraps an inflated act_multi layout and exposes its root ConstraintLayout plus a list, an image
 * and a title view as final fields. The two inflate overloads both end in bind, and bind can also
 * be called on a view that is already inflated. bind looks up each child by id and throws if one
 * is absent, so an instance built by bind has a non-null reference to every view it declares.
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
 * View binding of layout act_multi.
 */
public final class ActMultiBinding implements ViewBinding {

    /**
     * The same object that was passed to bind; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView ivMissionFeatured;

    @NonNull
    public final TextView textViewMissionMainTitle;

    public ActMultiBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView recyclerView,
            @NonNull ImageView ivMissionFeatured,
            @NonNull TextView textViewMissionMainTitle) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.ivMissionFeatured = ivMissionFeatured;
        this.textViewMissionMainTitle = textViewMissionMainTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActMultiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so the parent only supplies layout
        // parameters. Attaching is done by addView when asked, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.act_multi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActMultiBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the error path with id still holding
        // the id that was not found. For example, if recycler_view is found but
        // iv_mission_featured is not, the exception names iv_mission_featured and the title is
        // never searched.
        missingId:
        {
            id = R.id.recycler_view;
            RecyclerView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.iv_mission_featured;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.text_view_mission_main_title;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActMultiBinding((ConstraintLayout) rootView, v0, v1, v2);
        }
        // getResourceName turns the numeric id into its resource name so the message can say which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
