package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * target's type depends on the constructor used. getRoot works only on instances built with a
 * ConstraintLayout. (The camera roles R8 merged into this class are left to the library.)
 */
public final class QuirkBinding implements ViewBinding {
    public final Object target;

    @Override
    public View getRoot() {
        return (ConstraintLayout) target;
    }

    public QuirkBinding(ConstraintLayout target) {
        this.target = target;
    }

    public static QuirkBinding bind(View rootView) {
        return new QuirkBinding((ConstraintLayout) rootView);
    }
}
