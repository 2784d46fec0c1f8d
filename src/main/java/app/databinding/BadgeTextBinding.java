package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are typed Object because the two constructors store different kinds: views in one, a
 * camera quirk and output sizes in the other.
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

    public BadgeTextBinding(String id) {
        quirk = (ExtraSupportedOutputSizeQuirk) s.b_2.a.b(ExtraSupportedOutputSizeQuirk.class);
        label = new CameraOutputSizes(id);
    }
}
