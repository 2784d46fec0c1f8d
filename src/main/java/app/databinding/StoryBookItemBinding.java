/*
 * Holds typed references to the views of the story_book_item layout, so callers do not repeat
 * lookups by id. Both inflate overloads build the layout and hand its root to bind. bind finds six
 * child views by id and either builds a fully populated binding or throws a NullPointerException
 * naming the first id it could not find. All fields are final and set once in the constructor, so
 * a binding always reflects the view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout story_book_item.
 */
public final class StoryBookItemBinding implements ViewBinding {

    /**
     * Top-level view of the layout. bind casts the view it receives to ConstraintLayout, so a root
     * of any other type fails there with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivNewRibbon;

    @NonNull
    public final ConstraintLayout clLockView;

    @NonNull
    public final TextView tvMonsterStoryLock;

    @NonNull
    public final ConstraintLayout clBook;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final ImageView ivBookCover;

    public StoryBookItemBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView ivNewRibbon,
            @NonNull ConstraintLayout clLockView,
            @NonNull TextView tvMonsterStoryLock,
            @NonNull ConstraintLayout clBook,
            @NonNull TextView tvName,
            @NonNull ImageView ivBookCover) {
        this.root = root;
        this.ivNewRibbon = ivNewRibbon;
        this.clLockView = clLockView;
        this.tvMonsterStoryLock = tvMonsterStoryLock;
        this.clBook = clBook;
        this.tvName = tvName;
        this.ivBookCover = ivBookCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static StoryBookItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoryBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build matching layout params, and attaching is
        // done by hand below. parent must be non-null whenever attachToParent is true, or addView
        // throws.
        View root = inflater.inflate(R.layout.story_book_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoryBookItemBinding bind(@NonNull View rootView) {
        // id always holds the id looked up most recently, so after a break it names the first view
        // that was not found.
        int id;
        missingId:
        {
            // Each step looks the id up among rootView's descendants and, on the first null,
            // breaks out of this labelled block, which skips the constructor call. Example: if
            // tv_name is absent, the first four lookups succeed, id is left at R.id.tv_name and
            // control jumps to the throw.
            id = R.id.iv_new_ribbon;
            ImageView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.cl_lock_view;
            ConstraintLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_monster_story_lock;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.cl_book;
            ConstraintLayout v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.iv_book_cover;
            ImageView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            return new StoryBookItemBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5);
        }
        // getResourceName expands the numeric id into its full package:id/entry name, so the
        // message reads, for example, Missing required view with ID: ...:id/tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
