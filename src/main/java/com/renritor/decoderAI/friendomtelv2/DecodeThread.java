/*
 * Turns camera frames into decoded results and posts them as messages to the surface view's
 * handler. onFrame either runs the native YUV decoder over the view's range, or, when the action
 * mode is positive, copies the frame into a bitmap and calls processFrame. processFrame runs the
 * object detector and sends each box to ML Kit text recognition (number and date boxes) or to the
 * native decoder (2d boxes). Answers return through onDetection, which counts them and calls
 * handleResult to check a number against the last two readings. The busy and processing flags keep
 * one frame in work at a time, and run must have created mHandler before processFrame captures it.
 */
package com.renritor.decoderAI.friendomtelv2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;

import com.renritor.decoderAI.friendomtelv2.imaging.FrameSize;
import com.renritor.decoderAI.friendomtelv2.imaging.MatrixFactory;
import com.renritor.decoderAI.friendomtelv2.detection.Detector;
import com.renritor.decoderAI.friendomtelv2.detection.DetectorFactory;
import com.renritor.decoderAI.friendomtelv2.detection.Recognition;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the per-frame state: bitmaps and matrices built by the surface constructor, the detector
 * and native decode buffer set up by checkLicense, and the counters and result strings that one
 * frame's readers fill in.
 */
final class DecodeThread extends Thread {

    public static final String BARCODE_BITMAP = "barcode_bitmap";
    /**
     * Every DEBUG_MODE block only evaluates values and discards them, so while this is false those
     * blocks change no result.
     */
    public static final Boolean DEBUG_MODE = false;
    private static final int baseMode = DecodeStateValues.defaultState;

    static {
        new FrameSize(640, 480);
    }

    /**
     * Created by run on this thread's looper and null until run has started; processFrame captures
     * it so reader answers are posted back to this thread.
     */
    public Handler mHandler;
    /**
     * Used only as an argument to MatrixFactory.createForwardMatrix; saveBitmap encodes at quality
     * 100 regardless.
     */
    private Integer jpegQuality = 90;
    /**
     * Full frame, COL wide and ROW high, refilled from pixelBuffer for each processed frame; the
     * crops handed to the readers are cut from it.
     */
    private Bitmap frameBitmap = null;
    /**
     * The inputSize square image the detector sees, drawn from frameBitmap through forwardMatrix.
     */
    private Bitmap scaledBitmap = null;
    private Bitmap overlayBitmap = null;
    private Detector detector;
    /**
     * Set by onFrame when it accepts a frame and cleared when a result or no-result message is
     * sent, so frames arriving in between are not processed.
     */
    private boolean busy = false;
    /**
     * Only slot 0 is written, with the latest frame passed to onFrame.
     */
    private byte[][] frameBuffers = new byte[3][];
    /**
     * ARGB pixels for one frame, COL * ROW entries, filled by MatrixFactory.fillPixels; only the
     * surface constructor allocates it.
     */
    private int[] pixelBuffer = null;
    /**
     * Incremented for every frame handed to processFrame, even one skipped while another is
     * processing; the executor in processFrame compares against it to drop answers meant for an
     * older frame.
     */
    private long frameCount = 0;
    private boolean processing = false;
    private long frameStartTime;
    /**
     * Side length of the detector input; checkLicense creates the detector with the same value
     * 300.
     */
    private int inputSize = 300;
    /**
     * Readings for the current frame, cleared at the start of processFrame and set by onDetection;
     * numberThresholdResult is the reading of the binarized crop, and the text threshold_fail
     * marks a failed one for validateEightPattern and handleResult.
     */
    private String numberResult = "";
    private String dateResult = "";
    private String qrResult = "";
    private String numberThresholdResult = "";
    /**
     * callbackCount counts answers received for this frame, numberMatchCount counts number boxes
     * sent to two readers, expectedCount is the number of detections, and resultReady set to 1
     * stops the detection loop.
     */
    private int callbackCount = 0;
    private int numberMatchCount = 0;
    private int expectedCount = 0;
    private int resultReady = 0;
    /**
     * The last two number readings, oldest at index 0, kept across frames and moved only by
     * shiftRecent.
     */
    private String[] recentNumbers = {"", ""};
    /**
     * One-slot memory of a number that failed the 8 check and its threshold reading; retryCount
     * counts such failures until a repeated threshold reading replaces the digits.
     */
    private String[] pendingNumbers = {""};
    private String[] pendingThresholds = {""};
    private int retryCount = 0;
    private int saveIndex = 0;
    private int frameSize;
    private FunDecodeSurfaceView surfaceView;
    /**
     * Allocated with 4096 bytes in checkLicense, then replaced by whatever array decodeyuv
     * returns; a zero first byte means nothing was decoded.
     */
    private byte[] decodeBuffer;
    private Runnable pendingTask;
    /**
     * forwardMatrix maps frame coordinates onto the detector input and inverseMatrix maps detector
     * boxes back to frame coordinates.
     */
    private Matrix forwardMatrix;
    private Matrix inverseMatrix;
    long lastCaptureTime;
    private long inferenceTimeMs;
    /**
     * Application ids accepted by checkLicense, compared ignoring case.
     */
    private String primaryPackageName = "org.sample.scanlib.clientv2";
    private String loyaltyPackageName = "net.client.loyalty";
    private String loyaltyIntPackageName = "net.client.loyalty.int";
    private String loyaltyUatPackageName = "net.client.loyalty.uat";
    private String licensedPackageOne = "";
    private String licensedPackageTwo = "";
    private String licensedPackageThree = "";
    /**
     * 1 when checkLicense accepts the package, otherwise 0.
     */
    private int licenseValid = 0;
    private final String logTag;
    /**
     * Compared with equals in onFrame, so only their text matters.
     */
    private String failMarker;
    private String emptyMarker;
    /**
     * ROW is the frame height and COL the frame width; the defaults are overwritten by the surface
     * constructor.
     */
    public int ROW;
    public int COL;
    /**
     * Twelve ints per result: index 1 is the length of the decoded bytes used when copying a 2d
     * result, and indices 2 to 9 hold four corner points as row, column pairs, sent under the
     * MetaData key.
     */
    public int[] return_metadata;
    private int[] metaData;
    /**
     * Read from the surface view just before each native decode and passed through to decodeyuv.
     */
    private int turboMode;
    /**
     * Read from the surface view for each frame: 0 or less takes the direct native decode in
     * onFrame, more than 0 takes the detector, and only 2 lets 2d boxes be decoded.
     */
    private int actionMode;

