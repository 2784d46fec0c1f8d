/*
 * Stand-in for libaes_lib.so, the native library of
 * galdenia/mtel/loyalty/widgets/AES/AesCbcUtils.java: the payload keys (online and offline) and AES-CBC with
 * PKCS7 padding of the request/response payloads, as Base64(IV16 || ciphertext).
 *
 * The keys are a setting, read at run time and shared with the backend stand-in (stubs/server):
 *   online key:  Java system property "loyalty.aes.key", else environment variable LOYALTY_AES_KEY;
 *   offline key: "loyalty.aes.offline.key" / LOYALTY_AES_OFFLINE_KEY, else the online key.
 * A key is the UTF-8 bytes of the setting (16, 24 or 32 of them: AES-128/192/256). Nothing is built in.
 * The int argument of every function is the key slot of the original library; slot 0 is the only one used.
 *
 * Plain C (no OpenSSL), built by the pom with the machine's gcc for its own architecture.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* ---------- AES (FIPS-197) ---------- */

static uint8_t sbox[256];
static uint8_t rsbox[256];

#define ROTL8(x, s) ((uint8_t) (((x) << (s)) | ((x) >> (8 - (s)))))

/* The S-box from the multiplicative inverse in GF(2^8) and the affine map. */
static void aes_init_tables(void) {
    uint8_t p = 1, q = 1;
    do {
        p = p ^ (uint8_t) (p << 1) ^ ((p & 0x80) ? 0x1B : 0);
        q ^= q << 1;
        q ^= q << 2;
        q ^= q << 4;
        if (q & 0x80) q ^= 0x09;
        sbox[p] = (uint8_t) (q ^ ROTL8(q, 1) ^ ROTL8(q, 2) ^ ROTL8(q, 3) ^ ROTL8(q, 4) ^ 0x63);
    } while (p != 1);
    sbox[0] = 0x63;
    for (int i = 0; i < 256; i++) rsbox[sbox[i]] = (uint8_t) i;
}

static uint8_t xtime(uint8_t x) {
    return (uint8_t) ((x << 1) ^ ((x & 0x80) ? 0x1B : 0));
}

static uint8_t gmul(uint8_t a, uint8_t b) {
    uint8_t r = 0;
    while (b) {
        if (b & 1) r ^= a;
        a = xtime(a);
        b >>= 1;
    }
    return r;
}

typedef struct {
    int rounds;
    uint8_t rk[240];
} aes_key;

static int aes_set_key(aes_key *k, const uint8_t *key, size_t len) {
    int nk = (int) (len / 4);
    if (len != 16 && len != 24 && len != 32) return -1;
    k->rounds = nk + 6;
    int words = 4 * (k->rounds + 1);
    memcpy(k->rk, key, len);
    uint8_t rcon = 1;
    for (int i = nk; i < words; i++) {
        uint8_t t[4];
        memcpy(t, k->rk + 4 * (i - 1), 4);
        if (i % nk == 0) {
            uint8_t first = t[0];
            t[0] = (uint8_t) (sbox[t[1]] ^ rcon);
            t[1] = sbox[t[2]];
            t[2] = sbox[t[3]];
            t[3] = sbox[first];
            rcon = xtime(rcon);
        } else if (nk > 6 && i % nk == 4) {
            for (int j = 0; j < 4; j++) t[j] = sbox[t[j]];
        }
        for (int j = 0; j < 4; j++) k->rk[4 * i + j] = (uint8_t) (k->rk[4 * (i - nk) + j] ^ t[j]);
    }
    return 0;
}

/* The state is column-major: byte i is row i % 4 of column i / 4. */
static void add_round_key(uint8_t *s, const aes_key *k, int round) {
    for (int i = 0; i < 16; i++) s[i] ^= k->rk[16 * round + i];
}

