package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * value is a ConstraintLayout for getRoot. (The Play services module-install role R8 merged into
 * this class, its accept, is left to the library.)
 */
public final class ResultCallbackAdapter implements ViewBinding {

    public final Object value;

    public ResultCallbackAdapter(Object mHandler) {
        this.value = mHandler;
    }

    @Override
    public View getRoot() {
        return (ConstraintLayout) value;
    }
}
