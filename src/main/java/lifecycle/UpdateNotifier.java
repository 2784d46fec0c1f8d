package lifecycle;

/**
 * Notifies its listeners of an update (MainThreadNotifier).
 */
public interface UpdateNotifier {
}
