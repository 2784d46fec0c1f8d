/*
 * Binds the monster_stories layout: a CoordinatorLayout root holding an empty-list panel, a
 * toolbar, a shimmer loading layout, a tab bar and a ViewPager2. Either inflate overload hands the
 * new view to bind. bind looks up five child ids in a fixed order, stops at the first one absent
 * and reports it by resource name in a NullPointerException. A successful bind therefore yields a
 * binding whose six fields are all set to views of that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout monster_stories.
 */
public final class MonsterStoriesBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final ConstraintLayout clEmptyStoryList;

    /**
     * Filled from the view with id ml_toolbar.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ShimmerFrameLayout sflLoadingLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores the given views without checking them; bind is the path that guarantees they are
     * present.
     */
    public MonsterStoriesBinding(@NonNull CoordinatorLayout view,
            @NonNull ConstraintLayout clEmptyStoryList,
            @NonNull MaterialToolbar toolbar,
            @NonNull ShimmerFrameLayout sflLoadingLayout,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.root = view;
        this.clEmptyStoryList = clEmptyStoryList;
        this.toolbar = toolbar;
        this.sflLoadingLayout = sflLoadingLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static MonsterStoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonsterStoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view afterwards keeps inflation and attachment
        // separate, so bind sees the same view either way.
        View root = inflater.inflate(R.layout.monster_stories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonsterStoriesBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cl_empty_story_list;
            ConstraintLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            // The toolbar id is ml_toolbar, not the field's name, and a layout change must keep
            // this id for bind to succeed.
            id = R.id.ml_toolbar;
            MaterialToolbar v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.sfl_loading_layout;
            ShimmerFrameLayout v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            // A root that is not a CoordinatorLayout makes this cast throw ClassCastException
            // instead of the NullPointerException below.
            return new MonsterStoriesBinding((CoordinatorLayout) rootView, v1, v2, v3, v4, v5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
