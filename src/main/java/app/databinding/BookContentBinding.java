/*
 * Holds the views of the book_content reader screen: a page pager, a seek bar with current and
 * total page labels, left and right arrows, a back icon, a title, a loading indicator and a book
 * animation. bind resolves twelve required children and passes them to the constructor in the same
 * order. The constructor looks up one more animation view itself, and that view is not required.
 * The getters at the end expose several fields under second names, so two names can reach one
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.wang.avi.AVLoadingIndicatorView;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

/**
 * View binding of layout book_content.
 */
public final class BookContentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Also returned by getOverlay.
     */
    @NonNull
    public final ConstraintLayout clPageControlPanel;

    @NonNull
    public final ConstraintLayout clSeekbarContainer;

    /**
     * Bound from R.id.sub_background_panel_skip, not from an id named after the field.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivLeftArrow;

    @NonNull
    public final ImageView ivRightArrow;

    /**
     * Returned by getLottieView; this is a different field from lottieView.
     */
    @NonNull
    public final LottieAnimationView lavBookAnimationView;

    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    @NonNull
    public final AppCompatSeekBar seekbar;

    /**
     * Filled from R.id.tv_progress_max; tvCurrentPage below is filled from R.id.tv_progress_text.
     */
    @NonNull
    public final TextView tvTotalPage;

    @NonNull
    public final TextView tvCurrentPage;

    /**
     * Filled from R.id.tv_toolbar_title.
     */
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager2 vpBookPages;

    /**
     * Looked up by findViewById in the constructor from R.id.lottie_view; bind does not check this
     * id.
     */
    @NonNull
    public final CustomLottieAnimationView lottieView;

    /**
     * Parameters must come in bind's lookup order, v1 through v12. Swapping two of the same type,
     * such as the arrows or the text views, still compiles but binds the wrong views.
     */
    public BookContentBinding(@NonNull ConstraintLayout view,
            @NonNull ConstraintLayout clPageControlPanel,
            @NonNull ConstraintLayout clSeekbarContainer,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivLeftArrow,
            @NonNull ImageView ivRightArrow,
            @NonNull LottieAnimationView lavBookAnimationView,
            @NonNull AVLoadingIndicatorView loadingIndicator,
            @NonNull AppCompatSeekBar seekbar,
            @NonNull TextView tvTotalPage,
            @NonNull TextView tvCurrentPage,
            @NonNull TextView tvTitle,
            @NonNull ViewPager2 vpBookPages) {
        this.root = view;
        this.clPageControlPanel = clPageControlPanel;
        this.clSeekbarContainer = clSeekbarContainer;
        this.ivBack = ivBack;
        this.ivLeftArrow = ivLeftArrow;
        this.ivRightArrow = ivRightArrow;
        this.lavBookAnimationView = lavBookAnimationView;
        this.loadingIndicator = loadingIndicator;
        this.seekbar = seekbar;
        this.tvTotalPage = tvTotalPage;
        this.tvCurrentPage = tvCurrentPage;
        this.tvTitle = tvTitle;
        this.vpBookPages = vpBookPages;
        this.lottieView = view.findViewById(R.id.lottie_view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BookContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout's own root; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.book_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookContentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first absent child, so only one id is reported even when several are
        // missing.
        missingId:
        {
            id = R.id.cl_page_control_panel;
            ConstraintLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.cl_seekbar_container;
            ConstraintLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.sub_background_panel_skip;
            ImageView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.book_content_iv_left_arrow;
            ImageView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.book_content_iv_right_arrow;
            ImageView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.book_content_lav_book_animation_view;
            LottieAnimationView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.loading_indicator;
            AVLoadingIndicatorView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.sb_page_seekbar;
            AppCompatSeekBar v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.tv_progress_max;
            TextView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.tv_progress_text;
            TextView v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.tv_toolbar_title;
            TextView v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.vp_book_pages;
            ViewPager2 v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) {
                break missingId;
            }
            // The root cast assumes book_content has a ConstraintLayout at its top.
            return new BookContentBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12);
        }
        // Example: if every lookup before sb_page_seekbar succeeds and that one fails, id is
        // R.id.sb_page_seekbar and its resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The book animation, under the name the animation listeners use. */
    public LottieAnimationView getLottieView() {
        // Returns lavBookAnimationView, the view checked by bind, not the lottieView field found
        // in the constructor.
        return lavBookAnimationView;
    }

    /** The current page number. */
    public TextView getPageNumber() {
        // Same view as tvCurrentPage, which bind took from R.id.tv_progress_text.
        return tvCurrentPage;
    }

    /** The page seek bar. */
    public AppCompatSeekBar getSeekBar() {
        return seekbar;
    }

    /** The page control panel, shown and hidden by a tap on the page. */
    public ConstraintLayout getOverlay() {
        // Same object as clPageControlPanel, so changes made through either name affect one view.
        return clPageControlPanel;
    }

    /** The book pages. */
    public ViewPager2 getViewPager() {
        // Same object as vpBookPages.
        return vpBookPages;
    }
}
