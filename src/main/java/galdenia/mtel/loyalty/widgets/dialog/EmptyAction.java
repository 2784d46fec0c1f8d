/*
 * Confirm action that does nothing, for buttons that need no extra work.
 */
package galdenia.mtel.loyalty.widgets.dialog;

public final class EmptyAction extends ClickAction {
    @Override
    public final void onConfirmed() {
        // no-op
    }
}
