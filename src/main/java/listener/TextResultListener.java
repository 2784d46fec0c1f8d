package listener;

/** Receives the text a dialog produced, such as the nickname just saved. */
public interface TextResultListener {
    void onResult(String text);
}
