/*
 * Inflates the prize badge layout and binds its container and two texts, failing fast with a
 * NullPointerException that names the first required child that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.PrizeBadgeContainer;

public final class PrizeBadgeBinding implements ViewBinding {
    
    public final ConstraintLayout rootView;
    
    public final LinearLayout badgeContainer;
    
    public final TextView nameView;
    
    public final TextView pointsView;
    
    public PrizeBadgeBinding(ConstraintLayout rootView, LinearLayout badgeContainer,
                              TextView nameView, TextView pointsView) {
        this.rootView = rootView;
        this.badgeContainer = badgeContainer;
        this.nameView = nameView;
        this.pointsView = pointsView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static PrizeBadgeBinding inflate(LayoutInflater inflater,
                                        PrizeBadgeContainer parent) {
        // Passing parent with attachToRoot false gives the root layout params generated from
        // parent but leaves adding it to the caller.
        View root = inflater.inflate(R.layout.view_prize_badge, parent, false);
        // id is reassigned before each lookup, so at the throw it holds the one that failed; with
        // badgeName absent the message names badgeName, and badgePoints is never looked up.
        int id = R.id.badgeContainer;
        LinearLayout badgeContainer = ViewBindings.findChildViewById(root, id);
        if (badgeContainer != null) {
            id = R.id.badgeName;
            TextView nameView = ViewBindings.findChildViewById(root, id);
            if (nameView != null) {
                id = R.id.badgePoints;
                TextView pointsView = ViewBindings.findChildViewById(root, id);
                if (pointsView != null) {
                    // The cast needs the layout root to be a ConstraintLayout, or it throws
                    // ClassCastException.
                    return new PrizeBadgeBinding((ConstraintLayout) root, badgeContainer, nameView, pointsView);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
