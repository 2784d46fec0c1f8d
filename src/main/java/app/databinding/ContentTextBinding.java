/*
 * Binds a prize layout whose ConstraintLayout root holds an image and three text views. bind
 * requires all four children but keeps only the tv_prize text, and it passes the root as both root
 * and content.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

public final class ContentTextBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final TextView text;
    public final ConstraintLayout content;

    public ContentTextBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout content, @NonNull TextView text) {
        this.root = root;
        this.content = content;
        this.text = text;
    }

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

    public static @NonNull ContentTextBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any missing id is reported.
            ConstraintLayout root = (ConstraintLayout) rootView;
            // id is set ahead of each lookup, so the error names the first child that is absent.
            id = R.id.content_text_image;
            ImageView image = ViewBindings.findChildViewById(rootView, R.id.content_text_image);
            if (image != null) {
                id = R.id.tv_prize;
                TextView textView = ViewBindings.findChildViewById(rootView, R.id.tv_prize);
                if (textView != null) {
                    id = R.id.tv_prize_end;
                    // tv_prize_end and tv_prize_start, like the image, are presence checks only;
                    // their views are not stored.
                    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_prize_end);
                    if (titleText != null) {
                        id = R.id.tv_prize_start;
                        TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.tv_prize_start);
                        if (subtitleText != null) {
                            // content is the same object as root.
                            return new ContentTextBinding(root, root, textView);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
