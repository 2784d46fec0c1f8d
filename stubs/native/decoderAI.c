/*
 * Stand-in for libtwolib-second_decoderAI.so, the vendor decoder library that
 * com/renritor/decoderAI/friendomtelv2/DecodeThread.java loads (vendor code, not obtainable here).
 *
 *  decodeyuv  takes the luminance (Y plane) of a YUV 4:2:0 camera frame inside the region of interest and
 *             decodes the code in it (mode 2: a QR code; other modes: any format) with ZXing (com.google.zxing,
 *             on the class path), calling back DecodeThread.decode_callback(int[12]) with the code's corners
 *             relative to the region (entries 2..9: top-left, bottom-left, bottom-right, top-right as row,
 *             column pairs; entry 0: length of the text in bytes; entry 1: the mode). It returns the text's
 *             UTF-8 bytes, or 4096 zero bytes (first byte 0 = nothing found).
 *  preprocess turns grey pixels (0..255) into a threshold image: 255 where a pixel is brighter than the mean
 *             of the 15x15 square around it less 8, else 0 (dark print on light paper, uneven light).
 *  add        decodes a whole frame's luminance (width x height bytes) and returns the text, or "".
 *
 * The licence check stays in force: DecodeThread.checkLicense sets licenseValid from the application's
 * package name; unless it is 1, nothing is decoded (decodeyuv finds nothing, preprocess gives an all-black
 * image, add gives "").
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define EMPTY_RESULT 4096
#define WINDOW 7 /* half side of the preprocess window */
#define BIAS 8

static int licensed(JNIEnv *env, jobject thiz) {
    jclass cls = (*env)->GetObjectClass(env, thiz);
    jfieldID field = (*env)->GetFieldID(env, cls, "licenseValid", "I");
    if (!field) {
        (*env)->ExceptionClear(env);
        return 0;
    }
    return (*env)->GetIntField(env, thiz, field) == 1;
}

static jbyteArray empty_result(JNIEnv *env) {
    return (*env)->NewByteArray(env, EMPTY_RESULT);
}

/*
 * Decodes width x height luminance bytes with ZXing. Returns the Result object or NULL (exceptions cleared).
 */
static jobject zxing_decode(JNIEnv *env, const jbyte *lum, int width, int height, int qr_only) {
    jbyteArray data = (*env)->NewByteArray(env, width * height);
    (*env)->SetByteArrayRegion(env, data, 0, width * height, lum);
    static const char *names[4] = {"com/google/zxing/PlanarYUVLuminanceSource", "com/google/zxing/common/HybridBinarizer",
                                   "com/google/zxing/BinaryBitmap", NULL};
    jclass cls[4];
    for (int i = 0; i < 4; i++) {
        cls[i] = (*env)->FindClass(env, i < 3 ? names[i] : qr_only ? "com/google/zxing/qrcode/QRCodeReader" : "com/google/zxing/MultiFormatReader");
        if (!cls[i]) {
            (*env)->ExceptionClear(env);
            return NULL;
        }
    }
    jclass source_cls = cls[0], binarizer_cls = cls[1], bitmap_cls = cls[2], reader_cls = cls[3];
    jobject source = (*env)->NewObject(env, source_cls, (*env)->GetMethodID(env, source_cls, "<init>", "([BIIIIIIZ)V"),
                                       data, width, height, 0, 0, width, height, JNI_FALSE);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return NULL;
    }
    jobject binarizer = (*env)->NewObject(env, binarizer_cls,
                                          (*env)->GetMethodID(env, binarizer_cls, "<init>", "(Lcom/google/zxing/LuminanceSource;)V"), source);
    jobject bitmap = (*env)->NewObject(env, bitmap_cls,
                                       (*env)->GetMethodID(env, bitmap_cls, "<init>", "(Lcom/google/zxing/Binarizer;)V"), binarizer);
    jobject reader = (*env)->NewObject(env, reader_cls, (*env)->GetMethodID(env, reader_cls, "<init>", "()V"));
    jmethodID decode = (*env)->GetMethodID(env, reader_cls, "decode", "(Lcom/google/zxing/BinaryBitmap;)Lcom/google/zxing/Result;");
    jobject result = (*env)->CallObjectMethod(env, reader, decode, bitmap);
    if ((*env)->ExceptionCheck(env)) {
        /* NotFoundException, ChecksumException, FormatException: nothing decoded */
        (*env)->ExceptionClear(env);
        return NULL;
    }
    return result;
}

