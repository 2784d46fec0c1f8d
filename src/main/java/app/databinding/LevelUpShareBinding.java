/*
 * Binds level_up_share: a ConstraintLayout root with one required ConstraintLayout child under
 * cl_level_up_share. The only inflate overload takes a parent and an attach flag, and routes into
 * bind. bind can also wrap a root inflated elsewhere.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout level_up_share, the card drawn to an image when the level-up is shared.
 */
public final class LevelUpShareBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * A separate ConstraintLayout below the root, found by bind under cl_level_up_share.
     */
    @NonNull
    public final ConstraintLayout clLevelUpShare;

    public LevelUpShareBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clLevelUpShare) {
        this.root = root;
        this.clLevelUpShare = clLevelUpShare;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Unlike the other bindings here, there is no one-argument form, so callers always pass a
     * parent, which may be null, and an attach flag.
     */
    @NonNull
    public static LevelUpShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.level_up_share, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LevelUpShareBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The one required child. If it is absent, the break leads to the throw below with
            // this id.
            id = R.id.cl_level_up_share;
            ConstraintLayout v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            // Casting the root requires it to be a ConstraintLayout.
            return new LevelUpShareBinding((ConstraintLayout) rootView, v0);
        }
        // The resource name turns the failed id into readable text for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
