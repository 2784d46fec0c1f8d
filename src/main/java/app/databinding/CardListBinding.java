/*
 * Binds card_list, which pairs a TabLayout with a ViewPager2 under a ConstraintLayout root. Both
 * children are required: bind looks up the tabs first, then the pager, and the first one absent
 * ends binding with a NullPointerException naming it. Nothing here links the tabs to the pages.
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
import com.google.android.material.tabs.TabLayout;
import galdenia.mtel.loyalty.R;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of layout card_list.
 */
public final class CardListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Filled from R.id.tab_card_list.
     */
    @NonNull
    public final TabLayout tabCardList;

    /**
     * Filled from R.id.view_pager.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public CardListBinding(@NonNull ConstraintLayout root,
            @NonNull TabLayout tabCardList,
            @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.tabCardList = tabCardList;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the card_list root, not the parent, is returned; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tab_card_list;
            TabLayout v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            // Arguments go tabs first, then pager, matching the constructor.
            return new CardListBinding((ConstraintLayout) rootView, v0, v1);
        }
        // Example: if tab_card_list is present and view_pager is absent, id is left at
        // R.id.view_pager for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