static void aes_encrypt_block(const aes_key *k, uint8_t *s) {
    uint8_t t[16];
    add_round_key(s, k, 0);
    for (int round = 1; round <= k->rounds; round++) {
        for (int i = 0; i < 16; i++) t[i] = sbox[s[i]];
        for (int c = 0; c < 4; c++)
            for (int r = 0; r < 4; r++) s[r + 4 * c] = t[r + 4 * ((c + r) % 4)];
        if (round != k->rounds) {
            for (int c = 0; c < 4; c++) {
                uint8_t *a = s + 4 * c;
                uint8_t a0 = a[0], a1 = a[1], a2 = a[2], a3 = a[3];
                a[0] = (uint8_t) (xtime(a0) ^ xtime(a1) ^ a1 ^ a2 ^ a3);
                a[1] = (uint8_t) (a0 ^ xtime(a1) ^ xtime(a2) ^ a2 ^ a3);
                a[2] = (uint8_t) (a0 ^ a1 ^ xtime(a2) ^ xtime(a3) ^ a3);
                a[3] = (uint8_t) (xtime(a0) ^ a0 ^ a1 ^ a2 ^ xtime(a3));
            }
        }
        add_round_key(s, k, round);
    }
}

static void aes_decrypt_block(const aes_key *k, uint8_t *s) {
    uint8_t t[16];
    add_round_key(s, k, k->rounds);
    for (int round = k->rounds - 1; round >= 0; round--) {
        for (int c = 0; c < 4; c++)
            for (int r = 0; r < 4; r++) t[r + 4 * ((c + r) % 4)] = s[r + 4 * c];
        for (int i = 0; i < 16; i++) s[i] = rsbox[t[i]];
        add_round_key(s, k, round);
        if (round != 0) {
            for (int c = 0; c < 4; c++) {
                uint8_t *a = s + 4 * c;
                uint8_t a0 = a[0], a1 = a[1], a2 = a[2], a3 = a[3];
                a[0] = (uint8_t) (gmul(a0, 14) ^ gmul(a1, 11) ^ gmul(a2, 13) ^ gmul(a3, 9));
                a[1] = (uint8_t) (gmul(a0, 9) ^ gmul(a1, 14) ^ gmul(a2, 11) ^ gmul(a3, 13));
                a[2] = (uint8_t) (gmul(a0, 13) ^ gmul(a1, 9) ^ gmul(a2, 14) ^ gmul(a3, 11));
                a[3] = (uint8_t) (gmul(a0, 11) ^ gmul(a1, 13) ^ gmul(a2, 9) ^ gmul(a3, 14));
            }
        }
    }
}

/* ---------- Base64 (standard alphabet, padded, no line breaks) ---------- */

