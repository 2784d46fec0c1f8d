/*
 * Binds a card item layout. bind looks up five required children under a given root and fails with
 * a NullPointerException naming the first one that is absent. Otherwise it builds the binding from
 * four of them plus the root cast to ConstraintLayout. The constructor only stores what it gets,
 * so callers that skip bind must supply non-null views themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import galdenia.mtel.loyalty.R;

public final class ItemCardBinding implements ViewBinding {
   
    public final ConstraintLayout rootView;
    
    public final ImageView iconView;
    
    public final ImageView thumbnailView;
    
    public final TextView titleView;
    
    public final TextView subtitleView;
    
    public ItemCardBinding(
            ConstraintLayout rootView,
            ImageView iconView,
            ImageView thumbnailView,
            TextView titleView,
            TextView subtitleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemCardBinding bind(View rootView) {
        
        // Holds the id being looked up, so when a lookup fails and control breaks out of the block
        // it still names the missing view; for example, with thumbnailView absent it holds
        // R.id.thumbnailView at the throw.
        int id;
missingId: {
            id = R.id.cardView;
            // The card view must exist for bind to succeed, but it is not passed to the
            // constructor.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.thumbnailView;
            ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailView == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemCardBinding((ConstraintLayout) rootView, iconView, thumbnailView,
                    titleView, subtitleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
