/*
 * Binds the annotation_item layout: a root ConstraintLayout holding one text view. inflate creates
 * the view, optionally attaches it, and calls bind. bind requires the tv_annotation child and
 * throws a NullPointerException naming it when absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout annotation_item.
 */
public final class AnnotationItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvAnnotation;

    /**
     * The view parameter becomes root. bind always passes the inflated top view here.
     */
    public AnnotationItemBinding(@NonNull ConstraintLayout view,
            @NonNull TextView tvAnnotation) {
        this.root = view;
        this.tvAnnotation = tvAnnotation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AnnotationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnnotationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.annotation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnnotationItemBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the only id this block can report as missing is tv_annotation.
        missingId:
        {
            id = R.id.tv_annotation;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            // The child is found before the root is cast, so a missing child is reported even when
            // the root type is also wrong.
            return new AnnotationItemBinding((ConstraintLayout) rootView, v1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
