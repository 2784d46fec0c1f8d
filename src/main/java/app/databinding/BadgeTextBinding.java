package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are typed Object because the two constructors store different kinds: views in one, a
 * camera quirk and output sizes in the other (that camera role, merged by R8, is left to the library).
 */
public final class BadgeTextBinding implements ViewBinding {

    public final Object quirk;

    public final Object label;

    public BadgeTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badgeName) {
        this.quirk = rootView;
        this.label = badgeName;
    }

    @Override
    public View getRoot() {
        // getRoot works only on instances built by the view constructor.
        return (ConstraintLayout) quirk;
    }
}
