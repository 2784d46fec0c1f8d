package listeners;

/** The confirm action a dialog runs when its main button is pressed. */
public interface ActionListener {
    void onAction();
}