    /**
     * Counts positions where the two strings differ over the length of the shorter one, so extra
     * trailing characters never count: AB123 against AB124567 compares five characters and gives
     * 1.
     */
    private static int countDifferences(String s1, String s2) {
        int diff = 0;
        int minLen = (s1.length() > s2.length()) ? s2.length() : s1.length();
        for (int i = 0; i < minLen; i++) {
            if (DEBUG_MODE) {
                String.valueOf(i);
                s1.charAt(i);
                s2.charAt(i);
            }

            if (s1.charAt(i) != s2.charAt(i)) {
                diff++;
            }
        }

        return diff;
    }

    public static boolean isEightChars(String s) {
        return s.length() == 8;
    }

    public static boolean isTwoChars(String s) {
        return s.length() == 2;
    }

    /**
     * Keeps only the digits 1, 3, 5, 7 and 9 and returns the remainder only if it is one such
     * digit or 11; for example x1y1 becomes 11 and is returned, while 13 or an empty remainder
     * gives the empty string.
     */
    public static String filterOddDigits(String s) {
        String result = replacePattern(s, "[^13579]", "");
        if (result.equals("1") || result.equals("3") || result.equals("5") || result.equals("7") || result.equals("9") || result.equals("11")) {
            return result;
        } else {
            return "";
        }
    }

    /**
     * Two-slot history: the older entry drops out and the new reading becomes index 1.
     */
    private void shiftRecent(String input) {
        recentNumbers[0] = recentNumbers[1];
        recentNumbers[1] = input;
    }

    // Checks that every '8' read in the number is also an '8' in the thresholded reading.
    private boolean validateEightPattern(String pattern) {
        int startIdx = pattern.indexOf("8");
        // A number without any 8 has nothing to check.
        if (startIdx == -1) {
            return true;
        } else if (numberThresholdResult.equals("threshold_fail")) {
            return false;
        } else {
            boolean valid = true;

            // Index i in the number maps to index i - 2 in the threshold reading, which holds the
            // eight digits without the two-letter prefix. Example: number AB12385678 with
            // threshold 12385678 checks index 5 against threshold index 3, then the final 8 at
            // index 9 against the threshold text from index 7, which is 8, so the result is true.
            while (startIdx >= 0) {
                if (DEBUG_MODE) {
                    String.valueOf(startIdx);
                    String.valueOf(processing);
                    String.valueOf(busy);
                }

                String expected;
                String threshold;
                // An 8 in the last position passes only if the threshold text from i - 2 to its
                // end is exactly 8, so a longer threshold reading fails here.
                if (startIdx == pattern.length() - 1) {
                    if (numberThresholdResult.length() > startIdx - 2) {
                        threshold = numberThresholdResult.substring(startIdx - 2);
                        if (threshold.equals("8")) {
                            startIdx = -1;
                        } else {
                            startIdx = -1;
                            valid = false;
                        }
                    } else {
                        startIdx = -1;
                        valid = false;
                    }
                } else {
                    if (numberThresholdResult.length() > startIdx - 1) {
                        threshold = numberThresholdResult.substring(startIdx - 2, startIdx - 1);
                        if (threshold.equals("8")) {
                            expected = pattern.substring(startIdx + 1);
                            final int next8Index = expected.indexOf("8");
                            if (next8Index != -1) {
                                if (DEBUG_MODE) {
                                    String.valueOf(next8Index);
                                    String.valueOf(startIdx);
                                }

                                // next8Index is relative to the substring after the current 8, so
                                // one plus the old index is added to reach the next 8 in the full
                                // number.
                                startIdx = startIdx + 1 + next8Index;
                            } else {
                                startIdx = -1;
                            }

                            if (DEBUG_MODE) {
                                String.valueOf(startIdx);
                            }
                        } else {
                            startIdx = -1;
                            valid = false;
                        }
                    } else {
                        startIdx = -1;
                        valid = false;
                    }
                }
            }

            return valid;
        }
    }

    /**
     * Takes the last ten characters as a two-letter prefix and eight digits, mapping look-alike
     * characters in each part. Example: xxAB1234S67O keeps AB12345670, since S becomes 5 and O
     * becomes 0. Input shorter than ten, or a part that does not end up with exactly two letters
     * or eight digits, gives the empty string.
     */
    public final String parseCode(String input) {
        int len = input.length();
        String prefix;
        String digitPart;
        if (len < 10) {
            return "";
        }

        // In the prefix, O becomes Q, 8 becomes B and 5 becomes S, then the listed lowercase
        // letters are removed before upper-casing, so only the remaining lowercase letters can
        // still count as prefix letters.
        prefix = replacePattern(input.substring(len - 10, len - 8).replace('O', 'Q').replace("8", "B").replace("5", "S"), "[abdefghjlmnqrty]", "");
        prefix = prefix.toUpperCase();
        prefix = replacePattern(prefix, "[^A-Z]", "");
        if (prefix.length() != 2) {
            return "";
        }

        digitPart = input.substring(len - 8, len);
        // Flag 8 is Pattern.MULTILINE, which has no effect here because the pattern has no
        // anchors.
        digitPart = Pattern.compile("[OD]", 8).matcher(digitPart).replaceAll("0");
        digitPart = digitPart.replace("A", "4");
        digitPart = digitPart.replace("B", "8");
        digitPart = digitPart.replace("S", "5");
        digitPart = replacePattern(digitPart, "[^0-9]", "");
        if (digitPart.length() != 8) {
            return "";
        } else {
            return prefix + digitPart;
        }
    }

