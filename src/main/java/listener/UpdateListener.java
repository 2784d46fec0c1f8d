/*
 * A single onUpdate call, with no arguments, tells the listener that something was updated.
 */
package listener;

public interface UpdateListener {
    void onUpdate();
}
