/*
 * Binds the campaign banner by looking up eight required children under the root in a fixed order.
 * It throws a NullPointerException with the resource name of the first one absent. Only three of
 * the found views reach the binding: imageView10 as ivLotteryBannerPic, and textView25 and
 * textView27 as the two texts. The root fills both root and timeStamps, and the other five found
 * views are checked for presence only.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import galdenia.mtel.loyalty.R;

/**
 * View binding of the campaign banner (layout subtitle_track): picture, title, description, and
 * the root, which also takes the banner's clicks.
 */
public final class SubtitleTrackBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ShapeableImageView ivLotteryBannerPic;

    /**
     * The root again (bind passes the root itself here); it takes the banner's clicks.
     */
    public final ConstraintLayout timeStamps;

    /**
     * The title text.
     */
    public final TextView imageMap;

    /**
     * The description text.
     */
    public final TextView bitmapMap;

    /**
     * Stores each argument as passed with no checks. The parameter names differ from the fields,
     * so go by position: rootView to root, page to ivLotteryBannerPic, subtitle to timeStamps,
     * title to imageMap and thumbnail to bitmapMap.
     */
    public SubtitleTrackBinding(ConstraintLayout rootView, ShapeableImageView page,
                                 ConstraintLayout subtitle, TextView title, TextView thumbnail) {
        this.root = rootView;
        this.ivLotteryBannerPic = page;
        this.timeStamps = subtitle;
        this.imageMap = title;
        this.bitmapMap = thumbnail;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SubtitleTrackBinding bind(View rootView) {

        // Tracks the id under lookup so the throw names it; for example, with textView26 missing,
        // id is R.id.textView26 when control breaks out, and textView27 is never looked up.
        int id;
missingId: {
            id = R.id.constraintLayout;
           ConstraintLayout page = ViewBindings.findChildViewById(rootView, id);
            if (page == null) {
                break missingId;
            }
            id = R.id.constraintLayout9;
            ConstraintLayout subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.imageView8;
            ImageView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.imageView9;
           ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }
            id = R.id.imageView10;
           ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The cast comes before the last three lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException even when a later text view is also
            // missing.
            ConstraintLayout cueStartCard = (ConstraintLayout) rootView;

            id = R.id.textView25;
            TextView lineThreePercent = ViewBindings.findChildViewById(rootView, id);
            if (lineThreePercent == null) {
                break missingId;
            }
            id = R.id.textView26;
            TextView textView26 = ViewBindings.findChildViewById(rootView, id);
            if (textView26 == null) {
                break missingId;
            }
            id = R.id.textView27;
            TextView lineThreeMessage = ViewBindings.findChildViewById(rootView, id);
            if (lineThreeMessage == null) {
                break missingId;
            }

            return new SubtitleTrackBinding(cueStartCard, icon, cueStartCard, lineThreePercent, lineThreeMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
