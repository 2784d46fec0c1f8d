package com.android.billingclient.api;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of dialog_membership_guild (own class, filed under this package by the shrinker):
 * b is the dismiss button, a the root and c the dialog layout (the same ConstraintLayout).
 */
public final class j_2 implements ViewBinding {
    public final ConstraintLayout a;
    public final ImageView b;
    public final ConstraintLayout c;

    public j_2(ImageView dismissButton, ConstraintLayout rootView, ConstraintLayout dialogLayout) {
        this.b = dismissButton;
        this.a = rootView;
        this.c = dialogLayout;
    }

    @Override
    public View getRoot() {
        return a;
    }
}
