package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The app's view binding of layout notification_request (NotificationRequestFragment): root is the
 * root, btnEnableAndGet the enable button.
 */
public final class NotificationRequestBinding implements ViewBinding {
    public View root;
    public View btnEnableAndGet;

    @Override
    public View getRoot() {
        return root;
    }
}
