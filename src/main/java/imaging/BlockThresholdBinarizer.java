package imaging;

import com.google.zxing.NotFoundException;

/**
 * Binarizer that thresholds each 8x8 pixel block against the average black point of the
 * surrounding 5x5 blocks. Images smaller than 40 pixels in either dimension are thresholded
 * against a single black point taken from a histogram of sampled rows.
 */
public final class BlockThresholdBinarizer extends com.google.zxing.common.GlobalHistogramBinarizer {

  /**
   * Shared zero-length placeholder so rowBuffer is never null; the small-image path swaps in a
   * buffer at least one row wide.
   */
  public static final byte[] EMPTY = new byte[0];

  public byte[] rowBuffer = EMPTY;
  /**
   * Set by the first e() call that finishes and returned by every later call without recomputing.
   */
  public com.google.zxing.common.BitMatrix cachedMatrix;
  /**
   * 32 buckets of 8 luminance levels each, since pixel >> 3 maps 0..255 onto 0..31. The array is
   * reused across calls.
   */
  public final int[] histogram = new int[32];

  public BlockThresholdBinarizer(com.google.zxing.LuminanceSource source) {
    super(source);
  }

  @Override
  public com.google.zxing.common.BitMatrix getBlackMatrix() throws NotFoundException {
    if (cachedMatrix != null) {
      return cachedMatrix;
    }

    com.google.zxing.LuminanceSource source = getLuminanceSource();
    int width = source.getWidth();
    int height = source.getHeight();
    // Below 40 pixels there are fewer than five 8-pixel blocks (40 / 8 = 5), so the 5x5
    // neighbourhood used below would not fit.
    if (width >= 40 && height >= 40) {
      // Block-based thresholding on 8x8 pixel blocks.
      byte[] luminances = source.getMatrix();
      // Rounds up, so a partial block gets its own column: a width of 45 gives 5 full blocks plus
      // one, so 6.
      int subWidth = width >> 3;
      if ((width & 0x07) != 0) {
        subWidth++;
      }
      int subHeight = height >> 3;
      if ((height & 0x07) != 0) {
        subHeight++;
      }
      int[][] blackPoints = new int[subHeight][subWidth];

      // The last block row or column is pulled back to end at the image edge and overlaps its
      // neighbour rather than reading past the array. For example, a height of 45 at y = 5 gives
      // an offset of 40, clamped to 37.
      int maxYOffset = height - 8;
      int maxXOffset = width - 8;
      for (int y = 0; y < subHeight; y++) {
        int yOffset = y << 3;
        if (yOffset > maxYOffset) {
          yOffset = maxYOffset;
        }
        for (int x = 0; x < subWidth; x++) {
          int xOffset = x << 3;
          if (xOffset > maxXOffset) {
            xOffset = maxXOffset;
          }
          int sum = 0;
          int min = 255;
          int packed = 0;
          int max = 0;
          int pixelOffset = yOffset * width + xOffset;
          for (int offY = 0; offY < 8; offY++) {
            for (int offX = 0; offX < 8; offX++) {
              packed = luminances[pixelOffset + offX] & 0xFF; sum += packed;
              if (packed < min) { min = packed; }
              if (packed > max) { max = packed; }
            }
            // short-circuit min/max calculations if possible
            if ((max - min) > 24) {
              // Once the range exceeds 24 the block is averaged, so the remaining rows only add to
              // the sum. This loop advances pixelOffset itself, and the break skips the
              // pixelOffset += width below.
              for (offY++, pixelOffset += width; offY < 8; offY++, pixelOffset += width) {
                for (int offX = 0; offX < 8; offX++) {
                  sum += luminances[pixelOffset + offX] & 0xFF;
                }
              }
              break;
            }
            pixelOffset += width;
          }

          // The default estimate is the average of the values in the block.
          int average = sum >> 6; // 2^6 samples
          if ((max - min) <= 24) {
            // If variation within the block is low, assume this is a block with only light or
            // only dark pixels and do not split it into black and white pixels.
            //
            // The default assumption is that the block is light/background, so half the min
            // for the block is used.
            average = min / 2;

            // The blocks above, to the left and above-left are already filled because blocks are
            // visited row by row, left to right. The left neighbour is weighted twice, giving four
            // shares in all.
            if (y > 0 && x > 0) {
              // For blocks that have neighbors, use the average of the previously calculated
              // black points of the neighbors if the block's min lies below it.
              int averageNeighborBlackPoint = (blackPoints[y - 1][x] + (2 * blackPoints[y][x - 1]) + blackPoints[y - 1][x - 1]) / 4;
              if (min < averageNeighborBlackPoint) {
                average = averageNeighborBlackPoint;
              }
            }
          }
          blackPoints[y][x] = average;
        }
      }

      com.google.zxing.common.BitMatrix matrix = new com.google.zxing.common.BitMatrix(width, height);
      for (int y = 0; y < subHeight; y++) {
        int yOffset = y << 3;
        if (yOffset > maxYOffset) {
          yOffset = maxYOffset;
        }
        // Clamps the window centre to [2, subHeight - 3] so rows top - 2 .. top + 2 stay inside
        // the grid, and edge blocks share the nearest interior window. The 40-pixel check
        // guarantees at least 5 rows.
        int top = y < 2 ? 2 : Math.min(y, subHeight - 3);
        for (int x = 0; x < subWidth; x++) {
          int xOffset = x << 3;
          if (xOffset > maxXOffset) {
            xOffset = maxXOffset;
          }
          int left = x < 2 ? 2 : Math.min(x, subWidth - 3);
          int sum = 0;
          for (int z = -2; z <= 2; z++) {
            int[] blackRow = blackPoints[top + z];
            sum += blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2];
          }
          // Integer division truncates, so the threshold is never above the true mean.
          int average = sum / 25;
          int threshold = average;
          int offset = yOffset * width + xOffset;
          for (int iy = 0; iy < 8; iy++, offset += width) {
            for (int ix = 0; ix < 8; ix++) {
              // Comparison needs to be <= so that black == 0 pixels are black even if the threshold is 0.
              if ((luminances[offset + ix] & 0xFF) <= threshold) {
                matrix.set(xOffset + ix, yOffset + iy);
              }
            }
          }
        }
      }
      cachedMatrix = matrix;
    } else {
      // If the image is too small, fall back to the global histogram approach.
      int width2 = source.getWidth();
      int height2 = source.getHeight();
      com.google.zxing.common.BitMatrix matrix = new com.google.zxing.common.BitMatrix(width2, height2);
      source = getLuminanceSource();

      // Only grows; a larger buffer from an earlier call is kept.
      if (rowBuffer.length < width2) {
        rowBuffer = new byte[width2];
      }

      int[] localHistogram = this.histogram;
      // Cleared because the histogram field keeps counts from the previous call.
      for (int i = 0; i < 32; i++) {
        localHistogram[i] = 0;
      }

      // Build the histogram from the middle three fifths of four sampled rows.
      for (int y = 1; y < 5; y++) {
        // y = 1..4 samples rows at 1/5, 2/5, 3/5 and 4/5 of the height; a height of 30 gives rows
        // 6, 12, 18 and 24.
        int row = height2 * y / 5;
        byte[] localRow = source.getRow(row, rowBuffer);
        int right = (width2 * 4) / 5;
        // Columns from width / 5 up to, but not including, 4 * width / 5; a width of 30 gives x =
        // 6..23.
        for (int x = width2 / 5; x < right; x++) {
          int pixel = localRow[x] & 0xff;
          localHistogram[pixel >> 3]++;
        }
      }
      // Throws NotFoundException on low contrast; cachedMatrix then stays null, so the next call
      // recomputes.
      int blackPoint = estimateBlackPoint(localHistogram);

      // Threshold every pixel against the single black point.
      byte[] localLuminances = source.getMatrix();
      for (int y = 0; y < height2; y++) {
        int offset = y * width2;
        for (int x = 0; x < width2; x++) {
          int pixel = localLuminances[offset + x] & 0xff;
          // Strict <, unlike the <= used in the block path.
          if (pixel < blackPoint) {
            matrix.set(x, y);
          }
        }
      }

      cachedMatrix = matrix;
    }