static const char B64[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

static char *b64_encode(const uint8_t *in, size_t len) {
    char *out = malloc(4 * ((len + 2) / 3) + 1), *o = out;
    if (!out) return NULL;
    for (size_t i = 0; i < len; i += 3) {
        uint32_t v = (uint32_t) in[i] << 16;
        if (i + 1 < len) v |= (uint32_t) in[i + 1] << 8;
        if (i + 2 < len) v |= in[i + 2];
        *o++ = B64[(v >> 18) & 63];
        *o++ = B64[(v >> 12) & 63];
        *o++ = i + 1 < len ? B64[(v >> 6) & 63] : '=';
        *o++ = i + 2 < len ? B64[v & 63] : '=';
    }
    *o = 0;
    return out;
}

/* Skips characters outside the alphabet (line breaks, spaces); stops at '='. */
static uint8_t *b64_decode(const char *in, size_t len, size_t *out_len) {
    uint8_t *out = malloc(len / 4 * 3 + 3);
    if (!out) return NULL;
    uint32_t v = 0;
    int bits = 0;
    size_t n = 0;
    for (size_t i = 0; i < len && in[i] != '='; i++) {
        const char *p = memchr(B64, in[i], 64);
        if (!p || !in[i]) continue;
        v = (v << 6) | (uint32_t) (p - B64);
        bits += 6;
        if (bits >= 8) {
            bits -= 8;
            out[n++] = (uint8_t) (v >> bits);
        }
    }
    *out_len = n;
    return out;
}

/* ---------- CBC with PKCS7 ---------- */

static int random_bytes(uint8_t *buf, size_t len) {
    FILE *f = fopen("/dev/urandom", "rb");
    if (!f) return -1;
    size_t got = fread(buf, 1, len, f);
    fclose(f);
    return got == len ? 0 : -1;
}

/* Returns IV16 || ciphertext. */
static uint8_t *cbc_encrypt(const aes_key *k, const uint8_t *in, size_t len, size_t *out_len) {
    size_t pad = 16 - len % 16;
    size_t total = 16 + len + pad;
    uint8_t *out = malloc(total);
    if (!out) return NULL;
    if (random_bytes(out, 16) != 0) {
        free(out);
        return NULL;
    }
    memcpy(out + 16, in, len);
    memset(out + 16 + len, (int) pad, pad);
    for (size_t off = 16; off < total; off += 16) {
        for (int i = 0; i < 16; i++) out[off + i] ^= out[off - 16 + i];
        aes_encrypt_block(k, out + off);
    }
    *out_len = total;
    return out;
}

/* Takes IV16 || ciphertext; NULL when the length or the padding is wrong. */
static uint8_t *cbc_decrypt(const aes_key *k, const uint8_t *in, size_t len, size_t *out_len) {
    if (len < 32 || len % 16 != 0) return NULL;
    size_t n = len - 16;
    uint8_t *out = malloc(n);
    if (!out) return NULL;
    for (size_t off = 0; off < n; off += 16) {
        memcpy(out + off, in + 16 + off, 16);
        aes_decrypt_block(k, out + off);
        for (int i = 0; i < 16; i++) out[off + i] ^= in[off + i];
    }
    uint8_t pad = out[n - 1];
    if (pad < 1 || pad > 16) {
        free(out);
        return NULL;
    }
    for (size_t i = n - pad; i < n; i++) {
        if (out[i] != pad) {
            free(out);
            return NULL;
        }
    }
    *out_len = n - pad;
    return out;
}

/* ---------- JNI ---------- */

static void throw_new(JNIEnv *env, const char *cls, const char *msg) {
    jclass c = (*env)->FindClass(env, cls);
    if (c) (*env)->ThrowNew(env, c, msg);
}

/* The UTF-8 bytes of a Java string (malloc'd), through String.getBytes("UTF-8"). */
static uint8_t *utf8_of(JNIEnv *env, jstring s, size_t *len) {
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jmethodID get_bytes = (*env)->GetMethodID(env, string, "getBytes", "(Ljava/lang/String;)[B");
    jbyteArray arr = (jbyteArray) (*env)->CallObjectMethod(env, s, get_bytes, (*env)->NewStringUTF(env, "UTF-8"));
    if ((*env)->ExceptionCheck(env)) return NULL;
    jsize n = (*env)->GetArrayLength(env, arr);
    uint8_t *buf = malloc((size_t) n + 1);
    if (!buf) return NULL;
    (*env)->GetByteArrayRegion(env, arr, 0, n, (jbyte *) buf);
    buf[n] = 0;
    *len = (size_t) n;
    return buf;
}

/* A Java string from UTF-8 bytes, through new String(bytes, "UTF-8"). */
static jstring string_of(JNIEnv *env, const uint8_t *buf, size_t len) {
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jmethodID init = (*env)->GetMethodID(env, string, "<init>", "([BLjava/lang/String;)V");
    jbyteArray arr = (*env)->NewByteArray(env, (jsize) len);
    (*env)->SetByteArrayRegion(env, arr, 0, (jsize) len, (const jbyte *) buf);
    return (jstring) (*env)->NewObject(env, string, init, arr, (*env)->NewStringUTF(env, "UTF-8"));
}

/* The setting: the system property, else the environment variable; NULL when neither is set. */
static jstring setting(JNIEnv *env, const char *property, const char *variable) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get_property = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get_property, (*env)->NewStringUTF(env, property));
    if ((*env)->ExceptionCheck(env)) return NULL;
    if (value) return value;
    const char *env_value = getenv(variable);
    return env_value ? string_of(env, (const uint8_t *) env_value, strlen(env_value)) : NULL;
}

