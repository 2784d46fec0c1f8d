/*
 * Holds four untyped values that other classes read with casts. getRoot casts first to
 * ConstraintLayout, while FirstFieldProvider casts the same field to FirebaseApp, so a given
 * instance serves only the reader whose type it actually holds.
 */
package app.di2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds four objects; the first one is returned as the root view.
 */
public final class BindingHolder implements ViewBinding {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public BindingHolder(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public View getRoot() {
        return (ConstraintLayout)first;
    }
}
