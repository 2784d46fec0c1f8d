/*
 * Holds typed references to the views of the fragment_niq_barcode layout, so callers can reach
 * them without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated view to bind. Both paths end in bind, which looks
 * up seventeen child IDs in a fixed order and hands them, with the root, to the constructor.
 * Construction happens only after every lookup succeeds, so each field of a built instance refers
 * to a view found in that hierarchy. The root must be a ConstraintLayout, because bind casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout fragment_niq_barcode.
 */
public final class FragmentNiqBarcodeBinding implements ViewBinding {

    /**
     * The layout's top view, which getRoot returns; bind fills it with the view it was given, cast
     * to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * appBarLayout and appBar further down are two separate AppBarLayout fields, bound from the
     * distinct IDs app_bar_layout and app_bar.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final RecyclerView giftRecycler;

    @NonNull
    public final Button backButton;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * vCurrentGift, vSeeGameRule, vClCollectInvitation, scanArea, loadingView and scanPreview are
     * typed only as View, so bind accepts any view class under those IDs and callers must cast for
     * subtype methods.
     */
    @NonNull
    public final View vCurrentGift;

    @NonNull
    public final View vSeeGameRule;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView tvRule;

    @NonNull
    public final View vClCollectInvitation;

    @NonNull
    public final View scanArea;

    @NonNull
    public final View loadingView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View scanPreview;

    /**
     * Its type comes from the indicator library imported above; bind requires it like every other
     * view here.
     */
    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    /**
     * Stores each reference as given, with no checks. Only the bind path guarantees that all
     * arguments are non-null, so a direct caller must keep that rule itself.
     */
    public FragmentNiqBarcodeBinding(@NonNull ConstraintLayout root,
            @NonNull AppBarLayout appBarLayout,
            @NonNull TabLayout tabLayout,
            @NonNull RecyclerView giftRecycler,
            @NonNull Button backButton,
            @NonNull ConstraintLayout headerLayout,
            @NonNull ViewPager2 viewPager,
            @NonNull View vCurrentGift,
            @NonNull View vSeeGameRule,
            @NonNull AppBarLayout appBar,
            @NonNull TextView tvRule,
            @NonNull View vClCollectInvitation,
            @NonNull View scanArea,
            @NonNull View loadingView,
            @NonNull Toolbar toolbar,
            @NonNull TextView titleText,
            @NonNull View scanPreview,
            @NonNull AVLoadingIndicatorView loadingIndicator) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.tabLayout = tabLayout;
        this.giftRecycler = giftRecycler;
        this.backButton = backButton;
        this.headerLayout = headerLayout;
        this.viewPager = viewPager;
        this.vCurrentGift = vCurrentGift;
        this.vSeeGameRule = vSeeGameRule;
        this.appBar = appBar;
        this.tvRule = tvRule;
        this.vClCollectInvitation = vClCollectInvitation;
        this.scanArea = scanArea;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.scanPreview = scanPreview;
        this.loadingIndicator = loadingIndicator;
    }

    /**
     * Satisfies ViewBinding by returning the same root view that bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Shortcut that inflates with no parent, so the root gets no layout parameters from a
     * container and stays detached.
     */
    @NonNull
    public static FragmentNiqBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent always false, so a given parent still supplies layout
     * parameters; the root is then added by hand only if asked. parent must be non-null whenever
     * attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static FragmentNiqBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_niq_barcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // All entry points finish here, so a layout missing any required ID fails the same way
        // however it was created.
        return bind(root);
    }

    @NonNull
    public static FragmentNiqBarcodeBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that it still holds the last ID tried when a
        // break jumps out, which lets the error name exactly that view.
        int id;
        // Any break leaves this block and skips the return, landing on the throw below; the block
        // only completes normally through that return.
        missingId:
        {
            id = R.id.app_bar_layout;
            // Example: if this first lookup returns null, id already holds app_bar_layout, so the
            // thrown message ends with the resource name for id/app_bar_layout.
            AppBarLayout v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.gift_recycler;
            RecyclerView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.back_button;
            Button v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.header_layout;
            ConstraintLayout v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.v_current_gift;
            View v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.v_see_game_rule;
            View v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            // A second AppBarLayout, distinct from app_bar_layout; bind requires both.
            id = R.id.app_bar;
            AppBarLayout v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.tv_rule;
            TextView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.v_cl_collect_invitation;
            View v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.scan_area;
            View v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.loading_view;
            View v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar v13 = ViewBindings.findChildViewById(rootView, id);
            if (v13 == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView v14 = ViewBindings.findChildViewById(rootView, id);
            if (v14 == null) {
                break missingId;
            }
            id = R.id.scan_preview;
            View v15 = ViewBindings.findChildViewById(rootView, id);
            if (v15 == null) {
                break missingId;
            }
            id = R.id.loading_indicator;
            AVLoadingIndicatorView v16 = ViewBindings.findChildViewById(rootView, id);
            if (v16 == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout, even when every child was found.
            return new FragmentNiqBarcodeBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16);
        }
        // getResourceName gives the package:type/entry form of the failing ID, for example one
        // ending in id/tab_layout; an ID unknown to these resources would throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Because this is an unchecked exception, nothing forces callers to handle it; a layout
        // without one of these IDs fails when bind runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
