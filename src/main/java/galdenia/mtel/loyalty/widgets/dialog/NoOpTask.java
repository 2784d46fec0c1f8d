/*
 * An ActionClickListener whose onConfirmed is empty, so confirming through it has no effect.
 */
package galdenia.mtel.loyalty.widgets.dialog;

public final class NoOpTask extends ActionClickListener {
    @Override
    public final void onConfirmed() {
    }
}
