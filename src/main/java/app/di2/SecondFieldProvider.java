/*
 * Supplies the FirebaseInstallationsApi stored in a BindingHolder's second field. On each get() it
 * casts the field, passes it to NullChecks.checkNotNull and returns it; the field is final, so
 * every call returns the same object.
 */
package app.di2;

import checks.NullChecks;

import com.google.firebase.installations.FirebaseInstallationsApi;

public final class SecondFieldProvider implements javax.inject.Provider {
    public final BindingHolder holder;

    public SecondFieldProvider(BindingHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        // The cast fails with ClassCastException unless second holds a FirebaseInstallationsApi.
        FirebaseInstallationsApi obj = (FirebaseInstallationsApi)this.holder.second;
        NullChecks.checkNotNull(obj);
        return obj;
    }
}
