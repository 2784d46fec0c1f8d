package checks;

/**
 * Argument checks that fail with an IllegalArgumentException.
 */
public final class Checks {
    private Checks() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
