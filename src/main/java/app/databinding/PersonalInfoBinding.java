/*
 * Gives typed access to the views of the personal_info layout: six TextViews, three Buttons and a
 * loading indicator view. inflate builds the layout and passes its root to bind. bind looks up the
 * ten children by id, in declaration order, and gives them to the constructor to store. The first
 * absent id ends binding with a NullPointerException that names that resource, and the root is
 * cast to ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.wang.avi.AVLoadingIndicatorView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout personal_info.
 */
public final class PersonalInfoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as TextView even though the name reads like an input, so code gets getText as a
     * CharSequence and no EditText-only methods. An EditText in the layout still fits, since
     * EditText extends TextView.
     */
    @NonNull
    public final TextView edtSelectDay;

    @NonNull
    public final TextView edtSelectMonth;

    @NonNull
    public final TextView edtSelectYear;

    @NonNull
    public final Button btnFemale;

    @NonNull
    public final Button btnMale;

    /**
     * A view class from a third-party library rather than the platform. bind accepts the
     * aviv_loading_indicator view only if it is this class or a subclass.
     */
    @NonNull
    public final AVLoadingIndicatorView avivLoadingIndicator;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView edtEmail;

    @NonNull
    public final TextView tvEmailErrorMsg;

    /**
     * Only stores references. Of the ten children, the three Buttons and six TextViews can be
     * swapped within their type without a compile error, so argument order is all that keeps each
     * field on its own view.
     */
    public PersonalInfoBinding(@NonNull ConstraintLayout root,
            @NonNull TextView edtSelectDay,
            @NonNull TextView edtSelectMonth,
            @NonNull TextView edtSelectYear,
            @NonNull Button btnFemale,
            @NonNull Button btnMale,
            @NonNull AVLoadingIndicatorView avivLoadingIndicator,
            @NonNull Button btnConfirm,
            @NonNull TextView tvError,
            @NonNull TextView edtEmail,
            @NonNull TextView tvEmailErrorMsg) {
        this.root = root;
        this.edtSelectDay = edtSelectDay;
        this.edtSelectMonth = edtSelectMonth;
        this.edtSelectYear = edtSelectYear;
        this.btnFemale = btnFemale;
        this.btnMale = btnMale;
        this.avivLoadingIndicator = avivLoadingIndicator;
        this.btnConfirm = btnConfirm;
        this.tvError = tvError;
        this.edtEmail = edtEmail;
        this.tvEmailErrorMsg = tvEmailErrorMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false because true would make inflate return the parent, and bind would
        // then search and cast the parent instead of the layout's root.
        View root = inflater.inflate(R.layout.personal_info, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true. Otherwise addView runs
            // on null and throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalInfoBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so the error path below can name the view that was
        // not found.
        int id;
        // Any missing child jumps past the return to the exception, so a binding is never built
        // with some fields unset.
        missingId:
        {
            id = R.id.edt_select_day;
            TextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.edt_select_month;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.edt_select_year;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.btn_female;
            Button v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.btn_male;
            Button v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.aviv_loading_indicator;
            // The same generic lookup, used for a library type. A view with this id of another
            // class makes the assignment throw a ClassCastException.
            AVLoadingIndicatorView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            Button v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.tv_error;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.edt_email;
            TextView v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.tv_email_error_msg;
            TextView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            // v0 to v9 map positionally onto the constructor's parameters after the root.
            return new PersonalInfoBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9);
        }
        // For example, if btn_male is missing, the first four lookups succeed and id still holds
        // R.id.btn_male at the break. The message then ends with the package:id/btn_male name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