    return cachedMatrix;
  }

  @Override
  public com.google.zxing.Binarizer createBinarizer(com.google.zxing.LuminanceSource source) {
    return new BlockThresholdBinarizer(source);
  }

  // ===========================================================================
  // Static helper methods

  public static int estimateBlackPoint(int[] buckets) throws NotFoundException {
    // Find the tallest peak in the histogram
    int numBuckets = buckets.length;
    int maxBucketCount = 0;
    int firstPeak = 0;
    int firstPeakSize = 0;
    // Strict > keeps the lowest index among equally tall buckets; maxBucketCount ends equal to
    // firstPeakSize.
    for (int x = 0; x < numBuckets; x++) {
      if (buckets[x] > firstPeakSize) {
        firstPeak = x;
        firstPeakSize = buckets[x];
      }
      if (buckets[x] > maxBucketCount) {
        maxBucketCount = buckets[x];
      }
    }

    // Find the second peak
    int secondPeak = 0;
    int secondPeakScore = 0;
    // Distance is squared, so a bucket of 10 at distance 4 scores 160 and beats one of 20 at
    // distance 2, which scores 80. The first peak itself scores 0.
    for (int x = 0; x < numBuckets; x++) {
      int distanceToBiggest = x - firstPeak;
      // Encourage more distant second peaks by multiplying by square of distance
      int score = buckets[x] * distanceToBiggest * distanceToBiggest;
      if (score > secondPeakScore) {
        secondPeak = x;
        secondPeakScore = score;
      }
    }

    // Make sure firstPeak corresponds to the black peak.
    if (firstPeak > secondPeak) {
      int temp = firstPeak;
      firstPeak = secondPeak;
      secondPeak = temp;
    }

    // If there is too little contrast in the image to pick a meaningful black point, throw.
    if (secondPeak - firstPeak <= numBuckets >> 4) {
      // With 32 buckets the peaks must be more than 2 apart (32 >> 4). An all-empty histogram
      // leaves both peaks at 0 and also ends here.
      throw NotFoundException.getNotFoundInstance();
    }

    // Find a valley between them that is low and closer to the white peak
    int bestValley = secondPeak - 1;
    // -1 lets the first candidate win even with score 0. The loop visits only buckets strictly
    // between the peaks and favours low counts far from the black peak.
    int bestValleyScore = -1;
    for (int x = secondPeak - 1; x > firstPeak; x--) {
      int fromFirst = x - firstPeak;
      int score = fromFirst * fromFirst * (secondPeak - x) * (maxBucketCount - buckets[x]);
      if (score > bestValleyScore) {
        bestValley = x;
        bestValleyScore = score;
      }
    }

    // Bucket index back to luminance at the lower edge of its range; bucket 12 gives 96.
    return bestValley << 3;
  }
}
