/*
 * Holds the main screen's views as public final fields so screen code can reach them directly. The
 * constructor copies each of its fifty-nine arguments into the field of the same name, in the same
 * order, and getRoot returns the root ConstraintLayout. No lookup or null check happens here, so
 * whatever creates the binding decides which views exist. Several fields hold bindings of included
 * layouts instead of views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.wang.avi.AVLoadingIndicatorView;

import galdenia.mtel.loyalty.widgets.BroadcastView;
import galdenia.mtel.loyalty.widgets.MovableFloatingFrameLayout;
import galdenia.mtel.loyalty.widgets.OutlineImageTextView;
import galdenia.mtel.loyalty.widgets.OutlineTextView;

public final class MainScreenBinding implements ViewBinding {

    /**
     * The root that getRoot returns as a plain View.
     */
    public final ConstraintLayout rootView;
    /**
     * These two fields share the LottieAnimationView type, so their constructor arguments can be
     * swapped without a compile error and callers must keep the order.
     */
    public final LottieAnimationView onboardingAnimationView;
    public final LottieAnimationView loginAnimationView;
    public final BroadcastView broadcastBannerView;
    public final AppCompatCheckBox checkBox;
    /**
     * Thirteen ConstraintLayout fields run from layoutHeader to footerContainer; their arguments
     * share one type, so a misordered call still compiles and silently binds the wrong container.
     */
    public final ConstraintLayout layoutHeader;
    public final ConstraintLayout fullscreenContent;
    public final ConstraintLayout contentControls;
    public final ConstraintLayout accountNavigationHost;
    public final ConstraintLayout bottomNavigationView;
    public final ConstraintLayout mainLayout;
    public final ConstraintLayout controlsLayout;
    public final ConstraintLayout navigationHost;
    public final ConstraintLayout backButton;
    public final ConstraintLayout nextButton;
    public final ConstraintLayout profileButton;
    public final ConstraintLayout checkButton;
    public final ConstraintLayout footerContainer;
    /**
     * Both movable floating layouts share a type, so the same ordering caution applies to their
     * arguments.
     */
    public final MovableFloatingFrameLayout floatingOverlay;
    public final MovableFloatingFrameLayout walletRedeemButton;
    public final FrameLayout profileBadge;
    /**
     * Twelve ImageView fields run from layoutBadge to checkInIcon, and overlayIcon comes after
     * checkInButton, which is an OutlineImageTextView rather than an ImageView.
     */
    public final ImageView layoutBadge;
    public final ImageView layoutWallet;
    public final ImageView marked;
    public final ImageView profileIcon;
    public final ImageView animFrameRedeem;
    public final ImageView animIconRedeem;
    public final ImageView animBackRedeem;
    public final ImageView animFrameWallet;
    public final ImageView animIconWallet;
    public final ImageView animBackWallet;
    public final ImageView layoutCheckInStatus;
    public final ImageView checkInIcon;
    public final OutlineImageTextView checkInButton;
    public final ImageView overlayIcon;
    /**
     * From here to viewProfilePrimary the fields hold bindings, not views. viewRedeemIcon and
     * viewRedeemBack share BubbleLayoutBinding, and viewCheckInContainer and viewProfilePrimary
     * share LottieCardBinding, so those pairs also depend on argument order.
     */
    public final FeedResultIntroBinding viewRedeemFrame;
    public final BubbleLayoutBinding viewRedeemIcon;
    public final BubbleLayoutBinding viewRedeemBack;
    public final BubbleHintBinding viewWalletFrame;
    public final MessageBadgeBinding viewWalletIcon;
    public final BadgeTextBinding viewCheckInInner;
    public final LabelBinding viewCheckInPrimary;
    public final LottieCardBinding viewCheckInContainer;
    public final LottieCardBinding viewProfilePrimary;
    /**
     * Three loading views of different types, each kept as passed; nothing here shows or hides
     * them, so their visibility is left to the screen code.
     */
    public final LinearLayout loadingSpinner;
    public final AVLoadingIndicatorView loadingCircle;
    public final LottieAnimationView loadingAnimation;
    public final ProgressBar redeemCounter;
    public final FrameLayout submitButton;
    /**
     * Seven text fields: walletBalance is an OutlineTextView and the six others are TextViews. An
     * OutlineTextView would also fit any of the TextView slots, so order matters here too.
     */
    public final TextView walletLabel;
    public final TextView mainText;
    public final TextView counterText;
    public final OutlineTextView walletBalance;
    public final TextView walletLabelDuplicate;
    public final TextView profileText;
    public final TextView navText;
    /**
     * Three fields typed only as View, so any view can fill them.
     */
    public final View overlayView;
    public final View bottomControls;
    public final View divider;


    /**
     * Takes one argument per field in declaration order. To add a view, add the field, the
     * parameter at the matching position and the assignment, then update every caller; no bind or
     * inflate method here keeps them aligned.
     */
    public MainScreenBinding(
            ConstraintLayout rootView,
            LottieAnimationView onboardingAnimationView,
            LottieAnimationView loginAnimationView, BroadcastView broadcastBannerView,
            AppCompatCheckBox checkBox,
            ConstraintLayout layoutHeader,
            ConstraintLayout fullscreenContent,
            ConstraintLayout contentControls,
            ConstraintLayout accountNavigationHost,
            ConstraintLayout bottomNavigationView,
            ConstraintLayout mainLayout,
            ConstraintLayout controlsLayout,
            ConstraintLayout navigationHost,
            ConstraintLayout backButton,
            ConstraintLayout nextButton,
            ConstraintLayout profileButton,
            ConstraintLayout checkButton,
            ConstraintLayout footerContainer,
            MovableFloatingFrameLayout floatingOverlay,
            MovableFloatingFrameLayout walletRedeemButton,
            FrameLayout profileBadge,
            ImageView layoutBadge,
            ImageView layoutWallet,
            ImageView marked,
            ImageView profileIcon,
            ImageView animFrameRedeem,
            ImageView animIconRedeem,
            ImageView animBackRedeem,
            ImageView animFrameWallet,
            ImageView animIconWallet,
            ImageView animBackWallet,
            ImageView layoutCheckInStatus,
            ImageView checkInIcon,
            OutlineImageTextView checkInButton,
            ImageView overlayIcon,
            FeedResultIntroBinding viewRedeemFrame,
            BubbleLayoutBinding viewRedeemIcon,
            BubbleLayoutBinding viewRedeemBack,
            BubbleHintBinding viewWalletFrame,
            MessageBadgeBinding viewWalletIcon,
            BadgeTextBinding viewCheckInInner,
            LabelBinding viewCheckInPrimary,
            LottieCardBinding viewCheckInContainer,
            LottieCardBinding viewProfilePrimary,
            LinearLayout loadingSpinner,
            AVLoadingIndicatorView loadingCircle,
            LottieAnimationView loadingAnimation,
            ProgressBar redeemCounter,
            FrameLayout submitButton,
            TextView walletLabel,
            TextView mainText,
            TextView counterText,
            OutlineTextView walletBalance,
            TextView walletLabelDuplicate,
            TextView profileText,
            TextView navText,
            View overlayView,
            View bottomControls,
            View divider) {
        // The assignments are plain stores with no null checks, so a null argument surfaces only
        // when screen code first uses that field.
        this.rootView = rootView;
        this.onboardingAnimationView = onboardingAnimationView;
        this.loginAnimationView = loginAnimationView;
        this.broadcastBannerView = broadcastBannerView;
        this.checkBox = checkBox;
        this.layoutHeader = layoutHeader;
        this.fullscreenContent = fullscreenContent;
        this.contentControls = contentControls;
        this.accountNavigationHost = accountNavigationHost;
        this.bottomNavigationView = bottomNavigationView;
        this.mainLayout = mainLayout;
        this.controlsLayout = controlsLayout;
        this.navigationHost = navigationHost;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.profileButton = profileButton;
        this.checkButton = checkButton;
        this.footerContainer = footerContainer;
        this.floatingOverlay = floatingOverlay;
        this.walletRedeemButton = walletRedeemButton;
        this.profileBadge = profileBadge;
        this.layoutBadge = layoutBadge;
        this.layoutWallet = layoutWallet;
        this.marked = marked;
        this.profileIcon = profileIcon;
        this.animFrameRedeem = animFrameRedeem;
        this.animIconRedeem = animIconRedeem;
        this.animBackRedeem = animBackRedeem;
        this.animFrameWallet = animFrameWallet;
        this.animIconWallet = animIconWallet;
        this.animBackWallet = animBackWallet;
        this.layoutCheckInStatus = layoutCheckInStatus;
        this.checkInIcon = checkInIcon;
        this.checkInButton = checkInButton;
        this.overlayIcon = overlayIcon;
        this.viewRedeemFrame = viewRedeemFrame;
        this.viewRedeemIcon = viewRedeemIcon;
        this.viewRedeemBack = viewRedeemBack;
        this.viewWalletFrame = viewWalletFrame;
        this.viewWalletIcon = viewWalletIcon;
        this.viewCheckInInner = viewCheckInInner;
        this.viewCheckInPrimary = viewCheckInPrimary;
        this.viewCheckInContainer = viewCheckInContainer;
        this.viewProfilePrimary = viewProfilePrimary;
        this.loadingSpinner = loadingSpinner;
        this.loadingCircle = loadingCircle;
        this.loadingAnimation = loadingAnimation;
        this.redeemCounter = redeemCounter;
        this.submitButton = submitButton;
        this.walletLabel = walletLabel;
        this.mainText = mainText;
        this.counterText = counterText;
        this.walletBalance = walletBalance;
        this.walletLabelDuplicate = walletLabelDuplicate;
        this.profileText = profileText;
        this.navText = navText;
        this.overlayView = overlayView;
        this.bottomControls = bottomControls;
        this.divider = divider;
    }


    /**
     * Returns the same object as the public rootView field, typed as View.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
