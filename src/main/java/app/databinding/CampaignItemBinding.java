/*
 * Binds campaign_item: a ConstraintLayout root with one required CardView child, card_view.
 * inflate builds the tree and hands it to bind, which either constructs the binding or throws with
 * the missing id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout campaign_item.
 */
public final class CampaignItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CardView cardView;

    public CampaignItemBinding(@NonNull ConstraintLayout root,
            @NonNull CardView cardView) {
        this.root = root;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CampaignItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the result is detached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampaignItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached during inflation so the returned view is the item root itself; when
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.campaign_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampaignItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.card_view;
            // The generic lookup is assigned to a CardView, so a card_view of another class fails
            // here with ClassCastException.
            CardView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            return new CampaignItemBinding((ConstraintLayout) rootView, v0);
        }
        // card_view is the only lookup, so it is the id named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
