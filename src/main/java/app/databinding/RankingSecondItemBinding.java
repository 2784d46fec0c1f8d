/*
 * Keeps direct references to the root ConstraintLayout of the ranking_second_item layout and to
 * its avatar image and three text views, so callers skip repeated lookups. Both inflate overloads
 * build the view tree from the layout resource and pass it to bind. Bind finds each child by ID in
 * a fixed order and builds the instance, and it can also wrap a tree inflated elsewhere. An
 * instance exists only when all four children are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout ranking_second_item.
 */
public final class RankingSecondItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView sivUserAvatar;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView expLevel;

    @NonNull
    public final TextView exp;

    public RankingSecondItemBinding(@NonNull ConstraintLayout root,
            @NonNull ShapeableImageView sivUserAvatar,
            @NonNull TextView nickname,
            @NonNull TextView expLevel,
            @NonNull TextView exp) {
        this.root = root;
        this.sivUserAvatar = sivUserAvatar;
        this.nickname = nickname;
        this.expLevel = expLevel;
        this.exp = exp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RankingSecondItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankingSecondItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attaching is done by hand below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.ranking_second_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankingSecondItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup. After a break it therefore still holds the first ID
            // that was not found, and the throw below reports that one.
            id = R.id.siv_user_avatar;
            ShapeableImageView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.nickname;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.exp_level;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.exp;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            return new RankingSecondItemBinding((ConstraintLayout) rootView, v0, v1, v2, v3);
        }
        // Turns the numeric ID into its resource name, so the message names the absent view
        // instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
