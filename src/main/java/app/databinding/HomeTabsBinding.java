/*
 * Gives typed access to the home_tabs layout: a ConstraintLayout root holding a TabLayout and a
 * ViewPager2. inflate builds the layout and passes it to bind. bind resolves tab_layout and then
 * vp_inv_input, and throws a NullPointerException with the resource name of the first one it
 * cannot find.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout home_tabs.
 */
public final class HomeTabsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * This field is resolved from the id vp_inv_input, not from an id named after the field, so
     * layout edits must keep that id.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public HomeTabsBinding(@NonNull ConstraintLayout root,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, while the parent still
        // provides layout params. The explicit addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.home_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeTabsBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out with id left unchanged is what lets the throw below name the missing view;
        // for example, if tab_layout is absent, vp_inv_input is never looked up.
        missingId:
        {
            id = R.id.tab_layout;
            TabLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.vp_inv_input;
            ViewPager2 v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new HomeTabsBinding((ConstraintLayout) rootView, v1, v2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
