package strings;

/**
 * String joining helper: concat("#", "a1b2c3") gives "#a1b2c3".
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