static jbyteArray utf8_bytes(JNIEnv *env, jstring s) {
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jmethodID get_bytes = (*env)->GetMethodID(env, string, "getBytes", "(Ljava/lang/String;)[B");
    return (jbyteArray) (*env)->CallObjectMethod(env, s, get_bytes, (*env)->NewStringUTF(env, "UTF-8"));
}

static jstring result_text(JNIEnv *env, jobject result) {
    jclass cls = (*env)->GetObjectClass(env, result);
    return (jstring) (*env)->CallObjectMethod(env, result, (*env)->GetMethodID(env, cls, "getText", "()Ljava/lang/String;"));
}

/* Corners (row, column) of the decoded code from ZXing's result points. */
static void corners(JNIEnv *env, jobject result, jint *meta) {
    jclass cls = (*env)->GetObjectClass(env, result);
    jobjectArray points = (jobjectArray) (*env)->CallObjectMethod(env, result,
            (*env)->GetMethodID(env, cls, "getResultPoints", "()[Lcom/google/zxing/ResultPoint;"));
    if (!points) return;
    jsize n = (*env)->GetArrayLength(env, points);
    float x[3] = {0}, y[3] = {0};
    jclass point_cls = (*env)->FindClass(env, "com/google/zxing/ResultPoint");
    jmethodID get_x = (*env)->GetMethodID(env, point_cls, "getX", "()F");
    jmethodID get_y = (*env)->GetMethodID(env, point_cls, "getY", "()F");
    for (jsize i = 0; i < n && i < 3; i++) {
        jobject p = (*env)->GetObjectArrayElement(env, points, i);
        if (!p) continue;
        x[i] = (*env)->CallFloatMethod(env, p, get_x);
        y[i] = (*env)->CallFloatMethod(env, p, get_y);
    }
    float tl_x, tl_y, bl_x, bl_y, br_x, br_y, tr_x, tr_y;
    if (n >= 3) {
        /* QR: bottom-left, top-left, top-right finder patterns; bottom-right completes the square */
        bl_x = x[0]; bl_y = y[0];
        tl_x = x[1]; tl_y = y[1];
        tr_x = x[2]; tr_y = y[2];
        br_x = bl_x + tr_x - tl_x;
        br_y = bl_y + tr_y - tl_y;
    } else if (n == 2) {
        /* 1D: the two ends of the scanned row */
        tl_x = bl_x = x[0]; tl_y = bl_y = y[0];
        tr_x = br_x = x[1]; tr_y = br_y = y[1];
    } else {
        return;
    }
    meta[2] = (jint) tl_y; meta[3] = (jint) tl_x;
    meta[4] = (jint) bl_y; meta[5] = (jint) bl_x;
    meta[6] = (jint) br_y; meta[7] = (jint) br_x;
    meta[8] = (jint) tr_y; meta[9] = (jint) tr_x;
}

JNIEXPORT jbyteArray JNICALL Java_com_renritor_decoderAI_friendomtelv2_DecodeThread_decodeyuv(
        JNIEnv *env, jobject thiz, jint rows, jint cols, jbyteArray frame, jdouble frame_length, jint mode, jint flags,
        jint first_option, jint second_option, jint left, jint top, jint right, jint bottom, jint turbo, jobject context) {
    (void) frame_length; (void) flags; (void) first_option; (void) second_option; (void) turbo; (void) context;
    if (!licensed(env, thiz) || !frame) return empty_result(env);
    if (left < 0) left = 0;
    if (top < 0) top = 0;
    if (right > cols) right = cols;
    if (bottom > rows) bottom = rows;
    int width = right - left, height = bottom - top;
    if (width <= 0 || height <= 0 || (*env)->GetArrayLength(env, frame) < rows * cols) return empty_result(env);

    /* luminance of the region: the Y plane comes first in a 4:2:0 frame, one byte a pixel */
    jbyte *lum = malloc((size_t) width * (size_t) height);
    if (!lum) return empty_result(env);
    for (int r = 0; r < height; r++)
        (*env)->GetByteArrayRegion(env, frame, (top + r) * cols + left, width, lum + (size_t) r * width);
    jobject result = zxing_decode(env, lum, width, height, mode == 2);
    free(lum);
    if (!result) return empty_result(env);

    jbyteArray text = utf8_bytes(env, result_text(env, result));
    if (!text || (*env)->GetArrayLength(env, text) == 0) return empty_result(env);
    jint meta[12] = {0};
    meta[0] = (*env)->GetArrayLength(env, text);
    meta[1] = mode;
    corners(env, result, meta);
    jintArray meta_array = (*env)->NewIntArray(env, 12);
    (*env)->SetIntArrayRegion(env, meta_array, 0, 12, meta);
    jclass cls = (*env)->GetObjectClass(env, thiz);
    (*env)->CallVoidMethod(env, thiz, (*env)->GetMethodID(env, cls, "decode_callback", "([I)V"), meta_array);
    return text;
}

