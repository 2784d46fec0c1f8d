/*
 * Binds explore_campaign_zone. bind checks an image view and a RecyclerView, both with camelCase
 * ids, and passes them with the root to the constructor. The constructor additionally resolves
 * image on its own with findViewById, outside bind's checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout explore_campaign_zone.
 */
public final class ExploreCampaignZoneBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageEmpty;

    @NonNull
    public final RecyclerView rvExploreCampaignZone;

    @NonNull
    public final View image;

    public ExploreCampaignZoneBinding(@NonNull ConstraintLayout view,
            @NonNull ImageView imageEmpty,
            @NonNull RecyclerView rvExploreCampaignZone) {
        this.root = view;
        this.imageEmpty = imageEmpty;
        this.rvExploreCampaignZone = rvExploreCampaignZone;
        // findViewById returns null if no view in the tree has R.id.image, and bind does not check
        // this id.
        this.image = view.findViewById(R.id.image);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExploreCampaignZoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExploreCampaignZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root; the parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.explore_campaign_zone, parent, false);
        if (attachToParent) {
            // A null parent here fails when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExploreCampaignZoneBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id being searched, so a break reports imageEmpty or rvExploreCampaignZone,
        // whichever is missing first.
        missingId:
        {
            id = R.id.imageEmpty;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.rvExploreCampaignZone;
            RecyclerView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // The cast requires the layout's root element to be a ConstraintLayout.
            return new ExploreCampaignZoneBinding((ConstraintLayout) rootView, v1, v2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
