/*
 * Holds a reference to AddCardFragment for the carousel's snap scroll listener and has no methods
 * of its own.
 */
package app.membership;

public final class SnapPositionListener {
    public final AddCardFragment fragment;

    public SnapPositionListener(AddCardFragment fragment) {
        this.fragment = fragment;
    }
}
