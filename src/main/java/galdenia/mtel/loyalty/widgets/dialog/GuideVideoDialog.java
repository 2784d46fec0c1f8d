/*
 * Plays a guide video with ExoPlayer under a countdown and requests a coin reward from the server.
 * startPlayback builds the player from videoUrl, restores the state releasePlayer saved, and
 * starts a GuideCountdownTimer from remainingTime when none is running; releasePlayer saves that
 * state, frees the player and cancels the timer. On API 24 and up, onStart and onStop call these
 * two as a pair. The timer keeps remainingTime current, so a stop and restart resumes the
 * countdown instead of starting it over. Clicks cover the coin bar, a leave prompt and a
 * fullscreen toggle.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.MessageDispatcher;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.model.member_event.MemberEventIdGenerator;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_guide_mission_list.GuideMissionInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public final class GuideVideoDialog extends BaseDialog implements View.OnClickListener, Player.Listener {

    public static final int INITIAL_STATE = 0;
    /**
     * Set before the request is built; while true, grantCoin returns at once, so repeated taps
     * send at most one request.
     */
    public boolean coinRequested;
    public ExoPlayer player;
    public String videoUrl;
    /**
     * playWhenReady, startWindow and startPosition are written by releasePlayer and read by
     * startPlayback; left at false and 0, the first start is paused at the beginning of the first
     * item.
     */
    public boolean playWhenReady;
    public int startWindow;
    public long startPosition;
    public String sourceName;
    public String memberNote;
    public String noteDetail;
    public Handler handler;
    public Context context;
    public PlayerView playerView;
    public ImageView fullscreenButton;
    public ImageView controlsButton;
    public boolean isPortrait;
    public GuideMissionInfo guideMissionInfo;
    public int pendingCount;
    /**
     * Chooses what the fullscreen button does: resize playerView inside the dialog when true, or
     * change the activity's orientation when false.
     */
    public boolean useFullscreenLayout;
    public boolean isFullscreen;
    /**
     * Set by the timer's onFinish; while false, leaving fullscreen shows the countdown text again.
     */
    public boolean isTimerFinished;
    public CountDownTimer countdownTimer;
    public ConstraintLayout bottomBar;
    public TextView countdownText;
    public TextView skipText;
    /**
     * Milliseconds left on the countdown; it seeds each new timer and each tick overwrites it, so
     * it must be set before the first start, since 0 makes the timer finish at once.
     */
    public int remainingTime;
    /**
     * Sent as part of the coin request; the coin bar click sets it to 1.
     */
    public int actionType;

    public GuideVideoDialog(Context context, boolean showLayout) {
        super(context, showLayout);
        this.context = context;
        // Message 40 (handleApiError's retry) asks for the coins again.
        this.handler = new Handler(Looper.getMainLooper(), new MessageDispatcher(this, 1));
    }

    /**
     * Sends the coin request at most once while coinRequested stays true; the reply reaches
     * SubmitResponseCallback through AuthRetryCallback.
     */
    public final void grantCoin() {
        Context context = this.context;
        if (this.coinRequested) {
            return;
        }
        this.coinRequested = true;
        String eventId = MemberEventIdGenerator.newEventId();
        // Both values follow memberNote: when it is empty, note and detail are sent empty even if
        // noteDetail has text; otherwise both go as they are.
        String safeNote = memberNote.isEmpty() ? "" : memberNote;
        String safeDetail = memberNote.isEmpty() ? "" : noteDetail;
        ApiPost.giveCoinByGuide payload = new ApiPost().new giveCoinByGuide(
                context, guideMissionInfo.getGuideID(), actionType, eventId, safeNote, safeDetail);
        com.google.gson.JsonObject params = AesCbcUtils.encryptObject(payload);
        // A null from encryption shows the server error alert and sends nothing; coinRequested
        // stays true, so later taps send nothing either.
        if (params == null) {
            AppPrefs.showAlertDialog(context, context.getString(R.string.server_error));
            return;
        }
        ExtensionKt.buildApiService(context).giveCoinByGuide(params).enqueue(
                new AuthRetryCallback<>(
                        context,
                        false,
                        new SubmitResponseCallback(this)));
    }

    /**
     * Only in fullscreen-layout mode, sets the fullscreen button's right and bottom margins from
     * the video surface. Outside fullscreen both are 10dp; in fullscreen each is half the gap
     * between playerView and the surface plus 10dp, e.g. a 1080-wide view with a 960-wide surface
     * gives 60 px plus 10dp on the right.
     */
    @Override
    public final void onSurfaceSizeChanged(int newWidth, int newHeight) {
        int parentPadding;
        if (useFullscreenLayout) {
            ViewGroup.MarginLayoutParams animationParams = (ViewGroup.MarginLayoutParams) this.fullscreenButton.getLayoutParams();
            if (!this.isFullscreen) {
                parentPadding = (int) CommonUtils.dpToPx(10f);
                animationParams.setMargins(0, 0, parentPadding, parentPadding);
            } else {
                int dialogWidth = this.playerView.getWidth();
                int dialogHeight = this.playerView.getHeight();
                int horizontalPadding = (dialogWidth - newWidth) / 2 + (int) CommonUtils.dpToPx(10f);
                int verticalPadding = (dialogHeight - newHeight) / 2 + (int) CommonUtils.dpToPx(10f);
                animationParams.setMargins(0, 0, horizontalPadding, verticalPadding);
            }
            // Queued on playerView so DeferredRunnable runs after this callback returns, not
            // inside it.
            this.playerView.post(new DeferredRunnable(this, 0));
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {

    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    /**
     * Called after releasePlayer, as from onStart and the leave prompt's cancel button; it builds
     * a new player each time.
     */
    public final void startPlayback() {
        Context context = this.context;

        // Build the player from the builder's defaults
        ExoPlayer newPlayer = this.player = new ExoPlayer.Builder(context).build();
        this.playerView.setPlayer(newPlayer);
        Uri uri = Uri.parse(this.videoUrl);
        DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(context, context.getString(R.string.app_name));
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory, extractorsFactory)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .createMediaSource(MediaItem.fromUri(uri));
        this.player.setPlayWhenReady(this.playWhenReady);
        // Restores the saved item and position before prepare, so loading starts there rather than
        // at zero.
        this.player.seekTo(this.startWindow, this.startPosition);

        // Replace any previous media source and prepare the new one
        this.player.setMediaSource(mediaSource, false);
        this.player.prepare();
        // A timer lives only until releasePlayer nulls it, so each restart makes a fresh one from
        // remainingTime: stopped with 7000 ms left, it resumes from 7000.
        if (this.countdownTimer == null) {
            long remaining = this.remainingTime;
            this.countdownTimer = new GuideCountdownTimer(this, remaining).start();
        }
        this.player.addListener(this);
    }

    /**
     * Nothing happens without a player, and the timer is cancelled only inside that branch.
     */
    public final void releasePlayer() {
        ExoPlayer current = this.player;
        if (current != null) {
            // Saves where playback stood so the next startPlayback continues from the same item,
            // position and play state.
            this.playWhenReady = current.getPlayWhenReady();
            this.startPosition = current.getCurrentPosition();
            this.startWindow = current.getCurrentMediaItemIndex();
            current.release();
            this.player = null;
            CountDownTimer timer = this.countdownTimer;
            if (timer != null) {
                timer.cancel();
                this.countdownTimer = null;
            }
        }
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        switch (view.getId()) {
            case R.id.con_mission_video_coin:
                actionType = 1;
                grantCoin();
                return;
            case R.id.iv_mission_video_controls: {
                // Stops playback and the countdown while the prompt is open.
                releasePlayer();
                final TwoButtonDialog dialog = new TwoButtonDialog(context);
                dialog.setTitle(context.getString(R.string.guide_video_leave_title));
                String message = context.getString(R.string.guide_video_leave_message);

                dialog.messageView.setText(message);
                // The button labelled with the platform's cancel text resumes playback with a new
                // player and timer; the OK button closes the video dialog.
                dialog.setPositiveButton(context.getString(android.R.string.cancel), new ActionClickListener() {
                    @Override
                    public final void onConfirmed() {
                        GuideVideoDialog.this.startPlayback();
                    }
                });
                dialog.setNegativeButton(context.getString(android.R.string.ok), new ActionClickListener() {
                    @Override
                    public final void onConfirmed() {
                        GuideVideoDialog.this.dismiss();
                    }
                });
                dialog.show();
                return;
            }
            case R.id.iv_mission_video_fullscreen: {
                ViewGroup.LayoutParams layoutParams = playerView.getLayoutParams();
                if (context != null) {
                    if (useFullscreenLayout) {
                        if (isFullscreen) {
                            // Leaving fullscreen: height is 55% of screen height, so 2000 px gives
                            // 1100, width wraps, and the controls, countdown (unless finished) and
                            // bottom bar return.
                            layoutParams.height = (int) (CommonUtils.getScreenHeight(context) * 0.55);
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            controlsButton.setVisibility(View.VISIBLE);
                            if (!isTimerFinished) {
                                countdownText.setVisibility(View.VISIBLE);
                            }
                            bottomBar.setVisibility(View.VISIBLE);
                        } else {
                            // Entering fullscreen: the view takes the screen width and the screen
                            // height less the navigation bar, and the other controls hide.
                            layoutParams.height = CommonUtils.getScreenHeight(context)
                                    - CommonUtils.getNavigationBarHeight(context);
                            layoutParams.width = CommonUtils.getScreenWidth(context);
                            controlsButton.setVisibility(View.GONE);
                            countdownText.setVisibility(View.INVISIBLE);
                            bottomBar.setVisibility(View.GONE);
                        }
                        fullscreenButton.setVisibility(View.GONE);
                        isFullscreen ^= true;
                        playerView.setLayoutParams(layoutParams);
                        return;
                    }
                    // Outside fullscreen-layout mode, this requests portrait while isPortrait
                    // is set and landscape otherwise, then flips the flag. context must be an Activity, or
                    // the cast throws.
                    if (isPortrait) {
                        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                    isPortrait ^= true;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Hides the status and navigation bars in sticky immersive mode while the dialog is
        // started.
        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Below API 24, neither onStart nor onStop touches the player.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            startPlayback();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            releasePlayer();
        }
    }
}