static jstring key_setting(JNIEnv *env, int offline) {
    jstring key = offline ? setting(env, "loyalty.aes.offline.key", "LOYALTY_AES_OFFLINE_KEY") : NULL;
    if (!key && !(*env)->ExceptionCheck(env)) key = setting(env, "loyalty.aes.key", "LOYALTY_AES_KEY");
    if (!key && !(*env)->ExceptionCheck(env))
        throw_new(env, "java/lang/IllegalStateException",
                  "AES key not set: system property loyalty.aes.key or environment variable LOYALTY_AES_KEY");
    return key;
}

static int load_key(JNIEnv *env, int offline, aes_key *k) {
    jstring key = key_setting(env, offline);
    if (!key) return -1;
    size_t len;
    uint8_t *bytes = utf8_of(env, key, &len);
    if (!bytes) return -1;
    int rc = aes_set_key(k, bytes, len);
    free(bytes);
    if (rc != 0) throw_new(env, "java/lang/IllegalStateException", "AES key must be 16, 24 or 32 bytes");
    return rc;
}

static jstring encode(JNIEnv *env, int offline, jstring input) {
    aes_key k;
    if (load_key(env, offline, &k) != 0) return NULL;
    size_t len, enc_len;
    uint8_t *plain = utf8_of(env, input, &len);
    if (!plain) return NULL;
    uint8_t *enc = cbc_encrypt(&k, plain, len, &enc_len);
    free(plain);
    if (!enc) {
        throw_new(env, "java/lang/IllegalStateException", "AES-CBC encryption failed");
        return NULL;
    }
    char *b64 = b64_encode(enc, enc_len);
    free(enc);
    jstring result = (*env)->NewStringUTF(env, b64);
    free(b64);
    return result;
}

static jstring decode(JNIEnv *env, int offline, jstring input) {
    aes_key k;
    if (load_key(env, offline, &k) != 0) return NULL;
    size_t len, raw_len, plain_len;
    uint8_t *text = utf8_of(env, input, &len);
    if (!text) return NULL;
    uint8_t *raw = b64_decode((const char *) text, len, &raw_len);
    free(text);
    uint8_t *plain = raw ? cbc_decrypt(&k, raw, raw_len, &plain_len) : NULL;
    free(raw);
    if (!plain) {
        throw_new(env, "java/lang/IllegalArgumentException", "not AES-CBC data of this key");
        return NULL;
    }
    jstring result = string_of(env, plain, plain_len);
    free(plain);
    return result;
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void) vm;
    (void) reserved;
    aes_init_tables();
    return JNI_VERSION_1_6;
}

JNIEXPORT jstring JNICALL Java_galdenia_mtel_loyalty_widgets_AES_AesCbcUtils_getAESKey(JNIEnv *env, jclass cls, jint n) {
    (void) cls; (void) n;
    return key_setting(env, 0);
}

JNIEXPORT jstring JNICALL Java_galdenia_mtel_loyalty_widgets_AES_AesCbcUtils_getOfflineAESKey(JNIEnv *env, jclass cls, jint n) {
    (void) cls; (void) n;
    return key_setting(env, 1);
}

JNIEXPORT jstring JNICALL Java_galdenia_mtel_loyalty_widgets_AES_AesCbcUtils_aesEncodeCBC(JNIEnv *env, jclass cls, jint n, jstring input) {
    (void) cls; (void) n;
    return encode(env, 0, input);
}

JNIEXPORT jstring JNICALL Java_galdenia_mtel_loyalty_widgets_AES_AesCbcUtils_aesDecodeCBC(JNIEnv *env, jclass cls, jint n, jstring input) {
    (void) cls; (void) n;
    return decode(env, 0, input);
}

JNIEXPORT jstring JNICALL Java_galdenia_mtel_loyalty_widgets_AES_AesCbcUtils_aesEncodeCBCOffline(JNIEnv *env, jclass cls, jint n, jstring input) {
    (void) cls; (void) n;
    return encode(env, 1, input);
}

JNIEXPORT jstring JNICALL Java_galdenia_mtel_loyalty_widgets_AES_AesCbcUtils_aesDecodeCBCOffline(JNIEnv *env, jclass cls, jint n, jstring input) {
    (void) cls; (void) n;
    return decode(env, 1, input);
}
