/*
 * Binds the notice layout. inflate creates it, and bind finds ten required children: two buttons,
 * an edit field, a header image, five text views and an ImageTextView. It stores them with the
 * root in final fields. Lookups run in a fixed order, and the first absent ID aborts binding with
 * a NullPointerException that names it. The edit field is exposed under two names, editText and
 * etInput, which refer to one EditText object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.ImageTextView;

/**
 * View binding of layout notice.
 */
public final class NoticeBindings implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    /**
     * Same object as etInput; the constructor assigns both from this one argument.
     */
    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final TextView tvBarcodeErrorInput;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvEdittextCounter;

    @NonNull
    public final ImageTextView tvErrorMsg;

    @NonNull
    public final TextView tvNotice;

    /**
     * Not a separate constructor argument. It is set from editText, so both fields point to one
     * view, and text or listeners set through either one act on the same widget.
     */
    @NonNull
    public final EditText etInput;

    /**
     * Takes the ten children after the root, in the order bind passes them. Several share the type
     * TextView, so swapping two arguments would compile but bind the wrong views.
     */
    public NoticeBindings(@NonNull ConstraintLayout view,
            @NonNull Button btnCancel,
            @NonNull Button btnConfirm,
            @NonNull EditText editText,
            @NonNull ImageView ivHead,
            @NonNull TextView tvBarcodeErrorInput,
            @NonNull TextView tvContent,
            @NonNull TextView tvTitle,
            @NonNull TextView tvEdittextCounter,
            @NonNull ImageTextView tvErrorMsg,
            @NonNull TextView tvNotice) {
        this.root = view;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.editText = editText;
        this.ivHead = ivHead;
        this.tvBarcodeErrorInput = tvBarcodeErrorInput;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.tvEdittextCounter = tvEdittextCounter;
        this.tvErrorMsg = tvErrorMsg;
        this.tvNotice = tvNotice;
        this.etInput = editText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static NoticeBindings inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeBindings inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added by hand. A null parent with attachToParent true would
        // make addView throw.
        View root = inflater.inflate(R.layout.notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoticeBindings bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so the throw after the block names the first
        // view not found.
        int id;
        missingId:
        {
            // Every ID here has the notice_ prefix except the last, tv_notice, which fills
            // tvNotice.
            id = R.id.notice_btn_cancel;
            Button v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.notice_btn_confirm;
            Button v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.notice_edit_text;
            EditText v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.notice_iv_head;
            ImageView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.notice_tv_barcode_error_input;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.notice_tv_content;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.notice_tv_title;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.notice_tv_edittext_counter;
            TextView v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.notice_tv_error_msg;
            // This child must be an ImageTextView, the app's own widget, since the result is
            // assigned to that type.
            ImageTextView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.tv_notice;
            TextView v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            // All ten lookups succeeded. The root cast throws ClassCastException if the layout
            // root is not a ConstraintLayout.
            return new NoticeBindings((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10);
        }
        // The resource name of the failed ID becomes part of the exception message, so a missing
        // view is named, for example id/notice_tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
