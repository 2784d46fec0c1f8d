/*
 * Binds the guess_single layout's ConstraintLayout root and seven required children to final
 * fields: a list, a title text, a ConstraintLayout, an image and three more text views. A caller
 * obtains an instance through inflate, which inflates the layout and then calls bind, or through
 * bind on an existing root. bind looks up the children in order and returns a binding only if
 * every one exists. Otherwise it throws a NullPointerException naming the first absent ID.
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
 * View binding of layout guess_single.
 */
public final class GuessSingleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvMonsterGuessTitle;

    @NonNull
    public final ConstraintLayout clGuessContent;

    @NonNull
    public final ImageView ivGuessImage;

    @NonNull
    public final TextView tvPlayCount;

    @NonNull
    public final TextView tvBetAmount;

    @NonNull
    public final TextView tvBetEndTime;

    /**
     * Fields are final and set only here, so a binding keeps the same views for its lifetime. bind
     * supplies the arguments in its lookup order.
     */
    public GuessSingleBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvMonsterGuessTitle,
            @NonNull ConstraintLayout clGuessContent,
            @NonNull ImageView ivGuessImage,
            @NonNull TextView tvPlayCount,
            @NonNull TextView tvBetAmount,
            @NonNull TextView tvBetEndTime) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.tvMonsterGuessTitle = tvMonsterGuessTitle;
        this.clGuessContent = clGuessContent;
        this.ivGuessImage = ivGuessImage;
        this.tvPlayCount = tvPlayCount;
        this.tvBetAmount = tvBetAmount;
        this.tvBetEndTime = tvBetEndTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GuessSingleBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the root carries no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuessSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflated root, not the parent, comes back; the parent only
        // shapes its layout params.
        View root = inflater.inflate(R.layout.guess_single, parent, false);
        // Precondition: a true attachToParent needs a non-null parent, since addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuessSingleBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any null lookup breaks to the throw, and only a full pass reaches the
        // return.
        missingId:
        {
            id = R.id.recycler_view;
            // Returns null when no descendant of rootView has this ID, which sends control to the
            // throw.
            RecyclerView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.tv_monster_guess_title;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.cl_guess_content;
            ConstraintLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.iv_guess_image;
            ImageView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_play_count;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tv_bet_amount;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            // Example: if only tv_bet_end_time is missing, the six lookups above succeed and this
            // one returns null. The message then names tv_bet_end_time's resource.
            id = R.id.tv_bet_end_time;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            // The root is cast rather than looked up, so a root that is not a ConstraintLayout
            // fails here with a ClassCastException.
            return new GuessSingleBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6);
        }
        // id still holds the last attempted ID, which getResourceName turns into its readable
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
