package app.di2;

import checks.NullChecks;

import installations.InstallationsClient;

public final class SecondFieldProvider implements yj.c_2 {
    public final BindingHolder holder;

    public SecondFieldProvider(BindingHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        // The cast fails with ClassCastException unless second holds an InstallationsClient.
        InstallationsClient obj = (InstallationsClient)this.holder.second;
        NullChecks.checkNotNull(obj);
        return obj;
    }
}
