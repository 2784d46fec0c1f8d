/*
 * Binds the views of the monster_egg_item layout into typed final fields, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind. bind searches the root's children
 * for six required ids in a fixed order and passes them, with the root cast to ConstraintLayout,
 * to the constructor. The search stops at the first absent view and throws a NullPointerException
 * naming that resource, so a binding that is created always holds every required view.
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
 * View binding of layout monster_egg_item.
 */
public final class MonsterEggItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Holds the same ConstraintLayout as root, because the constructor assigns its single root
     * argument to both fields.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clMonsterObtained;

    @NonNull
    public final ImageView clSelectBackground;

    @NonNull
    public final ImageView ivMonsterEggImage;

    @NonNull
    public final ConstraintLayout clMonsterEgg;

    @NonNull
    public final TextView tvMonsterName;

    @NonNull
    public final View viewMonsterEggMarginBottom;

    public MonsterEggItemBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clMonsterObtained,
            @NonNull ImageView clSelectBackground,
            @NonNull ImageView ivMonsterEggImage,
            @NonNull ConstraintLayout clMonsterEgg,
            @NonNull TextView tvMonsterName,
            @NonNull View viewMonsterEggMarginBottom) {
        this.root = root;
        this.rootView = root;
        this.clMonsterObtained = clMonsterObtained;
        this.clSelectBackground = clSelectBackground;
        this.ivMonsterEggImage = ivMonsterEggImage;
        this.clMonsterEgg = clMonsterEgg;
        this.tvMonsterName = tvMonsterName;
        this.viewMonsterEggMarginBottom = viewMonsterEggMarginBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MonsterEggItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonsterEggItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when a parent is given, so the parent only
        // supplies layout parameters. Attaching happens in the next step, and passing true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.monster_egg_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonsterEggItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight past the return. id keeps the
        // last id tried, which is the missing one, for the error below.
        missingId:
        {
            id = R.id.cl_monster_obtained;
            ConstraintLayout v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.cl_select_background;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.iv_monster_egg_image;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.cl_monster_egg;
            ConstraintLayout v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_monster_name;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.view_monster_egg_margin_bottom;
            View v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            // Reached only when all six lookups succeeded. The cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new MonsterEggItemBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5);
        }
        // Turns the numeric id into its package:type/entry resource name, so a missing
        // tv_monster_name yields a message ending in that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
