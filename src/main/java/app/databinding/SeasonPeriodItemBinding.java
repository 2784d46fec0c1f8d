/*
 * Binds the season_period_item layout: a ConstraintLayout root with a badge RecyclerView, a period
 * text view and a text view for the empty-badge case. The inflate methods create the tree and pass
 * it to bind, which looks up the three children in order. Bind builds the instance only if all
 * three exist and otherwise throws with the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout season_period_item.
 */
public final class SeasonPeriodItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvSeasonBadge;

    @NonNull
    public final TextView tvSeasonPeriod;

    @NonNull
    public final TextView tvSeasonBadgeIsEmpty;

    public SeasonPeriodItemBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView rvSeasonBadge,
            @NonNull TextView tvSeasonPeriod,
            @NonNull TextView tvSeasonBadgeIsEmpty) {
        this.root = root;
        this.rvSeasonBadge = rvSeasonBadge;
        this.tvSeasonPeriod = tvSeasonPeriod;
        this.tvSeasonBadgeIsEmpty = tvSeasonBadgeIsEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SeasonPeriodItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeasonPeriodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent argument only shapes the root's layout parameters. A true attachToParent adds
        // the root afterward and needs a non-null parent.
        View root = inflater.inflate(R.layout.season_period_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeasonPeriodItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is assigned before each search so the exception can report which lookup failed.
            // With the RecyclerView absent, the message names rv_season_badge even if the text
            // views are present.
            id = R.id.rv_season_badge;
            RecyclerView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.tv_season_period;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_season_badge_is_empty;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // The cast requires a ConstraintLayout root. All three children are guaranteed
            // non-null at this point.
            return new SeasonPeriodItemBinding((ConstraintLayout) rootView, v0, v1, v2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
