/*
 * Binds explore_main, holding a pager, a SwipeRefreshLayout, an app bar, a RecyclerView, two
 * buttons, a top bar and a TabLayout. bind finds these eight children of the ConstraintLayout root
 * in a fixed order and builds the binding only when all exist. Any absent id stops it with an
 * exception naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout explore_main.
 */
public final class ExploreMainBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final RecyclerView rvThemeEntry;

    @NonNull
    public final Button activityButton;

    @NonNull
    public final Button faqButton;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final TabLayout tabLayout;

    public ExploreMainBinding(@NonNull ConstraintLayout root,
            @NonNull ViewPager2 pager,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull AppBarLayout appBar,
            @NonNull RecyclerView rvThemeEntry,
            @NonNull Button activityButton,
            @NonNull Button faqButton,
            @NonNull LinearLayout topBar,
            @NonNull TabLayout tabLayout) {
        // All nine fields are filled straight from the constructor arguments, so every one
        // reflects a lookup that bind verified.
        this.root = root;
        this.pager = pager;
        this.swipeRefresh = swipeRefresh;
        this.appBar = appBar;
        this.rvThemeEntry = rvThemeEntry;
        this.activityButton = activityButton;
        this.faqButton = faqButton;
        this.topBar = topBar;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExploreMainBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give a detached tree; attach getRoot yourself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExploreMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false ensures the returned view is the layout root and not the parent,
        // which the cast in bind depends on.
        View root = inflater.inflate(R.layout.explore_main, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExploreMainBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id currently searched, so a break reports the first missing view in
        // the order pager, swipe_refresh, app_bar, rv_theme_entry, activity_button, faq_button,
        // top_bar, tab_layout. For example, a layout without faq_button resolves five views and
        // then throws naming faq_button.
        missingId:
        {
            id = R.id.pager;
            ViewPager2 v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            // Here swipe_refresh is a required child found by bind, whereas
            // ExploreActListBinding's root is itself a SwipeRefreshLayout.
            id = R.id.swipe_refresh;
            SwipeRefreshLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.app_bar;
            AppBarLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.rv_theme_entry;
            RecyclerView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.activity_button;
            Button v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.faq_button;
            Button v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.top_bar;
            LinearLayout v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order. The cast requires the layout's
            // root element to be a ConstraintLayout.
            return new ExploreMainBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7);
        }
        // Converts the failing id to its resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
