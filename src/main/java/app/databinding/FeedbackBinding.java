/*
 * Binds the fragment_feedback layout. bind requires twelve views below the ConstraintLayout root
 * in a fixed order and throws with the name of the first missing id. The constructor also fetches
 * three more views from the root by id and sets two extra fields as aliases of passed-in views.
 * Because of the aliases, callers reach the same view object through more than one field, for
 * example title and edFeedbackInput, so a change made through one is seen through the other.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout fragment_feedback.
 */
public final class FeedbackBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView btnFeedbackSend;

    @NonNull
    public final ConstraintLayout clFeedback;

    @NonNull
    public final EditText edFeedbackInput;

    /**
     * Filled from the view with id edFeedbackMail, not from an id matching this field's name;
     * email refers to the same view.
     */
    @NonNull
    public final EditText tvMessage;

    @NonNull
    public final EditText edPhone;

    @NonNull
    public final ConstraintLayout feedbackTypeLayout;

    @NonNull
    public final LinearLayout llEmail;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final View spinnerBackground;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvPolicy;

    /**
     * This field and the next two are not passed in. The constructor looks them up from the root
     * with findViewById, and bind does not check their ids, so a layout without them still binds.
     */
    @NonNull
    public final ConstraintLayout invoiceNumberLayout;

    @NonNull
    public final TextView invoiceNumber;

    @NonNull
    public final LinearLayout llNiqBarcodeFeedback;

    /**
     * Not a separate view: the constructor assigns the edFeedbackInput view here.
     */
    @NonNull
    public final TextView title;

    /**
     * Holds the same EditText as tvMessage, that is, the view found under edFeedbackMail.
     */
    @NonNull
    public final TextView email;

    /**
     * Takes the root plus only the twelve views that bind checks. The other five fields are
     * derived inside, so a caller building a binding directly gets those lookups and aliases too.
     */
    public FeedbackBinding(@NonNull ConstraintLayout root,
            @NonNull TextView btnFeedbackSend,
            @NonNull ConstraintLayout clFeedback,
            @NonNull EditText edFeedbackInput,
            @NonNull EditText tvMessage,
            @NonNull EditText edPhone,
            @NonNull ConstraintLayout feedbackTypeLayout,
            @NonNull LinearLayout llEmail,
            @NonNull Spinner spinner,
            @NonNull View spinnerBackground,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView tvClose,
            @NonNull TextView tvPolicy) {
        this.root = root;
        this.btnFeedbackSend = btnFeedbackSend;
        this.clFeedback = clFeedback;
        this.edFeedbackInput = edFeedbackInput;
        this.tvMessage = tvMessage;
        this.edPhone = edPhone;
        this.feedbackTypeLayout = feedbackTypeLayout;
        this.llEmail = llEmail;
        this.spinner = spinner;
        this.spinnerBackground = spinnerBackground;
        this.toolbar = toolbar;
        this.tvClose = tvClose;
        this.tvPolicy = tvPolicy;
        this.invoiceNumberLayout = root.findViewById(R.id.invoice_number_layout);
        this.invoiceNumber = root.findViewById(R.id.invoice_number);
        this.llNiqBarcodeFeedback = root.findViewById(R.id.ll_niq_barcode_feedback);
        // These lines copy references rather than creating views, so setting text through title or
        // edFeedbackInput changes the same on-screen field.
        this.title = edFeedbackInput;
        this.email = tvMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; with attachToParent true it must be non-null for
        // addView below.
        View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackBinding bind(@NonNull View rootView) {
        int id;
        // The first missing id ends the lookups early. For example, if every view up to
        // edFeedbackMail exists but edPhone does not, id is R.id.edPhone at the break, the message
        // names it, and the ids after it are never checked.
        missingId:
        {
            id = R.id.btnFeedbackSend;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.clFeedback;
            ConstraintLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.edFeedbackInput;
            EditText v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // The EditText under edFeedbackMail becomes the tvMessage field, and through it the
            // email field.
            id = R.id.edFeedbackMail;
            EditText v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.edPhone;
            EditText v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.feedbackTypeLayout;
            ConstraintLayout v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.llEmail;
            LinearLayout v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.spinner;
            Spinner v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.spinnerBackground;
            View v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.tvClose;
            TextView v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.tvPolicy;
            TextView v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) {
                break missingId;
            }
            // Argument order must match the constructor's parameter order; v4 lands in tvMessage
            // and v9 in spinnerBackground.
            return new FeedbackBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
