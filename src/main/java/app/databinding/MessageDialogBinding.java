/*
 * Binds the message_dialog layout, a linear-layout root holding an image, a title, a description
 * and two text views used as buttons. inflate creates the tree and bind finds the five children by
 * id, throwing on the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout message_dialog.
 */
public final class MessageDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ShapeableImageView ivImage;

    @NonNull
    public final TextView tvPrimaryBtn;

    /**
     * Filled from the view with id item_monster_gift_item_content_text.
     */
    @NonNull
    public final TextView tvDes;

    /**
     * Filled from the view with id tv_ok.
     */
    @NonNull
    public final TextView tvSubBtn;

    @NonNull
    public final TextView tvTitle;

    public MessageDialogBinding(@NonNull LinearLayout root,
            @NonNull ShapeableImageView ivImage,
            @NonNull TextView tvPrimaryBtn,
            @NonNull TextView tvDes,
            @NonNull TextView tvSubBtn,
            @NonNull TextView tvTitle) {
        this.root = root;
        this.ivImage = ivImage;
        this.tvPrimaryBtn = tvPrimaryBtn;
        this.tvDes = tvDes;
        this.tvSubBtn = tvSubBtn;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the step below; if attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.message_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageDialogBinding bind(@NonNull View rootView) {
        int id;
        // Search order is image, primary button, description, sub button, title. id is written
        // before each search, so if tv_ok alone is absent, the first three succeed and the message
        // names tv_ok.
        missingId:
        {
            id = R.id.message_dialog_iv_image;
            ShapeableImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.message_dialog_tv_primary_btn;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.item_monster_gift_item_content_text;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_ok;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            // Requires a LinearLayout root; any other root type throws ClassCastException.
            return new MessageDialogBinding((LinearLayout) rootView, v1, v2, v3, v4, v5);
        }
        // Converts the failing id to its resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
