/*
 * Binds the monster_naming_dialog layout. bind requires four children (input, container,
 * confirm_btn and iv_monster_naming_bg) and passes them to the constructor. The constructor stores
 * the root twice and looks up iv_monster_naming_bg a second time itself. Both inflate overloads
 * route through bind, so every entry point shares its missing-view check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.CornerImageView;

/**
 * View binding of layout monster_naming_dialog.
 */
public final class InputHolder implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Same object as root; both are set from the constructor's layoutView.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText input;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView confirmBtn;

    /**
     * bind fills this from the view with id iv_monster_naming_bg, which must be a CornerImageView
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CornerImageView background;

    /**
     * Found again by root.findViewById, using the same id that supplied background, inside the
     * constructor rather than in bind.
     */
    @NonNull
    public final ImageView ivMonsterNamingBg;

    public InputHolder(@NonNull ConstraintLayout layoutView,
            @NonNull EditText input,
            @NonNull FrameLayout container,
            @NonNull ImageView confirmBtn,
            @NonNull CornerImageView background) {
        this.root = layoutView;
        this.rootView = layoutView;
        this.input = input;
        this.container = container;
        this.confirmBtn = confirmBtn;
        this.background = background;
        this.ivMonsterNamingBg = layoutView.findViewById(R.id.iv_monster_naming_bg);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static InputHolder inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. Adding the view to parent is done below and
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.monster_naming_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputHolder bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Locals start at v1. Each lookup records its id first, so a break leaves the missing
            // one in id.
            id = R.id.input;
            EditText v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.container;
            FrameLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.confirm_btn;
            ImageView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.iv_monster_naming_bg;
            CornerImageView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            // Argument order matches the constructor: input, container, confirmBtn, then
            // background.
            return new InputHolder((ConstraintLayout) rootView, v1, v2, v3, v4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
