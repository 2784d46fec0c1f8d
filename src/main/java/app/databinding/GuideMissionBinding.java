/*
 * Holds typed references to the views of the guide_mission layout. inflate builds the layout and
 * passes it to bind, or bind can be called on a view that is already inflated. bind looks up seven
 * required children by id in a fixed order and hands them to the constructor, which fills ten
 * public fields. Two of those fields point to the same view objects as two others. If any child is
 * missing, no binding is created and a NullPointerException names the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.ImageTextView;

/**
 * View binding of layout guide_mission.
 */
public final class GuideMissionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout skipButton;

    @NonNull
    public final FrameLayout flYtFailed;

    @NonNull
    public final ImageTextView missionValue;

    @NonNull
    public final ImageButton confirmButton;

    @NonNull
    public final YouTubePlayerView missionYoutubePlayerView;

    @NonNull
    public final YouTubePlayerView playerView2;

    @NonNull
    public final TextView userCoinValue;

    @NonNull
    public final ImageTextView timerText;

    @NonNull
    public final ConstraintLayout agreeButton;

    public GuideMissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout skipButton,
            @NonNull FrameLayout flYtFailed,
            @NonNull ImageTextView missionValue,
            @NonNull ImageButton confirmButton,
            @NonNull YouTubePlayerView missionYoutubePlayerView,
            @NonNull YouTubePlayerView playerView2,
            @NonNull TextView userCoinValue) {
        // The constructor takes eight views but stores ten fields, because timerText and
        // agreeButton are not passed in separately.
        this.root = rootView;
        this.skipButton = skipButton;
        this.flYtFailed = flYtFailed;
        this.missionValue = missionValue;
        this.confirmButton = confirmButton;
        this.missionYoutubePlayerView = missionYoutubePlayerView;
        this.playerView2 = playerView2;
        this.userCoinValue = userCoinValue;
        // timerText is the same ImageTextView as missionValue, the view bind found under
        // itv_countdown, so writing through either field changes one view.
        this.timerText = missionValue;
        // agreeButton is the same ConstraintLayout as skipButton (id cl_skip), so a click listener
        // set through one replaces a listener set through the other.
        this.agreeButton = skipButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GuideMissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can take the root's layout params from it, but
        // attaching is left to the next step. When attachToParent is true, the parent must be
        // non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.guide_mission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideMissionBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return. id still holds
        // the id just tried, so the error names the first missing view: a layout lacking both
        // iv_confirm and tv_coin reports iv_confirm.
        missingId:
        {
            id = R.id.cl_skip;
            ConstraintLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.fl_yt_failed;
            FrameLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.itv_countdown;
            ImageTextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.iv_confirm;
            ImageButton v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.mission_youtube_player_view;
            YouTubePlayerView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            // This second player view, found under mission_youtube_player_view_shorts, becomes
            // playerView2.
            id = R.id.mission_youtube_player_view_shorts;
            YouTubePlayerView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.tv_coin;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            // The root itself must be a ConstraintLayout; any other root type throws
            // ClassCastException instead of the missing-view error.
            return new GuideMissionBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6, v7);
        }
        // getResourceName returns the full "package:type/entry" form, so the message ends with
        // something like ":id/cl_skip".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