    /**
     * These native methods are backed by the library that checkLicense loads, so both constructors
     * load it before any of them can be called.
     */
    public final native String add(int width, int height, byte[] data, int length, Context context);

    public final native int[] preprocess(int height, int width, int[] pixels, Context context);

    /**
     * Callers pass frameLength as ROW * COL * 1.5, the byte size of a 4:2:0 YUV frame, for example
     * 640 * 480 * 1.5 = 460800, and the search region as left, top, right, bottom; the returned
     * array becomes decodeBuffer.
     */
    public final native byte[] decodeyuv(int rows, int cols, byte[] frameData, double frameLength, int decodeMode, int extraFlags, int firstOption, int secondOption, int left, int top, int right, int bottom, int turboMode, Context context);

    /**
     * Runs only the license check and library and detector setup; surfaceView, the bitmaps, the
     * matrices and pixelBuffer stay null, and onFrame and processFrame use them without checks.
     */
    public DecodeThread(FunDecodeFileReader decode_file) {
        this.logTag = "DecodeThread";
        this.failMarker = new String("FAIL");
        this.emptyMarker = new String("");
        this.ROW = 640;
        this.COL = 480;
        this.return_metadata = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        this.metaData = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        this.turboMode = 0;
        this.actionMode = 2;

        Context mContext = decode_file.getContext();
        this.checkLicense(mContext);
    }

    // Reports a number only once it has been read consistently over recent frames.
    private void handleResult(long timestamp, byte[] data) {
        if (DEBUG_MODE) {
            String.valueOf(processing);
            String.valueOf(busy);
        }

        Message message;
        // No number was read: a 2d result is reported only when qrResult is set and bytes were
        // passed in, otherwise the frame ends with message what 0.
        if (numberResult.length() <= 0) {
            if (this.qrResult.length() <= 0 || data == null) {
                this.callbackCount = 0;
                this.numberMatchCount = 0;
                this.processing = false;
                this.busy = false;
                if (this.surfaceView != null) {
                    message = Message.obtain(this.surfaceView.mHandler, 0);
                    message.arg1 = 0;
                    message.sendToTarget();
                }
            } else if (this.surfaceView != null) {
                // Message what 1 carries the bytes as obj and again under ResBytes; arg1 is 123 on
                // every handleResult path, while onFrame puts the elapsed milliseconds there.
                message = Message.obtain(this.surfaceView.mHandler, 1, data);
                message.arg1 = 123;
                Bundle bundle = new Bundle();
                bundle.putByteArray("ResBytes", data);
                if (DEBUG_MODE) {
                    String.valueOf(this.metaData[2]);
                    String.valueOf(this.metaData[3]);
                    String.valueOf(this.metaData[4]);
                    String.valueOf(this.metaData[5]);
                    String.valueOf(this.metaData[6]);
                    String.valueOf(this.metaData[7]);
                    String.valueOf(this.metaData[8]);
                    String.valueOf(this.metaData[9]);
                }

                // A clone of metaData is sent here, so corners written by later frames do not
                // change the values this message carries.
                bundle.putIntArray("MetaData", this.metaData.clone());
                bundle.putInt("frame_width", this.COL);
                bundle.putInt("frame_height", this.ROW);
                message.setData(bundle);
                message.sendToTarget();

                this.processing = false;
                this.busy = false;
                this.callbackCount = 0;
                this.numberMatchCount = 0;
            }
        } else {
            int eightIndex = numberResult.indexOf("8");
            boolean allowed;
            String msg;
            if (eightIndex >= 0) {
                allowed = validateEightPattern(this.numberResult);
                if (!allowed && !this.numberThresholdResult.equals("threshold_fail")) {
                    // A second failure whose threshold reading repeats the pending one is taken as
                    // the better reading: the number is rebuilt as its two-letter prefix plus the
                    // threshold digits and pushed into the history, while this frame still reports
                    // nothing unless the history check below overrides it.
                    if (this.retryCount > 0 && this.pendingThresholds[0].equals(this.numberThresholdResult)) {
                        this.numberResult = this.numberResult.substring(0, 2) + this.numberThresholdResult;
                        this.shiftRecent(this.numberResult);
                        this.retryCount = 0;
                        this.pendingNumbers[0] = "";
                        this.pendingThresholds[0] = "";
                        allowed = false;
                    } else {
                        this.pendingNumbers[0] = this.numberResult;
                        this.pendingThresholds[0] = this.numberThresholdResult;
                        ++this.retryCount;
                    }
                }

                // Two equal, non-empty earlier readings override a failed 8 check.
                if (!this.recentNumbers[0].equals("") && this.recentNumbers[0].equals(this.recentNumbers[1])) {
                    allowed = true;
                }
            } else {
                allowed = true;
            }

            msg = "";
            if (allowed) {
                // Same reading as the newest history entry: report it. With history ["",
                // AB12345678] and a new AB12345678, the message is AB12345678@date and the history
                // becomes [AB12345678, AB12345678].
                if (this.numberResult.equals(this.recentNumbers[1])) {
                    msg = this.numberResult + "@" + this.dateResult;
                    this.shiftRecent(this.numberResult);
                } else if (this.recentNumbers[0].length() > 0 && this.recentNumbers[1].length() > 0) {
                    if (this.numberResult.equals(this.recentNumbers[0]) && this.numberResult.equals(this.recentNumbers[1])) {
                        msg = this.numberResult + "@" + this.dateResult;
                    } else if (this.numberResult.equals(this.recentNumbers[0]) || this.numberResult.equals(this.recentNumbers[1]) || this.recentNumbers[0].equals(this.recentNumbers[1])) {
                        if (this.recentNumbers[0].equals(this.recentNumbers[1])) {
                            if (countDifferences(this.recentNumbers[1], this.numberResult) > 1) {
                                this.shiftRecent(this.numberResult);
                                allowed = false;
                            } else {
                                msg = this.numberResult + "/" + this.recentNumbers[1] + "@" + this.dateResult;
                                this.shiftRecent(this.numberResult);
                            }
                        } else if (countDifferences(this.recentNumbers[0], this.recentNumbers[1]) > 1) {
                            this.shiftRecent(this.numberResult);
                            allowed = false;
                        } else {
                            msg = this.recentNumbers[0] + "/" + this.recentNumbers[1] + "@" + this.dateResult;
                            this.shiftRecent(this.numberResult);
                        }
                    } else {
                        this.shiftRecent(this.numberResult);
                        allowed = false;
                    }
                } else {
                    this.shiftRecent(this.numberResult);
                    allowed = false;
                }
            }

            // Every rejected path resets the counters and both flags and sends what 0, so onFrame
            // accepts the next frame.
            if (!allowed) {
                this.callbackCount = 0;
                this.numberMatchCount = 0;
                this.processing = false;
                this.busy = false;
                if (this.surfaceView != null) {
                    message = Message.obtain(this.surfaceView.mHandler, 0);
                    message.arg1 = 0;
                    message.sendToTarget();
                }
            } else {
                if (DEBUG_MODE) {
                    String.valueOf(timestamp);
                }

                if (this.surfaceView != null) {
                    message = Message.obtain(this.surfaceView.mHandler, 1, msg.getBytes());
                    message.arg1 = 123;
                    Bundle bundle = new Bundle();
                    bundle.putByteArray("ResBytes", msg.getBytes());
                    if (DEBUG_MODE) {
                        String.valueOf(this.metaData[2]);
                        String.valueOf(this.metaData[3]);
                        String.valueOf(this.metaData[4]);
                        String.valueOf(this.metaData[5]);
                        String.valueOf(this.metaData[6]);
                        String.valueOf(this.metaData[7]);
                        String.valueOf(this.metaData[8]);
                        String.valueOf(this.metaData[9]);
                    }

                    bundle.putIntArray("MetaData", this.metaData);
                    bundle.putInt("frame_width", this.COL);
                    bundle.putInt("frame_height", this.ROW);
                    message.setData(bundle);
                    message.sendToTarget();

                    this.processing = false;
                    this.busy = false;
                    this.callbackCount = 0;
                    this.numberMatchCount = 0;
                }
            }
        }

        long endTime;
        long elapsed;
        if (DEBUG_MODE) {
            String.valueOf(System.currentTimeMillis());
        }

        endTime = System.currentTimeMillis();
        if (DEBUG_MODE) {
            elapsed = endTime - this.frameStartTime;
            String.valueOf(elapsed);
        }

    }

