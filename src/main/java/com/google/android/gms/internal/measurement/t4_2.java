package com.google.android.gms.internal.measurement;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The app's view binding of layout notification_request (NotificationRequestFragment), left under
 * this name by the obfuscator: a is the root, b the enable button.
 */
public final class t4_2 implements ViewBinding {
    public View a;
    public View b;

    @Override
    public View getRoot() {
        return a;
    }
}
