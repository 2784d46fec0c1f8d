package app.databinding;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CallbackRootBinding implements ViewBinding {

    /**
     * The callback must be a LinearLayout. Any other KeyEvent.Callback fails this cast when
     * getRoot is called.
     */
    @NonNull
    @Override
    public View getRoot() {
        return (LinearLayout) rootCallback;
    }

    public final KeyEvent.Callback rootCallback;

    public final View contentView;

    public CallbackRootBinding(KeyEvent.Callback callback, View view) {
        this.rootCallback = (callback);
        this.contentView = view;
    }

}
