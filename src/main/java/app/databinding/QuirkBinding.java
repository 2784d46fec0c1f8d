package app.databinding;

import android.view.View;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * target's type depends on the constructor used. getRoot works only on instances built with a
 * ConstraintLayout.
 */
public final class QuirkBinding implements ViewBinding {
    public final Object target;

    public QuirkBinding(hc.b_2 target) {
        ub.i_2.i(target);
        this.target = target;
    }

    @Override
    public View getRoot() {
        return (ConstraintLayout) target;
    }

    public QuirkBinding(ConstraintLayout target) {
        this.target = target;
    }

    public QuirkBinding() {
        target = (ExtraSupportedSurfaceCombinationsQuirk) s.b_2.a.b(ExtraSupportedSurfaceCombinationsQuirk.class);
    }

    public static QuirkBinding bind(View rootView) {
        return new QuirkBinding((ConstraintLayout) rootView);
    }
}
