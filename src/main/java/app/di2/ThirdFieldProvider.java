/*
 * Supplies the Firebase Provider stored in a BindingHolder's third field. On each get() it casts
 * the field, passes it to NullChecks.checkNotNull and returns it; the field is final, so every
 * call returns the same object.
 */
package app.di2;

import checks.NullChecks;

import com.google.firebase.inject.Provider;

public final class ThirdFieldProvider implements javax.inject.Provider {
    public final BindingHolder holder;

    public ThirdFieldProvider(BindingHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        // Throws ClassCastException if third is not a Provider.
        Provider obj = (Provider)this.holder.third;
        NullChecks.checkNotNull(obj);
        return obj;
    }
}
