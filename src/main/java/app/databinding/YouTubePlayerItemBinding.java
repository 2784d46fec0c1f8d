/*
 * Holds typed references to the eleven child views of an inflated you_tube_player_item tree,
 * including the YouTubePlayerView and two inner ConstraintLayout containers. inflate builds the
 * tree, optionally attaches it to a parent and passes it to bind. bind looks up each child in
 * declaration order and constructs the binding only when all of them are present. The first
 * missing child aborts with a NullPointerException naming its id, so callers never receive a
 * partly filled binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout you_tube_player_item.
 */
public final class YouTubePlayerItemBinding implements ViewBinding {

    /**
     * Root of the item; it must be a ConstraintLayout, because bind casts it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final YouTubePlayerView youtubePlayerView;

    @NonNull
    public final ImageView ivPlayPause;

    @NonNull
    public final ImageView viewOverlayBackground;

    @NonNull
    public final ImageView ivYtPreviewCover;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvCta;

    @NonNull
    public final TextView tvKeepWatch;

    @NonNull
    public final ImageView ivToggle;

    /**
     * Both containers are children found by id inside root; they are distinct from root although
     * they share its type.
     */
    @NonNull
    public final ConstraintLayout layoutVideo;

    @NonNull
    public final ConstraintLayout layoutInfo;

    @NonNull
    public final TextView tvOverlayText;

    /**
     * The argument order must match the order in which bind passes v0 to v10. Several parameters
     * share a type, so a swapped pair would still compile.
     */
    public YouTubePlayerItemBinding(@NonNull ConstraintLayout root,
            @NonNull YouTubePlayerView youtubePlayerView,
            @NonNull ImageView ivPlayPause,
            @NonNull ImageView viewOverlayBackground,
            @NonNull ImageView ivYtPreviewCover,
            @NonNull TextView tvTitle,
            @NonNull TextView tvCta,
            @NonNull TextView tvKeepWatch,
            @NonNull ImageView ivToggle,
            @NonNull ConstraintLayout layoutVideo,
            @NonNull ConstraintLayout layoutInfo,
            @NonNull TextView tvOverlayText) {
        this.root = root;
        this.youtubePlayerView = youtubePlayerView;
        this.ivPlayPause = ivPlayPause;
        this.viewOverlayBackground = viewOverlayBackground;
        this.ivYtPreviewCover = ivYtPreviewCover;
        this.tvTitle = tvTitle;
        this.tvCta = tvCta;
        this.tvKeepWatch = tvKeepWatch;
        this.ivToggle = ivToggle;
        this.layoutVideo = layoutVideo;
        this.layoutInfo = layoutInfo;
        this.tvOverlayText = tvOverlayText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static YouTubePlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YouTubePlayerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater, because with attach set the inflater
        // returns the parent. The root is added by hand below so that bind always gets the item
        // root itself.
        View root = inflater.inflate(R.layout.you_tube_player_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YouTubePlayerItemBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id set to the view just sought, which
        // skips the constructor and falls through to the error.
        missingId:
        {
            id = R.id.youtube_player_view;
            // findChildViewById searches the root's children for the id and returns null when none
            // matches; the check below turns that null into the error path.
            YouTubePlayerView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.iv_play_pause;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.view_overlay_background;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.iv_yt_preview_cover;
            ImageView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tv_cta;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.tv_keep_watch;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.iv_toggle;
            ImageView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.layout_video;
            ConstraintLayout v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.layout_info;
            ConstraintLayout v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.tv_overlay_text;
            TextView v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            // v0 to v10 go in the same order as the constructor parameters. The root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new YouTubePlayerItemBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10);
        }
        // Example: if tv_cta is absent, id holds R.id.tv_cta and the message ends with id/tv_cta.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
