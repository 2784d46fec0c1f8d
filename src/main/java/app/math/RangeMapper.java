package app.math;

/**
 * A utility class for mapping values from one range to another.
 * <p>
 * This class provides methods to map a number from one linear range to another.
 */
public final class RangeMapper {

    /**
     * Transforms a value from an initial input range to a corresponding position on a new range.
     *
     * @param initial  The original value to be transformed.
     * @param lowInit  The start of the original range.
     * @param highInit The end of the original range.
     * @param lowFinal The start of the new target range.
     * @param highFinal The end of the new target range.
     * @return The value mapped onto the new range.
     */
    public static double mapRange(
            double initial,
            double lowInit,
            double highInit,
            double lowFinal,
            double highFinal) {
        // When lowInit equals highInit this is zero, and the result comes back as NaN or infinity
        // rather than an exception.
        final double initRange = highInit - lowInit;
        final double finRange = highFinal - lowFinal;

        // Results are not clamped. Mapping 5 from 0..10 onto 0..100 gives 50, and 15 gives 150.
        return (finRange * ((initial - lowInit) / initRange)) + lowFinal;
    }
}
