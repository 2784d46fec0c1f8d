/*
 * Binds the gender popup layout. inflate loads popup_gender, optionally adds it to a parent and
 * hands the root to bind. bind looks up the close icon, the two ToggleRadioButtons and their
 * RadioGroup under the root. A binding is only built when all four views are present; otherwise
 * bind throws, so every field of a built binding holds a view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.ToggleRadioButton;

/**
 * View binding of layout popup_gender.
 */
public final class PopupGenderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ToggleRadioButton female;

    @NonNull
    public final ToggleRadioButton male;

    @NonNull
    public final RadioGroup group;

    public PopupGenderBinding(@NonNull ConstraintLayout view,
            @NonNull ImageView close,
            @NonNull ToggleRadioButton female,
            @NonNull ToggleRadioButton male,
            @NonNull RadioGroup group) {
        this.root = view;
        this.close = close;
        this.female = female;
        this.male = male;
        this.group = group;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopupGenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, with the parent only supplying layout params. With
        // attachToParent true the parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.popup_gender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupGenderBinding bind(@NonNull View rootView) {
        // id holds the resource id of the view being looked up, so after a break it names the
        // first missing one. Lookups run in the order close, female, male, group.
        int id;
        missingId:
        {
            id = R.id.final_result_iv_close;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.rb_gender_female;
            ToggleRadioButton v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.rb_gender_male;
            ToggleRadioButton v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.rg_gender_group;
            RadioGroup v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            return new PopupGenderBinding((ConstraintLayout) rootView, v1, v2, v3, v4);
        }
        // A missing view ends in a NullPointerException carrying the full resource name of that
        // id. For example, if rb_gender_male is absent, the message ends with that view's resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
