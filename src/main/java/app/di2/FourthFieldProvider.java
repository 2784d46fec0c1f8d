package app.di2;

import checks.NullChecks;

import deps.DeferredValue;

public final class FourthFieldProvider implements yj.c_2 {
    public final BindingHolder holder;

    public FourthFieldProvider(BindingHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        // Throws ClassCastException if fourth is not a DeferredValue.
        DeferredValue obj = (DeferredValue)this.holder.fourth;
        NullChecks.checkNotNull(obj);
        return obj;
    }
}
