/*
 * Pairs creation extras with a retained flag that the only constructor always sets to true.
 */
package app.injection;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

public final class ViewModelHolder {

    public final boolean retained;
    public CreationExtras stateHolder;

    public ViewModelHolder(MutableCreationExtras holder) {
        retained = true;
        stateHolder = holder;
    }
}
