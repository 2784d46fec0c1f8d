/*
 * Binds a list item made of a nested prize item layout and a spacer inside a LinearLayout root.
 * inflate looks up both children, binds the content through PrizeItemBinding, and throws a
 * NullPointerException naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import galdenia.mtel.loyalty.R;

public final class SpacedItemBinding implements ViewBinding {
    
    public final LinearLayout rootView;

    public final PrizeItemBinding contentView;

    public final Space spacer;
    
    public SpacedItemBinding(LinearLayout rootView, PrizeItemBinding contentView, Space spacer) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.spacer = spacer;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static SpacedItemBinding inflate(LayoutInflater inflater,
                                           ViewGroup parent) {
        // The root is not attached here, so the two-argument form never adds it to parent.
        View root = inflater.inflate(R.layout.item_spacing, parent, false);
        int id = R.id.contentLayout;
        View contentView = ViewBindings.findChildViewById(root, id);
        if (contentView != null) {
            // If the nested bind throws, that happens before the spacer is looked up, so a missing
            // spacer is not reported in that case.
            PrizeItemBinding contentViewBinding = PrizeItemBinding.bind(contentView);
            id = R.id.spacer;
            Space spacer = ViewBindings.findChildViewById(root, id);
            if (spacer != null) {
                return new SpacedItemBinding((LinearLayout) root, contentViewBinding, spacer);
            }
        }

        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The three-argument form of inflate: adds the root to the parent when attachToParent is set.
     */
    public static SpacedItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is called on it.
        SpacedItemBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