    @Override
    public final void run() {
        Looper.prepare();
        this.mHandler = new DecodeThreadHandler(this);
        Looper.loop();
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to the public Downloads folder, named pic for mode 1
     * and Fpic otherwise, plus a running index; the index advances before the file is opened, so a
     * failed open still uses up a number.
     */
    public final void saveBitmap(Bitmap bitmap, int mode) {
        FileOutputStream stream;
        try {
            File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            String path = downloadDir + (mode == 1 ? "/pic" : "/Fpic") + this.saveIndex + ".jpg";
            ++this.saveIndex;
            stream = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }

        // Reached only when the stream opened; a write error from compress is not reported, and
        // flush and close failures are only printed.
        try {
            stream.flush();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessor that clears busy; the value argument is ignored and false is always
     * returned.
     */
    public static boolean clearBusy(DecodeThread thread, boolean value) {
        thread.busy = false;
        return false;
    }

    /**
     * Besides the package check, this does the setup both constructors rely on: loading the native
     * library behind the native methods, allocating decodeBuffer and creating the detector with
     * input size 300 to match inputSize.
     */
    private void checkLicense(Context mContext) {
        String appId = mContext != null ? mContext.getApplicationInfo().packageName : "";
        boolean valid = false;
        if (appId.equalsIgnoreCase(this.loyaltyPackageName) || appId.equalsIgnoreCase(this.loyaltyIntPackageName) || appId.equalsIgnoreCase(this.loyaltyUatPackageName) || appId.equalsIgnoreCase(this.licensedPackageOne) || appId.equalsIgnoreCase(this.licensedPackageTwo) || appId.equalsIgnoreCase(this.licensedPackageThree) || appId.equalsIgnoreCase("org.sample.scanlib_features_caller") || appId.equalsIgnoreCase(this.primaryPackageName)) {
            valid = true;
        }

        if (valid) {
            this.licenseValid = 1;
        } else {
            this.licenseValid = 0;
            // On failure a toast is shown, but the setup below still runs.
            Toast.makeText(mContext, "The license check of barcode library failed.", Toast.LENGTH_LONG).show();
        }

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(1);
        int month = calendar.get(2);
        System.loadLibrary("twolib-second_decoderAI");
        this.decodeBuffer = new byte[4096];

        try {
            this.detector = DetectorFactory.create(mContext, "detect.tflite", "labelmap.txt", 300, false);
        } catch (IOException e) {
            e.printStackTrace();
            String desc = e.getMessage();
        }

    }

    public DecodeThread(FunDecodeSurfaceView surface_view, int frame_width, int frame_height) {
        this.logTag = "DecodeThread";
        this.failMarker = new String("FAIL");
        this.emptyMarker = new String("");
        this.ROW = 640;
        this.COL = 480;
        this.return_metadata = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        this.metaData = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        this.turboMode = 0;
        this.actionMode = 2;

        Context mContext = surface_view.getContext();
        this.checkLicense(mContext);
        this.surfaceView = surface_view;

        // ROW takes the frame height and COL the width, so bitmaps are COL wide and ROW high.
        this.ROW = frame_height;
        this.COL = frame_width;
        if (this.pixelBuffer == null) {
            this.pixelBuffer = new int[frame_width * frame_height];
        }

        this.frameBitmap = Bitmap.createBitmap(frame_width, frame_height, Bitmap.Config.ARGB_8888);
        this.scaledBitmap = Bitmap.createBitmap(this.inputSize, this.inputSize, Bitmap.Config.ARGB_8888);
        // The forward matrix maps the frame onto the 300 by 300 detector input; inverting it lets
        // processFrame map detector boxes back to frame coordinates.
        this.forwardMatrix = MatrixFactory.createForwardMatrix(frame_width, frame_height, this.inputSize, this.inputSize, this.jpegQuality, false);
        this.inverseMatrix = new Matrix();
        this.forwardMatrix.invert(this.inverseMatrix);
    }

    /**
     * Static accessor that detaches the surface view; the view argument is ignored and null is
     * always returned.
     */
    public static FunDecodeSurfaceView detachSurface(DecodeThread thread, FunDecodeSurfaceView view) {
        thread.surfaceView = null;
        return null;
    }

    /**
     * Flag 8 is Pattern.MULTILINE, which only changes how ^ and $ match; the patterns used in this
     * class have neither.
     */
    public static String replacePattern(String input, String pattern, String replacement) {
        Pattern p = Pattern.compile(pattern, 8);
        Matcher m = p.matcher(input);
        input = m.replaceAll(replacement);
        return input;
    }


    /**
     * Averages the red, green and blue channels with integer division before adding 0.5, so the
     * result is the rounded-down mean, and alpha is ignored: r=10, g=11, b=13 gives 34/3 = 11,
     * then 11.5, stored as 11.
     */
    private static int[] toGrayscale(Bitmap bitmap, int frame_width, int frame_height) {
        int size = frame_width * frame_height;
        int[] output = new int[size];
        int[] input = new int[size];
        bitmap.getPixels(input, 0, frame_width, 0, 0, frame_width, frame_height);

        for (int idx = 0; idx < size; ++idx) {
            int pixel = input[idx];
            int r = pixel >> 16 & 255;
            int g = pixel >> 8 & 255;
            int b = pixel & 255;
            int gray = (int) ((r + g + b) / 3 + 0.5D);
            output[idx] = gray;
        }

        return output;
    }

    /**
     * Static entry point for one camera frame; the action mode read from the view picks between
     * the detector path and a direct native decode over the view's range.
     */
    public static void onFrame(DecodeThread thread, byte[] data, int frame_width, int frame_height) {
        long t0 = System.currentTimeMillis();
        if (DEBUG_MODE) {
            String.valueOf(System.currentTimeMillis());
            String.valueOf(thread.busy);
        }

        thread.actionMode = thread.surfaceView.getActionMode();
        if (DEBUG_MODE) {
            String.valueOf(thread.actionMode);
        }

        if (thread.actionMode > 0) {
            thread.frameBuffers[0] = data;
            thread.frameSize = frame_width;
            // A frame that arrives while busy is stored in frameBuffers but not processed.
            if (!thread.busy) {
                thread.busy = true;
                // pixelBuffer must be filled before processFrame, which copies it into
                // frameBitmap.
                MatrixFactory.fillPixels(data, frame_width, frame_height, thread.pixelBuffer);
                thread.pendingTask = new DecodeThreadStarter(thread);
                thread.processFrame(data);
            }
        } else {
            // Assume failure until decodeyuv returns an array whose first byte is non-zero; a null
            // range also leaves the failure marker in place.
            String rawStr = thread.failMarker;
            boolean success = true;
            if (thread.surfaceView != null) {
                Rect region = new Rect();
                region = thread.surfaceView.getRange();
                if (region != null) {
                    System.currentTimeMillis();
                    thread.turboMode = thread.surfaceView.getTurboMode();
                    thread.decodeBuffer[0] = 0;
                    if (DEBUG_MODE) {
                        String.valueOf(thread.ROW);
                    }

                    if (DEBUG_MODE) {
                        String.valueOf(thread.COL);
                    }

                    thread.decodeBuffer = thread.decodeyuv(thread.ROW, thread.COL, data, thread.ROW * thread.COL * 1.5, 3, 0, 1, 1, region.left, region.top, region.right, region.bottom, thread.turboMode, thread.surfaceView.getContext().getApplicationContext());
                    if (thread.decodeBuffer[0] != 0) {
                        rawStr = "OK";
                    }
                }

                if (rawStr.equals(thread.failMarker) || rawStr.equals(thread.emptyMarker)) {
                    success = false;
                }

                long end_in_ms = System.currentTimeMillis();
                long duration = end_in_ms - t0;
                Message message;
                Bundle bundle;
                // On success arg1 carries the elapsed milliseconds and the bundle carries the
                // decoded bytes, metaData and the frame size.
                if (success) {
                    if (DEBUG_MODE) {
                        byte firstByte = thread.decodeBuffer[0];
                    }

                    message = Message.obtain(thread.surfaceView.mHandler, 1, thread.decodeBuffer);
                    message.arg1 = (int) duration;
                    bundle = new Bundle();
                    bundle.putByteArray("ResBytes", thread.decodeBuffer);
                    // With the corner layout written by onDetection, distance_a runs from top-left
                    // to bottom-left and distance_b from bottom-right to bottom-left, and the
                    // ratio is the shorter over the longer, or 0 when either is 0. Example:
                    // (10,10), (110,10), (110,30) gives 100 and 20, a ratio of 0.2, below 0.3.
                    double distance_a = Math.pow(thread.metaData[2] - thread.metaData[4], 2.0D) + Math.pow(thread.metaData[3] - thread.metaData[5], 2.0D);
                    distance_a = Math.sqrt(distance_a);
                    double distance_b = Math.pow(thread.metaData[6] - thread.metaData[4], 2.0D) + Math.pow(thread.metaData[7] - thread.metaData[5], 2.0D);
                    distance_b = Math.sqrt(distance_b);
                    double f_ratio = 0.0D;
                    if (distance_a != 0.0D && distance_b != 0.0D) {
                        if (distance_a < distance_b) {
                            f_ratio = distance_a / distance_b;
                        } else {
                            f_ratio = distance_b / distance_a;
                        }
                    }

                    // Drop the corner coordinates when the region is too elongated.
                    if (f_ratio < 0.3) {
                        for (int i = 2; i < 10; ++i) {
                            thread.metaData[i] = 0;
                        }
                    }

                    bundle.putIntArray("MetaData", thread.metaData);
                    bundle.putInt("frame_width", thread.COL);
                    bundle.putInt("frame_height", thread.ROW);
                    message.setData(bundle);
                    message.sendToTarget();
                } else {
                    // No result: what 0 with the elapsed milliseconds in arg1.
                    message = Message.obtain(thread.surfaceView.mHandler, 0);
                    message.arg1 = (int) duration;
                    message.sendToTarget();
                }
            }
        }

    }

    // Runs the object detector on the frame and hands each detected region to the matching reader.
    private void processFrame(byte[] data) {
        ++this.frameCount;
        // Only one frame is read at a time; processing stays true until handleResult or the
        // no-detection branch below clears it.
        if (!this.processing) {
            this.frameStartTime = System.currentTimeMillis();
            if (DEBUG_MODE) {
                String.valueOf(this.frameStartTime);
            }

            this.processing = true;
            // frameBitmap is COL wide, so COL is the row stride into pixelBuffer.
            this.frameBitmap.setPixels(this.pixelBuffer, 0, this.COL, 0, 0, this.COL, this.ROW);
            Canvas canvas = new Canvas(this.scaledBitmap);
            canvas.drawBitmap(this.frameBitmap, this.forwardMatrix, (Paint) null);
            System.currentTimeMillis();
            long t0 = SystemClock.uptimeMillis();
            // Clear the previous frame's readings so onDetection and handleResult see only this
            // frame's answers.
            this.numberResult = "";
            this.dateResult = "";
            this.qrResult = "";
            this.numberThresholdResult = "";
            long t1 = System.currentTimeMillis();
            if (DEBUG_MODE) {
                String.valueOf(t1);
            }

            List<Recognition> results = this.detector.detect(this.scaledBitmap);
            long t2 = System.currentTimeMillis();
            if (DEBUG_MODE) {
                String.valueOf(t2);
                String.valueOf(t2 - t1);
            }

            this.inferenceTimeMs = SystemClock.uptimeMillis() - t0;
            this.overlayBitmap = Bitmap.createBitmap(this.scaledBitmap);
            Canvas overlayCanvas = new Canvas(this.overlayBitmap);
            Paint paint = new Paint();
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.0F);
            int[] boxColors = BoxColors.COLORS;
            ArrayList<Recognition> mappedResults = new ArrayList<>();
            // One answer is expected per detection; number boxes add one more each through
            // numberMatchCount.
            this.expectedCount = results.size();
            this.resultReady = 0;
            // The readers answer on this thread, and only while this frame is still being read: once its
            // result is handled, a late answer is dropped rather than reported again or counted toward the
            // next frame.
            long frame = this.frameCount;
            Handler handler = this.mHandler;
            Executor frameExecutor = r -> handler.post(() -> { if (frame == this.frameCount && this.processing) r.run(); });
            int resultIndex = 0;
            int numberCount = 0;
            int dateCount = 0;

            for (Recognition result : results) {
                // resultReady is set once a result has been handled or a 2d result is already
                // known, and no further boxes are read.
                if (this.resultReady == 1) {
                    break;
                }

                ++resultIndex;
                if (DEBUG_MODE) {
                    String.valueOf(resultIndex);
                    result.getLabel();
                    result.getConfidence();
                }

                RectF location = result.getLocation();
                // Boxes below 0.1 confidence, unknown labels and boxes outside the frame are still
                // counted through an empty onDetection, keeping callbackCount in step with
                // expectedCount.
                if (result.getConfidence() >= 0.1F) {
                    if (DEBUG_MODE) {
                        location.width();
                        location.height();
                    }

                    // Map the box from detector coordinates back to frame coordinates.
                    this.inverseMatrix.mapRect(location);
                    result.setLocation(location);
                    mappedResults.add(result);
                    // Each side grows by a twentieth of the box size, clamped to the frame: a box
                    // 200 wide and 60 high at left 100 gets padX 10 and padY 3, so left becomes
                    // 90.
                    int padX = (int) location.width() / 20;
                    int padY = (int) location.height() / 20;
                    location.left = Math.max(0.0F, location.left - (float) padX);
                    location.top = Math.max(0.0F, location.top - (float) padY);
                    location.right = Math.min((float) this.COL, location.right + (float) padX);
                    location.bottom = Math.min((float) this.ROW, location.bottom + (float) padY);
                    if (DEBUG_MODE) {
                        result.getLabel();
                        result.getConfidence();
                        location.width();
                        location.height();
                    }

                    if (result.getLabel().equals("number") && location.left >= 0.0F && location.top >= 0.0F && location.height() + location.top <= (float) this.frameBitmap.getHeight() && location.width() + location.left <= (float) this.frameBitmap.getWidth()
                    ) {
                        ++numberCount;
                        // When a number is already known the box is only counted as answered, not
                        // read again.
                        if (this.numberResult.length() != 0) {
                            this.onDetection("", "", (byte[]) null, (RectF) null);
                        } else {
                            this.numberThresholdResult = "";
                            // Each number box starts two readers, so numberMatchCount adds one
                            // extra expected answer: three detections with one number box mean
                            // onDetection waits for 3 + 1 = 4 answers.
                            ++this.numberMatchCount;
                            Bitmap cropped = Bitmap.createBitmap(this.frameBitmap, (int) location.left, (int) location.top, (int) location.width(), (int) location.height());
                            this.lastCaptureTime = System.currentTimeMillis();
                            Matrix rotMatrix = new Matrix();
                            rotMatrix.preRotate(90.0F);
                            // The threshold copy is rotated by 90 degrees in pixels, whereas the
                            // unrotated crop at the first reader is given rotation 90, so both
                            // readers see the text the same way up.
                            Bitmap rotated = Bitmap.createBitmap(cropped, 0, 0, cropped.getWidth(), cropped.getHeight(), rotMatrix, true);
                            int h = rotated.getHeight();
                            int w = rotated.getWidth();
                            int[] grayPixels = toGrayscale(rotated, w, h);
                            // The native preprocess takes the height first and returns one value
                            // per pixel in the same row-major order.
                            int[] thresholded = this.preprocess(h, w, grayPixels, this.surfaceView.getContext().getApplicationContext());
                            int[] argbPixels = new int[w * h];

                            // Binarize the preprocessed pixels into white and black.
                            for (int y = 0; y < h; ++y) {
                                for (int x = 0; x < w; ++x) {
                                    int releaseMask = y * w + x;
                                    if (thresholded[releaseMask] > 128) {
                                        // -1 is opaque white (0xFFFFFFFF) and -16777216 opaque
                                        // black (0xFF000000) for values of 128 or less.
                                        argbPixels[releaseMask] = -1;
                                    } else {
                                        argbPixels[releaseMask] = -16777216;
                                    }
                                }
                            }

                            Bitmap finalBitmap = Bitmap.createBitmap(rotated);
                            finalBitmap.setPixels(argbPixels, 0, w, 0, 0, w, h);
                            InputImage inputImage = InputImage.fromBitmap(cropped, 90);
                            TextRecognizerOptions modelType = TextRecognizerOptions.DEFAULT_OPTIONS;
                            TextRecognizer recognizer = TextRecognition.getClient(modelType);
                            long taskStartTime = System.currentTimeMillis();
                            Task pendingTask1 = recognizer.process(inputImage);
                            // Each recognizer is closed once its task completes, whether it
                            // succeeded or failed.
                            pendingTask1.addOnCompleteListener(t -> recognizer.close());
                            NumberResultCallback resultCallback = new NumberResultCallback(this, taskStartTime, location);
                            // Both listeners run through frameExecutor, so an answer arriving
                            // after this frame is handled is dropped.
                            pendingTask1.addOnSuccessListener(frameExecutor, resultCallback);
                            pendingTask1.addOnFailureListener(frameExecutor, new DecodeFailureCallback(this));

                            // Rotation 0 because the binarized image is already rotated.
                            InputImage thresholdImage = InputImage.fromBitmap(finalBitmap, 0);
                            TextRecognizer thresholdRecognizer = TextRecognition.getClient(modelType);
                            Task thresholdTask = thresholdRecognizer.process(thresholdImage);
                            thresholdTask.addOnCompleteListener(t -> thresholdRecognizer.close());
                            ThresholdResultCallback thresholdCallback = new ThresholdResultCallback(this, location);
                            thresholdTask.addOnSuccessListener(frameExecutor, thresholdCallback);
                            thresholdTask.addOnFailureListener(frameExecutor, new NumberFailureCallback(this));
                        }
                    } else if (result.getLabel().equals("date") && location.left >= 0.0F && location.top >= 0.0F && location.height() + location.top <= (float) this.frameBitmap.getHeight() && location.width() + location.left <= (float) this.frameBitmap.getWidth()
                    ) {
                        ++dateCount;
                        // When a date is already known the box is only counted as answered.
                        if (this.dateResult.length() != 0) {
                            this.onDetection("", "", (byte[]) null, (RectF) null);
                        } else {
                            InputImage dateImage = InputImage.fromBitmap(Bitmap.createBitmap(this.frameBitmap, (int) location.left, (int) location.top, (int) location.width(), (int) location.height()), 90);
                            // A default Latin recognizer, built through the options builder.
                            TextRecognizer dateRecognizer = TextRecognition.getClient(new TextRecognizerOptions.Builder().build());
                            long dateStartTime = System.currentTimeMillis();
                            if (DEBUG_MODE) {
                                result.getLabel();
                                String.valueOf(dateStartTime);
                            }

                            Task dateTask = dateRecognizer.process(dateImage);
                            dateTask.addOnCompleteListener(t -> dateRecognizer.close());
                            DateResultCallback dateCallback = new DateResultCallback(this, dateStartTime, location);
                            dateTask.addOnSuccessListener(frameExecutor, dateCallback);
                            dateTask.addOnFailureListener(frameExecutor, new GenericFailureCallback(this));
                        }
                    } else if (this.actionMode == 2 && result.getLabel().equals("2d") && location.left >= 0.0F && location.top >= 0.0F && location.height() + location.top <= (float) this.frameBitmap.getHeight() && location.width() + location.left <= (float) this.frameBitmap.getWidth()
                    ) {
                        if (DEBUG_MODE) {
                            String.valueOf(System.currentTimeMillis());
                        }

                        // A 2d result already in hand marks the frame finished, which ends the
                        // loop before the next box.
                        if (!this.qrResult.equals("")) {
                            this.resultReady = 1;
                        } else {
                            long qrStartTime = System.currentTimeMillis();
                            Rect qrRegion = new Rect((int) location.left, (int) location.top, (int) location.right, (int) location.bottom);
                            System.currentTimeMillis();
                            this.turboMode = this.surfaceView.getTurboMode();
                            // The decision below reads the first byte of the array decodeyuv
                            // returns; a non-zero byte means a code was decoded.
                            this.decodeBuffer[0] = 0;
                            if (DEBUG_MODE) {
                                String.valueOf(this.ROW);
                            }

                            if (DEBUG_MODE) {
                                String.valueOf(this.COL);
                            }

                            this.decodeBuffer = this.decodeyuv(this.ROW, this.COL, data, this.ROW * this.COL * 1.5, 2, 0, 1, 1, qrRegion.left, qrRegion.top, qrRegion.right, qrRegion.bottom, this.turboMode, this.surfaceView.getContext().getApplicationContext());
                            long qrDecodeEnd = System.currentTimeMillis();
                            if (DEBUG_MODE) {
                                String.valueOf(qrDecodeEnd - qrStartTime);
                            }

                            if (this.decodeBuffer[0] != 0) {
                                String qrText = new String(this.decodeBuffer, StandardCharsets.UTF_8);
                                if (DEBUG_MODE) {
                                    String.valueOf(this.decodeBuffer[0]);
                                }

                                // Text with ** within its first eight characters is treated as no
                                // result.
                                String prefix = qrText.substring(0, Math.min(8, qrText.length()));
                                if (prefix.indexOf("**") < 0) {
                                    long qrCheckEnd = System.currentTimeMillis();
                                    if (DEBUG_MODE) {
                                        String.valueOf(qrCheckEnd - qrDecodeEnd);
                                    }

                                    if (DEBUG_MODE) {
                                        location.width();
                                        location.height();
                                    }

                                    // The decoded bytes are cut to the length in metaData[1], and
                                    // the box is copied so later changes to location do not reach
                                    // the result.
                                    byte[] qrBytes = Arrays.copyOf(this.decodeBuffer, this.metaData[1]);
                                    RectF qrLocation = new RectF(location);
                                    if (DEBUG_MODE) {
                                        qrLocation.width();
                                        qrLocation.height();
                                    }

                                    this.onDetection("2d", qrText, qrBytes, qrLocation);
                                } else {
                                    long qrCheckEnd = System.currentTimeMillis();
                                    if (DEBUG_MODE) {
                                        String.valueOf(qrCheckEnd - qrDecodeEnd);
                                    }

                                    this.onDetection("", "", (byte[]) null, (RectF) null);
                                }
                            } else {
                                this.onDetection("", "", (byte[]) null, (RectF) null);
                            }
                        }
                    } else {
                        this.onDetection("", "", (byte[]) null, (RectF) null);
                    }
                } else {
                    this.onDetection("", "", (byte[]) null, (RectF) null);
                }
            }

            if (DEBUG_MODE) {
                String.valueOf(numberCount);
                String.valueOf(dateCount);
            }

            // With no detections no reader will answer, so the frame is ended here and the view
            // gets what 0.
            if (results.size() == 0) {
                if (DEBUG_MODE) {
                    String.valueOf(System.currentTimeMillis());
                }

                this.processing = false;
                this.busy = false;
                Message message = Message.obtain(this.surfaceView.mHandler, 0);
                message.arg1 = 0;
                message.sendToTarget();
            }
        }

    }

    /**
     * Copies entries 0 to 9 into return_metadata, then all twelve into metaData, so entries 10 and
     * 11 of metaData take return_metadata values this method never writes; the argument needs at
     * least ten entries.
     */
    public final void decode_callback(int[] metadata) {
        this.return_metadata[0] = metadata[0];
        this.return_metadata[1] = metadata[1];
        this.return_metadata[2] = metadata[2];
        this.return_metadata[3] = metadata[3];
        this.return_metadata[4] = metadata[4];
        this.return_metadata[5] = metadata[5];
        this.return_metadata[6] = metadata[6];
        this.return_metadata[7] = metadata[7];
        this.return_metadata[8] = metadata[8];
        this.return_metadata[9] = metadata[9];

        for (int i = 0; i < 12; ++i) {
            this.metaData[i] = this.return_metadata[i];
        }

    }

    /**
     * Records one reader's answer by label; an empty label only counts the answer. Number and 2d
     * answers also write the box corners into metaData.
     */
    public final void onDetection(String labelType, String detectedText, byte[] resultBytes, RectF resultRect) {
        ++this.callbackCount;
        if (labelType.equals("number")) {
            this.numberResult = detectedText;
            // Corners as row, column pairs: top-left, bottom-left, bottom-right, top-right, the
            // layout the ratio check in onFrame reads.
            this.metaData[2] = (int) resultRect.top;
            this.metaData[3] = (int) resultRect.left;
            this.metaData[4] = (int) resultRect.bottom;
            this.metaData[5] = (int) resultRect.left;
            this.metaData[6] = (int) resultRect.bottom;
            this.metaData[7] = (int) resultRect.right;
            this.metaData[8] = (int) resultRect.top;
            this.metaData[9] = (int) resultRect.right;
        } else if (labelType.equals("number_threshold")) {
            this.numberThresholdResult = detectedText;
        } else if (labelType.equals("date")) {
            this.dateResult = detectedText;
        } else if (labelType.equals("2d")) {
            this.qrResult = detectedText;
            this.metaData[2] = (int) resultRect.top;
            this.metaData[3] = (int) resultRect.left;
            this.metaData[4] = (int) resultRect.bottom;
            this.metaData[5] = (int) resultRect.left;
            this.metaData[6] = (int) resultRect.bottom;
            this.metaData[7] = (int) resultRect.right;
            this.metaData[8] = (int) resultRect.top;
            this.metaData[9] = (int) resultRect.right;
        }

        if (DEBUG_MODE) {
            String.valueOf(this.callbackCount);
        }

        // Wait until every pending reader has answered unless a full result is already available.
        if (this.numberResult.length() > 0 && this.dateResult.length() > 0 && this.numberThresholdResult.length() > 0) {
            if (DEBUG_MODE) {
                String.valueOf(this.numberThresholdResult);
                String.valueOf(this.dateResult);
            }
        } else if (this.qrResult.length() > 0) {
            if (DEBUG_MODE) {
                System.currentTimeMillis();
            }
        } else {
            // Otherwise wait for one answer per detection plus one per number box; the counters
            // are reset once all are in.
            if (this.callbackCount < this.expectedCount + this.numberMatchCount) {
                return;
            }

            if (DEBUG_MODE) {
                String.valueOf(this.callbackCount);
            }

            this.callbackCount = 0;
            this.numberMatchCount = 0;
        }

        long currentFrame = this.frameCount;
        // Only 2d answers pass resultBytes, which handleResult uses when no number was read.
        this.handleResult(currentFrame, resultBytes);
        // Marks the frame finished so the detection loop in processFrame stops before its next
        // box.
        this.resultReady = 1;
    }
}
