package app.injection;

import e4.a_2;
import e4.c_2;

public final class ViewModelHolder {

    public final boolean retained;
    public a_2 stateHolder;

    public ViewModelHolder(c_2 holder) {
        // This constructor always marks the holder as retained.
        retained = true;
        stateHolder = holder;
    }
}
