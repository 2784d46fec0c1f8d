package app.di2;

import checks.NullChecks;

import core.AppInstance;

public final class FirstFieldProvider implements yj.c_2 {
    public final BindingHolder holder;

    public FirstFieldProvider(BindingHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        // Throws ClassCastException if first is not an AppInstance.
        AppInstance obj = (AppInstance)this.holder.first;
        NullChecks.checkNotNull(obj);
        return obj;
    }
}
