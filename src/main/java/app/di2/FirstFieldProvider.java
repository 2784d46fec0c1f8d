/*
 * Supplies the FirebaseApp stored in a BindingHolder's first field. On each get() it casts the
 * field, passes it to NullChecks.checkNotNull and returns it; the field is final, so every call
 * returns the same object.
 */
package app.di2;

import checks.NullChecks;

import com.google.firebase.FirebaseApp;

public final class FirstFieldProvider implements javax.inject.Provider {
    public final BindingHolder holder;

    public FirstFieldProvider(BindingHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        // Throws ClassCastException if first is not a FirebaseApp.
        FirebaseApp obj = (FirebaseApp)this.holder.first;
        NullChecks.checkNotNull(obj);
        return obj;
    }
}
