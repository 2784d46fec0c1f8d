/*
 * Binds the monster_stage_item layout, a ConstraintLayout root with two ImageViews. inflate always
 * goes through bind, which requires monster_stage_item_iv_stage and then
 * monster_stage_item_iv_hotspot and throws a NullPointerException naming the first id it cannot
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout monster_stage_item.
 */
public final class MonsterStageItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivStage;

    @NonNull
    public final ImageView ivHotspot;

    public MonsterStageItemBinding(@NonNull ConstraintLayout view,
            @NonNull ImageView ivStage,
            @NonNull ImageView ivHotspot) {
        this.root = view;
        this.ivStage = ivStage;
        this.ivHotspot = ivHotspot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MonsterStageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonsterStageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters, because attaching is left to
        // the next step. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.monster_stage_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonsterStageItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Ids are tried in this order, so when both are absent the error names the stage id.
            id = R.id.monster_stage_item_iv_stage;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.monster_stage_item_iv_hotspot;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout or the cast throws.
            return new MonsterStageItemBinding((ConstraintLayout) rootView, v1, v2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
