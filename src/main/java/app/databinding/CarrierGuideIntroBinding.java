/*
 * Binds the close icon and the skip and start text views of the carrier_guide_intro layout to
 * typed final fields. The inflate methods inflate the layout, optionally add it to a parent, and
 * pass the root to bind. bind finds the three children in a fixed order and throws a
 * NullPointerException naming the first missing id.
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
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout carrier_guide_intro.
 */
public final class CarrierGuideIntroBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvStart;

    public CarrierGuideIntroBinding(@NonNull ConstraintLayout view,
            @NonNull ImageView ivClose,
            @NonNull TextView tvSkip,
            @NonNull TextView tvStart) {
        this.root = view;
        this.ivClose = ivClose;
        this.tvSkip = tvSkip;
        this.tvStart = tvStart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CarrierGuideIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarrierGuideIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view. With attachToParent true, the parent must be non-null
        // because addView is called on it directly.
        View root = inflater.inflate(R.layout.carrier_guide_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarrierGuideIntroBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it names the first view that was not found.
        int id;
        missingId:
        {
            // ivClose is bound to the view with id final_result_iv_close, the same id the step-two
            // binding uses for its close icon.
            id = R.id.final_result_iv_close;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_skip;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_start;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // Casting the root means bind only accepts a ConstraintLayout root; any other class
            // throws ClassCastException.
            return new CarrierGuideIntroBinding((ConstraintLayout) rootView, v1, v2, v3);
        }
        // getResourceName gives the readable package:type/entry form of the id for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
