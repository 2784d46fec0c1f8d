package listener;

/**
 * Receives the name the user typed in a name input dialog.
 */
public interface NameInputListener {
    void onInput(String name);
}
