/*
 * Scores long runs of equal values in a ZXing ByteMatrix, scanning either every row or every
 * column, one line at a time.
 */
package game.streaks;

import com.google.zxing.qrcode.encoder.ByteMatrix;

// Helper for counting streak scoring.
public final class StreakScorer {
    // Every run of five or more equal cells along a row (or column) adds its length minus two.
    public static int countStreaks(ByteMatrix boardGrid, boolean byRows) {
        int width = boardGrid.getWidth();
        int height = boardGrid.getHeight();

        // getArray is indexed [y][x], so scanning rows makes height the outer count and reads
        // cells[outer][inner]; scanning columns swaps both.
        int outerCount = byRows ? height : width;
        int innerCount = byRows ? width : height;
        byte[][] cells = boardGrid.getArray();
        int totalReward = 0;

        for (int outer = 0; outer < outerCount; outer++) {
            // Reset for each line so a run never continues from one row or column into the next.
            byte lastTile = -1;
            int streakLength = 0;

            for (int inner = 0; inner < innerCount; inner++) {
                byte tile = byRows ? cells[outer][inner] : cells[inner][outer];

                if (tile == lastTile) {
                    streakLength++;
                } else {
                    if (streakLength >= 5) {
                        int bonus = streakLength - 2;
                        totalReward += bonus;
                    }

                    lastTile = tile;
                    streakLength = 1;
                }
            }

            // A run that reaches the end of a line is never closed by a differing cell, so it is
            // scored here; for example a row ending in seven equal cells adds 5.
            if (streakLength >= 5) {
                int bonus2 = streakLength - 2;
                totalReward += bonus2;
            }
        }

        return totalReward;
    }
}
