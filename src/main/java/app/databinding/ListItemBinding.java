/*
 * Inflates list_item against a parent and binds its image, two text views and a background view,
 * with the ConstraintLayout root also serving as content. The two-argument inflate never attaches
 * and throws, naming the first missing child. The three-argument form wraps it and attaches only
 * after all lookups succeed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

public final class ListItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    public ListItemBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout content,
                           @NonNull ImageView image, @NonNull TextView titleText,
                           @NonNull TextView subtitleText, @NonNull View divider) {
        this.root = root;
        this.content = content;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

    public static @NonNull ListItemBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        // parent supplies layout params, and false keeps the inflated view, not parent, as the
        // result.
        final View rootView = inflater.inflate(R.layout.list_item, parent, false);
        // The cast happens straight after inflation, before any lookup, so a root of another type
        // throws ClassCastException first.
        final ConstraintLayout content = (ConstraintLayout) rootView;
        // id starts at the image's id, so the first failed lookup is already named; later ids are
        // set just before their lookups.
        int id = R.id.list_item_image;
        missingId:
        {
            ImageView image = ViewBindings.findChildViewById(rootView, R.id.list_item_image);
            if (image != null) {
                id = R.id.tv_level_description;
                // tv_level_description becomes titleText, tv_level_title becomes subtitleText, and
                // v_bg is kept as divider.
                TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_level_description);
                if (titleText != null) {
                    id = R.id.tv_level_title;
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.tv_level_title);
                    if (subtitleText != null) {
                        id = R.id.v_bg;
                        View separator2 = ViewBindings.findChildViewById(rootView, R.id.v_bg);
                        if (separator2 != null) {
                            return new ListItemBinding(content, content, image, titleText, subtitleText, separator2);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources()
                    .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * The three-argument form of inflate: adds the root to the parent when attachToParent is set.
     */
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ListItemBinding binding = inflate(inflater, parent);
        // Attaching after binding means a missing view throws before anything is added to parent;
        // parent must be non-null here when attachToParent is true.
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
