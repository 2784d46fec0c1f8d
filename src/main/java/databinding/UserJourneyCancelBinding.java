/*
 * Binds the user journey cancel layout, a ConstraintLayout root with a Button and a TextView.
 * inflate loads user_journey_cancel and optionally adds it to a parent. bind then finds both views
 * under the root and either builds the binding or throws, naming the first view it could not find.
 */
package databinding;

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
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout user_journey_cancel.
 */
public final class UserJourneyCancelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button anim;

    @NonNull
    public final TextView exit;

    public UserJourneyCancelBinding(@NonNull ConstraintLayout view,
            @NonNull Button anim,
            @NonNull TextView exit) {
        this.root = view;
        this.anim = anim;
        this.exit = exit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static UserJourneyCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserJourneyCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. With attachToParent true the parent is needed for
        // addView and must not be null.
        View root = inflater.inflate(R.layout.user_journey_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserJourneyCancelBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The Button with this id fills anim, and tv_userjourney_cancel fills exit. The lookup
            // order decides which id the error reports when both are absent.
            id = R.id.user_journey_cancel_anim;
            Button v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_userjourney_cancel;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // The cast needs the root to be a ConstraintLayout, or it throws ClassCastException.
            return new UserJourneyCancelBinding((ConstraintLayout) rootView, v1, v2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
