/*
 * Gives a OneDReader subclass scratch count arrays and static helpers over them. decrementMinIndex
 * and incrementMaxIndex adjust the count whose float entry is smallest or largest. isValidRatio
 * accepts counts only if the first two take a fixed share of the first four and the spread between
 * counts is under tenfold.
 */
package qr.detector;

import com.google.zxing.oned.OneDReader;

public abstract class FinderPatternCounter extends OneDReader {

    public final int[] runCounts = new int[4];

    public final int[] historyCounts = new int[8];

    public final float[] centers = new float[4];

    public final float[] widths = new float[4];

    /**
     * Both arrays have length 4, half of historyCounts' 8.
     */
    public final int[] leftCounts = new int[historyCounts.length / 2];
    public final int[] rightCounts = new int[historyCounts.length / 2];

    public static void decrementMinIndex(float[] array, int[] counts) {
        // Scans only the first counts.length entries of array, which must be at least that long.
        // On a tie the lowest index wins.
        int index = 0;
        float min = array[0];
        for (int i = 1, l = counts.length; i < l; i++) {
            if (array[i] < min) {
                min = array[i];
                index = i;
            }
        }
        counts[index]--;
    }

    public static void incrementMaxIndex(float[] array, int[] counts) {
        int index = 0;
        float max = array[0];
        for (int i = 1, l = counts.length; i < l; i++) {
            if (array[i] > max) {
                max = array[i];
                index = i;
            }
        }
        counts[index]++;
    }

    /**
     * Checks that the first two counts take the expected share of the first four and
     * that no count is ten or more times the smallest one.
     */
    public static boolean isValidRatio(int[] counts) {
        int leftRight = counts[0] + counts[1];
        float ratio = (float) leftRight / (leftRight + counts[2] + counts[3]);
        // For {10,10,2,3}: 20/25 = 0.8 lies between 19/24 ≈ 0.792 and 25/28 ≈ 0.893, min 2 and max
        // 10, so 10 < 20 passes.
        if (ratio >= 19f / 24 && ratio <= 25f / 28) {
            int minCount = Integer.MAX_VALUE, maxCount = Integer.MIN_VALUE;
            for (int c : counts) {
                if (c > maxCount) maxCount = c;
                if (c < minCount) minCount = c;
            }
            // A zero count makes minCount * 10 equal 0, so the check always fails.
            return maxCount < minCount * 10;
        }
        return false;
    }
}
