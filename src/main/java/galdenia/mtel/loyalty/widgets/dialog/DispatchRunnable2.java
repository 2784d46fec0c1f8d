package galdenia.mtel.loyalty.widgets.dialog;

import galdenia.mtel.loyalty.fragment.tab_bar.BannerLoadAction;

// Runs one of two posted actions, chosen by type.
public final class DispatchRunnable2 implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable2(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((BannerLoadAction) this.target).invoke();
                return;
            default:
                // Any type other than 0 casts target to oa.o_2, throwing ClassCastException if it
                // is another class; c is then called only while K is false.
                oa.o_2 owner = (oa.o_2) this.target;
                if (!owner.K) {
                    oa.t_2.a_2 listener = owner.o;
                    listener.c(owner);
                }
                return;
        }
    }
}
