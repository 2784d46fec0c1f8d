package app.di2;

import checks.NullChecks;

import deps.DeferredValue;

public final class ThirdFieldProvider implements yj.c_2 {
    public final BindingHolder holder;

    public ThirdFieldProvider(BindingHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        // Throws ClassCastException if third is not a DeferredValue.
        DeferredValue obj = (DeferredValue)this.holder.third;
        NullChecks.checkNotNull(obj);
        return obj;
    }
}
