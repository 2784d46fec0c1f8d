/*
 * Decodes a Data Matrix symbol from a binary image through the ZXing Reader interface, in one of
 * two ways. With the PURE_BARCODE hint it treats the black bounding box as an unrotated symbol,
 * measures the module size from the top-left black run and samples each module centre directly.
 * Otherwise a white-rectangle detector finds four corners, which are reordered by counting
 * transitions along the sides. A fourth corner is then re-estimated, and sampleGrid maps the
 * quadrilateral onto a module grid. Both paths pass the grid to the ZXing Decoder and wrap its
 * output in a Result with metadata.
 */
package datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.datamatrix.decoder.Decoder;

import app.scratch.ScratchResultCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.PerspectiveTransform;
import com.google.zxing.common.detector.WhiteRectangleDetector;

import java.util.List;
import java.util.Map;

public final class DataMatrixReader implements Reader {
    /**
     * Shared empty array, reported as the result points of a pure-barcode decode because that path
     * locates no corners.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    public final Decoder decoder = new Decoder();

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        // Without hints the PURE_BARCODE branch is never taken, so this overload always uses
        // corner detection.
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        DecoderResult decoderResult;
        ResultPoint[] points;

        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix bits = image.getBlackMatrix();
            int[] leftTopBlack = bits.getTopLeftOnBit();
            int[] rightBottomBlack = bits.getBottomRightOnBit();
            // An image with no black pixel gives null here and fails as not found.
            if (leftTopBlack == null || rightBottomBlack == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            int moduleSize = moduleSize(leftTopBlack, bits);

            int top = leftTopBlack[1];
            int bottom = rightBottomBlack[1];
            int left = leftTopBlack[0];
            int right = rightBottomBlack[0];
            // Module counts are the black bounding box divided by the module size: left 10, right
            // 49 and a 4-pixel module give (49 - 10 + 1) / 4 = 10 columns. Integer division drops
            // any partial module.
            int matrixWidth = (right - left + 1) / moduleSize;
            int matrixHeight = (bottom - top + 1) / moduleSize;
            // A box narrower or shorter than one module gives zero and fails as not found.
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw NotFoundException.getNotFoundInstance();
            }

            // Sample each module at its centre
            int nudge = moduleSize / 2;
            // With a 4-pixel module the nudge is 2, so column x is read at left + 2 + 4x.
            top += nudge;
            left += nudge;

            BitMatrix matrix = new BitMatrix(matrixWidth, matrixHeight);
            for (int y = 0; y < matrixHeight; y++) {
                int iOffset = top + y * moduleSize;
                for (int x = 0; x < matrixWidth; x++) {
                    if (bits.get(left + x * moduleSize, iOffset)) {
                        matrix.set(x, y);
                    }
                }
            }

            decoderResult = decoder.decode(matrix);
            points = NO_POINTS;
        } else {
            BitMatrix bits = image.getBlackMatrix();
            // The detector wraps the binarised matrix; its dialog field is cast to
            // WhiteRectangleDetector, whose detect() returns four corner points or throws
            // NotFoundException.
            ScratchResultCallback detector = new ScratchResultCallback(bits);
            ResultPoint[] corners = ((WhiteRectangleDetector) detector.dialog).detect();
            ResultPoint pointA = corners[0];
            ResultPoint pointB = corners[1];
            ResultPoint pointC = corners[2];
            ResultPoint pointD = corners[3];

            // Rotate the corners so that the side with the fewest transitions comes first
            int tabCount = detector.countTransitions(pointA, pointB);
            int tabCount2 = detector.countTransitions(pointB, pointD);
            int tabCount3 = detector.countTransitions(pointD, pointC);
            int tabCount4 = detector.countTransitions(pointC, pointA);
            // The running minimum leaves the side with the fewest transitions between
            // sortedPoints[1] and sortedPoints[2], and a tie keeps the earlier side. In a Data
            // Matrix symbol the two solid finder edges cross far fewer transitions than the
            // alternating timing edges.
            ResultPoint[] sortedPoints = {pointC, pointA, pointB, pointD};
            int minVal = tabCount;
            if (tabCount > tabCount2) {
                sortedPoints[0] = pointA;
                sortedPoints[1] = pointB;
                sortedPoints[2] = pointD;
                sortedPoints[3] = pointC;
                minVal = tabCount2;
            }
            if (minVal > tabCount3) {
                sortedPoints[0] = pointB;
                sortedPoints[1] = pointD;
                sortedPoints[2] = pointC;
                sortedPoints[3] = pointA;
            } else {
                tabCount3 = minVal;
            }
            if (tabCount3 > tabCount4) {
                sortedPoints[0] = pointD;
                sortedPoints[1] = pointC;
                sortedPoints[2] = pointA;
                sortedPoints[3] = pointB;
            }

            pointA = sortedPoints[0];
            pointB = sortedPoints[1];
            pointC = sortedPoints[2];
            pointD = sortedPoints[3];
            // dimensionTop counts transitions between the first and last sorted corners; the
            // divisor (dimensionTop + 1) * 4 is 40 when it is 9.
            int dimensionTop = detector.countTransitions(pointA, pointD);
            ResultPoint mid1 = ScratchResultCallback.interpolatePoint(pointB, pointC,
                    (dimensionTop + 1) * 4);
            ResultPoint mid2 = ScratchResultCallback.interpolatePoint(pointC, pointB,
                    (dimensionTop + 1) * 4);
            // The order is settled by whichever of mid1-to-A and mid2-to-D crosses fewer
            // transitions: fewer from mid1 keeps the order, otherwise it rotates by one position.
            if (detector.countTransitions(mid1, pointA) < detector.countTransitions(mid2, pointD)) {
                sortedPoints[0] = pointA;
                sortedPoints[1] = pointB;
                sortedPoints[2] = pointC;
                sortedPoints[3] = pointD;
            } else {
                sortedPoints[0] = pointB;
                sortedPoints[1] = pointC;
                sortedPoints[2] = pointD;
                sortedPoints[3] = pointA;
            }

            pointA = sortedPoints[0];
            pointB = sortedPoints[1];
            pointC = sortedPoints[2];
            pointD = sortedPoints[3];
            int dimensionRight = detector.countTransitions(pointA, pointD);
            mid1 = ScratchResultCallback.interpolatePoint(pointA, pointB,
                    (detector.countTransitions(pointB, pointD) + 1) * 4);
            mid2 = ScratchResultCallback.interpolatePoint(pointC, pointB,
                    (dimensionRight + 1) * 4);
            // Adding one keeps each divisor at least 1 when a side shows no transitions.
            float dimensionFirst = detector.countTransitions(mid1, pointD) + 1;
            float dimensionSecond = detector.countTransitions(mid2, pointD) + 1;

            // Two candidates for the fourth corner
            float dx = (pointC.getX() - pointB.getX()) / dimensionFirst + pointD.getX();
            float dy = (pointC.getY() - pointB.getY()) / dimensionFirst + pointD.getY();
            ResultPoint adjustedPoint = new ResultPoint(dx, dy);
            float dx2 = (pointA.getX() - pointB.getX()) / dimensionSecond + pointD.getX();
            float dy2 = (pointA.getY() - pointB.getY()) / dimensionSecond + pointD.getY();
            ResultPoint adjustedPoint2 = new ResultPoint(dx2, dy2);

            // A candidate outside the image is dropped, and if both are outside the corner is null
            // and decoding fails below. When both are inside, the candidate with more transitions
            // toward mid1 and mid2 is kept, and a tie picks the second.
            if (!detector.isInImage(adjustedPoint)) {
                adjustedPoint = detector.isInImage(adjustedPoint2) ? adjustedPoint2 : null;
            } else if (detector.isInImage(adjustedPoint2)) {
                int score1 = detector.countTransitions(mid1, adjustedPoint)
                        + detector.countTransitions(mid2, adjustedPoint);
                int score2 = detector.countTransitions(mid1, adjustedPoint2)
                        + detector.countTransitions(mid2, adjustedPoint2);
                if (score1 <= score2) {
                    adjustedPoint = adjustedPoint2;
                }
            }

            sortedPoints[3] = adjustedPoint;
            if (adjustedPoint == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            ResultPoint pointBottomLeft = sortedPoints[0];
            ResultPoint pointBottomRight = sortedPoints[1];
            ResultPoint pointTopRight = sortedPoints[2];
            int transitionsLeft = detector.countTransitions(pointBottomLeft, adjustedPoint) + 1;
            ResultPoint crossLeft = ScratchResultCallback.interpolatePoint(pointBottomLeft,
                    pointBottomRight, (detector.countTransitions(pointTopRight, adjustedPoint) + 1) * 4);
            ResultPoint crossRight = ScratchResultCallback.interpolatePoint(pointTopRight,
                    pointBottomRight, transitionsLeft * 4);
            int transitionsCrossLeft = detector.countTransitions(crossLeft, adjustedPoint) + 1;
            int transitionsCrossRight = detector.countTransitions(crossRight, adjustedPoint) + 1;
            // Counts are raised to even values because Data Matrix symbols have an even number of
            // modules per side; 13 becomes 14.
            if ((transitionsCrossLeft & 1) == 1) {
                transitionsCrossLeft += 1;
            }
            if ((transitionsCrossRight & 1) == 1) {
                transitionsCrossRight += 1;
            }

            // Each corner is passed to expandPoint with the centre, which is the average of the
            // four corners.
            float centerX = (pointBottomLeft.getX() + pointBottomRight.getX() + pointTopRight.getX() + adjustedPoint.getX()) / 4.0f;
            float centerY = (pointBottomLeft.getY() + pointBottomRight.getY() + pointTopRight.getY() + adjustedPoint.getY()) / 4.0f;
            pointBottomLeft = ScratchResultCallback.expandPoint(pointBottomLeft, centerX, centerY);
            pointBottomRight = ScratchResultCallback.expandPoint(pointBottomRight, centerX, centerY);
            pointTopRight = ScratchResultCallback.expandPoint(pointTopRight, centerX, centerY);
            adjustedPoint = ScratchResultCallback.expandPoint(adjustedPoint, centerX, centerY);

            // Each final corner comes from two interpolations toward its neighbours using the even
            // counts. The locals are reused, so pointD, crossLeft, crossRight and adjustedPoint
            // end up holding what sampleGrid reads as top-left, bottom-left, bottom-right and
            // top-right.
            pointD = ScratchResultCallback.interpolatePoint(pointBottomLeft, pointBottomRight,
                    transitionsCrossRight * 4);
            pointD = ScratchResultCallback.interpolatePoint(pointD, adjustedPoint,
                    transitionsCrossLeft * 4);
            ResultPoint tempPoint1 = ScratchResultCallback.interpolatePoint(pointBottomRight,
                    pointBottomLeft, transitionsCrossRight * 4);
            crossLeft = ScratchResultCallback.interpolatePoint(tempPoint1, pointTopRight,
                    transitionsCrossLeft * 4);
            ResultPoint tempPoint2 = ScratchResultCallback.interpolatePoint(pointTopRight,
                    adjustedPoint, transitionsCrossRight * 4);
            crossRight = ScratchResultCallback.interpolatePoint(tempPoint2, pointBottomRight,
                    transitionsCrossLeft * 4);
            ResultPoint tempPoint3 = ScratchResultCallback.interpolatePoint(adjustedPoint,
                    pointTopRight, transitionsCrossRight * 4);
            adjustedPoint = ScratchResultCallback.interpolatePoint(tempPoint3, pointBottomLeft,
                    transitionsCrossLeft * 4);

            points = new ResultPoint[] {pointD, crossLeft, crossRight, adjustedPoint};
            decoderResult = decoder.decode(sampleGrid(bits, detector, points));
        }

        // The Result keeps the decoder's text and raw bytes. Byte segments and the
        // error-correction level are added only when the decoder supplies them, while the error
        // count and the symbology identifier are always added.
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points,
                BarcodeFormat.DATA_MATRIX);
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, decoderResult.getErrorsCorrected());
        // "]d" is the AIM symbology identifier prefix for Data Matrix, followed by the decoder's
        // modifier.
        result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER,
                "]d" + decoderResult.getSymbologyModifier());

        return result;
    }

    @Override
    public void reset() {
        // do nothing
    }

    /**
     * @return the width in pixels of the module at the top-left black pixel.
     * @throws NotFoundException if the black run reaches the image edge or is empty.
     */
    private static int moduleSize(int[] leftTopBlack, BitMatrix image) throws NotFoundException {
        int width = image.getWidth();
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        // The run starts at the top-left black pixel and walks right along its row to the first
        // white pixel; black at x = 10 through 13 with white at 14 gives 4.
        while (x < width && image.get(x, y)) {
            x++;
        }
        // A run that reaches the right edge has no end, so the module size cannot be measured.
        if (x == width) {
            throw NotFoundException.getNotFoundInstance();
        }
        int moduleSize = x - leftTopBlack[0];
        if (moduleSize == 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        return moduleSize;
    }

    /**
     * Samples the symbol between the four corner points. The module counts come from the
     * transitions along the top and right edges, rounded up to even; counts within a 3:2
     * ratio of each other are treated as a square symbol.
     */
    private static BitMatrix sampleGrid(BitMatrix image, ScratchResultCallback detector, ResultPoint[] points)
            throws NotFoundException {
        ResultPoint topLeft = points[0];
        ResultPoint bottomLeft = points[1];
        ResultPoint bottomRight = points[2];
        ResultPoint topRight = points[3];

        // For example, 13 transitions along the top give 14, which is already even, while 14
        // transitions give 15, raised to 16.
        int dimensionTop = detector.countTransitions(topLeft, topRight) + 1;
        int dimensionRight = detector.countTransitions(bottomRight, topRight) + 1;
        if ((dimensionTop & 0x01) == 1) {
            dimensionTop++;
        }
        if ((dimensionRight & 0x01) == 1) {
            dimensionRight++;
        }

        // The square test is strict both ways: 14 by 12 gives 56 < 72 and 48 < 84, so both become
        // 14, while 32 by 16 fails 128 < 96 and stays rectangular.
        if (dimensionTop * 4 < dimensionRight * 6 && dimensionRight * 4 < dimensionTop * 6) {
            dimensionTop = Math.max(dimensionTop, dimensionRight);
            dimensionRight = dimensionTop;
        }

        // Source coordinates are module centres, from 0.5 to dimension - 0.5, so the transform
        // maps each grid cell's centre onto the quadrilateral set by the four corners.
        float fromX1 = 0.5f;
        float fromY1 = 0.5f;
        float toX2 = dimensionTop - 0.5f;
        float toY2 = dimensionRight - 0.5f;

        PerspectiveTransform transform = PerspectiveTransform.quadrilateralToQuadrilateral(fromX1, fromY1,
                toX2, fromY1,
                toX2, toY2,
                fromX1, toY2,
                topLeft.getX(), topLeft.getY(),
                topRight.getX(), topRight.getY(),
                bottomRight.getX(), bottomRight.getY(),
                bottomLeft.getX(), bottomLeft.getY());
        // The sampler reads dimensionTop columns by dimensionRight rows through the transform and
        // throws NotFoundException when sample points fall outside the image.
        return GridSampler.getInstance().sampleGrid(image, dimensionTop, dimensionRight, transform);
    }
}