JNIEXPORT jintArray JNICALL Java_com_renritor_decoderAI_friendomtelv2_DecodeThread_preprocess(
        JNIEnv *env, jobject thiz, jint height, jint width, jintArray pixels, jobject context) {
    (void) context;
    jsize n = width * height;
    jintArray out_array = (*env)->NewIntArray(env, n);
    if (!licensed(env, thiz) || !pixels || n <= 0 || (*env)->GetArrayLength(env, pixels) < n) return out_array;
    jint *in = (*env)->GetIntArrayElements(env, pixels, NULL);
    jint *out = malloc(sizeof(jint) * (size_t) n);
    int64_t *sum = malloc(sizeof(int64_t) * (size_t) (width + 1) * (size_t) (height + 1));
    if (out && sum) {
        /* integral image: sum[(y)(w+1) + x] = sum of in over rows < y, columns < x */
        for (int x = 0; x <= width; x++) sum[x] = 0;
        for (int y = 1; y <= height; y++) {
            int64_t row = 0;
            sum[(size_t) y * (width + 1)] = 0;
            for (int x = 1; x <= width; x++) {
                row += in[(size_t) (y - 1) * width + x - 1];
                sum[(size_t) y * (width + 1) + x] = sum[(size_t) (y - 1) * (width + 1) + x] + row;
            }
        }
        for (int y = 0; y < height; y++) {
            int y0 = y - WINDOW < 0 ? 0 : y - WINDOW, y1 = y + WINDOW + 1 > height ? height : y + WINDOW + 1;
            for (int x = 0; x < width; x++) {
                int x0 = x - WINDOW < 0 ? 0 : x - WINDOW, x1 = x + WINDOW + 1 > width ? width : x + WINDOW + 1;
                int64_t area = (int64_t) (y1 - y0) * (x1 - x0);
                int64_t s = sum[(size_t) y1 * (width + 1) + x1] - sum[(size_t) y0 * (width + 1) + x1]
                          - sum[(size_t) y1 * (width + 1) + x0] + sum[(size_t) y0 * (width + 1) + x0];
                out[(size_t) y * width + x] = (int64_t) in[(size_t) y * width + x] * area > s - BIAS * area ? 255 : 0;
            }
        }
        (*env)->SetIntArrayRegion(env, out_array, 0, n, out);
    }
    free(out);
    free(sum);
    (*env)->ReleaseIntArrayElements(env, pixels, in, JNI_ABORT);
    return out_array;
}

JNIEXPORT jstring JNICALL Java_com_renritor_decoderAI_friendomtelv2_DecodeThread_add(
        JNIEnv *env, jobject thiz, jint width, jint height, jbyteArray data, jint length, jobject context) {
    (void) context;
    if (!licensed(env, thiz) || !data || width <= 0 || height <= 0 || length < width * height
        || (*env)->GetArrayLength(env, data) < width * height)
        return (*env)->NewStringUTF(env, "");
    jbyte *lum = (*env)->GetByteArrayElements(env, data, NULL);
    jobject result = zxing_decode(env, lum, width, height, 0);
    (*env)->ReleaseByteArrayElements(env, data, lum, JNI_ABORT);
    return result ? result_text(env, result) : (*env)->NewStringUTF(env, "");
}
