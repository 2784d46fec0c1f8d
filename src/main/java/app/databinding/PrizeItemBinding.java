/*
 * Binds a prize list item. bind checks seven required children by id, in order: overlay, image,
 * icon, badge, title, divider and the expired marker. It throws on the first one that is missing.
 * The root ConstraintLayout itself is passed both as root and as contentLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.PrizeBadgeContainer;

public final class PrizeItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View overlay;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final ShapeableImageView icon;

    @NonNull
    public final PrizeBadgeContainer badge;

    @NonNull
    public final TextView title;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imageViewMissionItemExpired;

    public PrizeItemBinding(@NonNull ConstraintLayout root,
                            @NonNull ConstraintLayout contentLayout,
                            @NonNull View overlay,
                            @NonNull ShapeableImageView image,
                            @NonNull ShapeableImageView icon,
                            @NonNull PrizeBadgeContainer badge,
                            @NonNull TextView title,
                            @NonNull View divider,
                            @NonNull ImageView imageViewMissionItemExpired) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.overlay = overlay;
        this.image = image;
        this.icon = icon;
        this.badge = badge;
        this.title = title;
        this.divider = divider;
        this.imageViewMissionItemExpired = imageViewMissionItemExpired;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static PrizeItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that the error path can report the exact view that was
        // not found.
        int id;
        // Every failed check breaks out of this block to the error below; the block is left
        // normally only through its return.
        missingId: {
            // The root is cast once here and reused as contentLayout, so both fields refer to the
            // same view. A root that is not a ConstraintLayout throws ClassCastException before
            // any lookup runs.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.image;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.icon;
            ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.badge;
            // findChildViewById's generic result is cast on assignment, so a view of another type
            // with this id throws ClassCastException rather than returning null.
            PrizeBadgeContainer badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.image_view_mission_item_expired;
            ImageView imageViewMissionItemExpired = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMissionItemExpired == null) {
                break missingId;
            }

            // Argument order must follow the constructor's parameters. Several of them share a
            // type, such as image and icon, which are both ShapeableImageView, so a swap would
            // still compile.
            return new PrizeItemBinding((ConstraintLayout) rootView, root, overlay, image,
                    icon, badge, title, divider, imageViewMissionItemExpired);
        }
        // Resolves the failing id to its resource name. For example, a missing divider yields a
        // message naming id/divider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
