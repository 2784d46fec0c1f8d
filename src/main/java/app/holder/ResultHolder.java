/*
 * Holds one InjectedApplication reference in a final field.
 */
package app.holder;

import app.di.InjectedApplication;

public final class ResultHolder {


    public final InjectedApplication value;

    public ResultHolder(InjectedApplication value) {
        this.value = value;
    }

}
