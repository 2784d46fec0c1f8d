/*
 * Encrypts and decrypts strings with AES in CBC mode, first through native routines from the
 * loaded library and, when one of them throws, through a Java Cipher fallback that uses key
 * strings fetched from the same library. A boolean picks the online or the offline routines and
 * key. The fallback writes and reads Base64 of a 16-byte IV followed by the ciphertext.
 * encryptJsonObject and encryptObject wrap their argument in a JsonPayload, serialize it with
 * Gson, encrypt it, and return a JsonObject holding the result under "data", or null on failure.
 * The fixed-key pair uses one constant key and IV and stores no IV in its output.
 */
package galdenia.mtel.loyalty.widgets.AES;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import codec.Base64Utils;

import payload.JsonPayload;

public class AesCbcUtils {



    static {
        // Static initializers run in textual order, so the library is loaded before the key fields
        // below call native code.
        System.loadLibrary("aes_lib");
    }

    /**
     * Fetched once at class load and used only by the Java fallbacks; getBytes uses the platform
     * charset, and AES accepts only 16, 24 or 32 resulting bytes.
     */
    public static final String aesKey = getAESKey(0);
    public static final String offlineAesKey = getOfflineAESKey(0);
    
    /**
     * Every call in this class passes 0 as the int argument.
     */
    private static native String getAESKey(int n);
    private static native String getOfflineAESKey(int n);
    private static native String aesEncodeCBC(int n, String input);
    private static native String aesDecodeCBC(int n, String input);
    private static native String aesEncodeCBCOffline(int n, String input);
    private static native String aesDecodeCBCOffline(int n, String input);

    /**
     * Returns the plaintext, or null when both paths fail; a null data throws inside the first
     * try, is recorded, fails again in the fallback and yields null.
     */
    public static String decryptData(String data, boolean offline){
        String decData = null;

        try {
            if (offline) {
                decData = aesDecodeCBCOffline(0, data.toString());
            } else {
                decData = aesDecodeCBC(0, data.toString());
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);

            //fallback: decrypt in Java
            try {
                String base64Encoded = data.toString();
                byte[] all = Base64Utils.decode(base64Encoded);

                // The first 16 decoded bytes are the IV; input shorter than that makes arraycopy
                // throw and the method return null.
                byte[] iv = new byte[16];
                System.arraycopy(all, 0, iv, 0, iv.length);

                IvParameterSpec ivSpec = new IvParameterSpec(iv);

                byte[] pkey = null;
                if (offline) {
                    pkey = offlineAesKey.getBytes();
                } else {
                    pkey = aesKey.getBytes();
                }

                SecretKeySpec skeySpec = new SecretKeySpec(pkey, "AES");

                // Adding a provider that is already installed is a no-op, so repeated calls do not
                // pile up providers.
                Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
                // Decrypts from offset 16: 48 decoded bytes are 16 of IV and 32 of ciphertext.
                byte[] encBuf = cipher.doFinal(all, 16, all.length-16);
                decData = new String(encBuf);
            } catch (Exception ex) {
                ex.printStackTrace();
                decData = null;
            }
        }

        return decData;
    }

    public static JsonObject encryptJsonObject(JsonObject obj, boolean isOffline) {
        JsonPayload data = new JsonPayload(obj);
        return encryptData(data, "data", isOffline);
    }

    public static JsonObject encryptObject(Object obj) {
        JsonPayload data = new JsonPayload(obj);
        return encryptData(data, "data", false);
    }

    /**
     * Returns null rather than an empty object when no ciphertext was produced.
     */
    private static JsonObject encryptData(JsonPayload jsonPayload, String key, boolean isOffline){
        Gson gson = new Gson();
        String json = gson.toJson(jsonPayload);
        String enc = null;
        try{
            if (isOffline) {
                enc = aesEncodeCBCOffline(0, json);
            } else {
                enc = aesEncodeCBC(0, json);
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);

            //fallback: encrypt in Java
            try {
                // A fresh random IV per call, so the same JSON encrypts differently each time on
                // this path.
                byte[] iv = new byte[16];
                SecureRandom prng = new SecureRandom();
                prng.nextBytes(iv);

                IvParameterSpec ivSpec = new IvParameterSpec(iv);

                byte[] pkey = null;
                if (isOffline) {
                    pkey = offlineAesKey.getBytes();
                } else {
                    pkey = aesKey.getBytes();
                }
                SecretKeySpec skeySpec = new SecretKeySpec(pkey, "AES");

                Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
                // PKCS7 pads to whole 16-byte blocks: a 20-byte JSON gives 32 bytes, 48 with the
                // IV, 64 Base64 characters.
                byte[] dataBuf = cipher.doFinal(json.getBytes());


                //合併 iv(16) + data
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(iv);
                out.write(dataBuf);

                byte[] tmp1 = out.toByteArray();
                tmp1 = Base64Utils.encode(tmp1);
                enc = new String(tmp1);
            } catch (Exception ex) {
                ex.printStackTrace();
                enc = null;
            }
        }

        JsonObject obj = null;
        if (enc != null) {
            obj = new JsonObject();
            obj.addProperty(key, enc);
        }
        return obj;
    }

    /**
     * Expects Base64 of ciphertext only, with no IV prefix, unlike decryptData; returns null on
     * any failure.
     */
    public static String decryptFixedKey(String value){
        String result = null;
        try {
            String strKey = "AES_KEY_16_BYTES";
            String iv = "AES_IV_16_BYTES_";

            //得到KEY、IV實例
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec skeySpec = new SecretKeySpec(strKey.getBytes(StandardCharsets.UTF_8), "AES");

            //加解密函數 AES/CBC/PKCS7PADDING
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);

            result = new String(cipher.doFinal(Base64Utils.decode(value)));
        } catch (Exception ex) {
            ex.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Key and IV never change, so equal inputs always give equal output, which decryptFixedKey
     * reads back.
     */
    public static String encryptFixedKey(String value) {
        String result = null;
        try {
            String strKey = "AES_KEY_16_BYTES";
            String iv = "AES_IV_16_BYTES_";

            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec skeySpec = new SecretKeySpec(strKey.getBytes(StandardCharsets.UTF_8), "AES");
            Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);

            result = new String(Base64Utils.encode(cipher.doFinal(value.getBytes())));
        } catch (Exception ex) {
            ex.printStackTrace();
            result = null;
        }
        return result;
    }
}
