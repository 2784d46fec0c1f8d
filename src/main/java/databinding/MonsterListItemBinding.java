/*
 * Binds the monster_list_item layout to two texts, an image and a container view under a
 * ConstraintLayout root. bind resolves the four children by ID in order, throwing at the first
 * absent one with its resource name, and only then builds the binding. inflate creates the tree
 * and passes its root to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout monster_list_item.
 */
public final class MonsterListItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView unlockText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View container;

    /**
     * Parameter order matches the lookups in bind. container is kept as plain View, so callers
     * that need a specific type must cast it.
     */
    public MonsterListItemBinding(@NonNull ConstraintLayout root,
            @NonNull TextView nameText,
            @NonNull TextView unlockText,
            @NonNull ImageView imageView,
            @NonNull View container) {
        this.root = root;
        this.nameText = nameText;
        this.unlockText = unlockText;
        this.imageView = imageView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MonsterListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonsterListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done after inflation by addView, so the inflater returns the list item
        // root instead of parent.
        View root = inflater.inflate(R.layout.monster_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonsterListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is updated before each lookup, so the break below leaves it pointing at the
            // missing child.
            id = R.id.name_text;
            TextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.unlock_text;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.image_view;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // container is looked up as a plain View, so its check only requires that some view
            // with this ID exists.
            id = R.id.container;
            View v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            return new MonsterListItemBinding((ConstraintLayout) rootView, v0, v1, v2, v3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
