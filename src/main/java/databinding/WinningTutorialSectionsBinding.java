/*
 * Binds the winning tutorial sections layout, a ConstraintLayout root holding one title TextView.
 * inflate loads winning_tutorial_sections and goes through bind. bind requires that TextView under
 * the root and otherwise throws a NullPointerException naming its resource id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout winning_tutorial_sections.
 */
public final class WinningTutorialSectionsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvConvenienceStoreTitle;

    public WinningTutorialSectionsBinding(@NonNull ConstraintLayout root,
            @NonNull TextView tvConvenienceStoreTitle) {
        this.root = root;
        this.tvConvenienceStoreTitle = tvConvenienceStoreTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WinningTutorialSectionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WinningTutorialSectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; addView below attaches instead and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.winning_tutorial_sections, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WinningTutorialSectionsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This is the only required view. If it is absent, id still holds this value when the
            // block is left by break.
            id = R.id.tv_convenience_store_title;
            TextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            return new WinningTutorialSectionsBinding((ConstraintLayout) rootView, v0);
        }
        // Gives the message the full resource name of the missing id, not the raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
