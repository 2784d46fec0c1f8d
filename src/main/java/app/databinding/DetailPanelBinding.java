package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

/**
 * View binding of layout detail_panel. Eight of the constructor's views are kept as final fields,
 * stored as passed with no null checks; two more texts are looked up in the root.
 */
public final class DetailPanelBinding implements ViewBinding {
    
    public final ConstraintLayout rootView;
    
    public final ConstraintLayout clLotteryAnimation;
    
    public final CustomLottieAnimationView lottiePlayer;
    
    public final ImageView btnRightArrow;
    
    public final ScrollView svFeedInvResult;
    
    public final TextView titleView;
    
    public final TextView subtitleView;
    
    public final View dividerView;

    public final TextView tvFeedInvCheckInvList;

    public final TextView tvFeedInvSeeMore;
    
    /**
     * Arguments are positional and many neighbours share a type (ConstraintLayout, TextView). A
     * swapped pair compiles and silently binds the wrong view.
     */
    public DetailPanelBinding(
            ConstraintLayout rootView, 
            ConstraintLayout sectionLayout, ConstraintLayout contentLayout,
                               CustomLottieAnimationView animationView, ImageView imageView,
                               SubtitleTrackBinding bottomSheetControls, RecyclerView recyclerView, ScrollView scrollView,
                               TextView progressSeekBar, TextView titleView, TextView textView,
                               TextView root, TextView labelView, TextView subtitleView, TextView remainingTimeView,
                               TextView progressIndicator, View dividerView) {
        this.rootView = rootView;
        this.clLotteryAnimation = contentLayout;
        this.lottiePlayer = animationView;
        this.btnRightArrow = imageView;
        this.svFeedInvResult = scrollView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
        // The list hint and the "see more" text are not constructor arguments; they are looked up
        // in the root.
        this.tvFeedInvCheckInvList = rootView.findViewById(R.id.tvFeedInvCheckInvList);
        this.tvFeedInvSeeMore = rootView.findViewById(R.id.tvFeedInvSeeMore);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
