package stubs.server;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The backend stand-in (stubs/server/BackendServer.java) as the app meets it: phone sign-in with the OTP the
 * server sends (read from its log), the tokens it gives, and a member call that spends state (coins).
 */
public class BackendServerTest {
    static final String KEY = "stand-in-test-key-of-32-bytes-ok";
    Process server;
    final BlockingQueue<String> log = new LinkedBlockingQueue<>();
    String base;
    String clientUuid = "";

    @Before
    public void start() throws Exception {
        ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "stubs/server/BackendServer.java").redirectErrorStream(true);
        pb.environment().put("LOYALTY_AES_KEY", KEY);
        pb.environment().put("LOYALTY_BACKEND_PORT", "0");
        server = pb.start();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) log.add(line);
            } catch (Exception ignored) {
                // the server ended
            }
        });
        reader.setDaemon(true);
        reader.start();
        base = "http://localhost:" + group(next("backend stand-in on"), "localhost:(\\d+)") + "/";
    }

    @After
    public void stop() {
        server.destroy();
    }

    @Test
    public void phoneSignInGivesTokensThatServeTheMember() throws Exception {
        assertTrue(post("v2/oauth/otp/request", "{\"cell_no\":\"0955123456\",\"invite_code\":\"\"}", null).contains("\"errorCode\":2000"));
        String otp = group(next("OTP 0955123456"), "OTP 0955123456 (\\d{6})");
        assertTrue(post("v2/oauth/otp/verify", "{\"cell_no\":\"0955123456\",\"otp_code\":\"x\"}", null).contains("\"errorCode\":4220"));
        String verified = data(post("v2/oauth/otp/verify", "{\"cell_no\":\"0955123456\",\"otp_code\":\"" + otp + "\"}", null));
        String proof = group(verified, "\"otp_pre_verification_id\":\"([^\"]+)\"");
        String login = data(post("v2/oauth/loginWithOtpProof", "{\"otp_pre_verification_id\":\"" + proof
                + "\",\"device_instance_id\":\"dev-1\",\"platform\":\"Android\",\"invite_code\":\"\",\"deep_link\":\"\"}", null));
        assertTrue(login.contains("\"is_registed\":false"));
        String memberId = group(login, "\"member_id\":\"([^\"]+)\"");
        clientUuid = memberId;
        String access = group(login, "\"access_token\":\"([^\"]+)\"");
        String refresh = group(login, "\"refresh_token\":\"([^\"]+)\"");

        // A member call needs the auth key the server issued (5403 without it) and a live access token.
        String body = "{\"member_id\":\"" + memberId + "\",\"access_token\":\"" + access + "\"}";
        assertTrue(post("v2/member/getMemberCoin", encrypt(body), "wrong-key").contains("\"errorCode\":5403"));
        String key = group(data(post("v2/sys/GetSecretValue", encrypt("{}"), null)), "\"apiSecretValue\":\"([^\"]+)\"");
        assertTrue(data(post("v2/member/getMemberCoin", encrypt(body), key)).contains("\"active_point\":0"));

        // A refresh gives new tokens once; the old access token then ends (4999), the used refresh token too (4011).
        String refreshed = data(post("v2/oauth/token/refresh", "{\"refresh_token\":\"" + refresh + "\",\"device_instance_id\":\"dev-1\"}", null));
        assertNotEquals(access, group(refreshed, "\"access_token\":\"([^\"]+)\""));
        assertTrue(post("v2/member/getMemberCoin", encrypt(body), key).contains("\"errorCode\":4999"));
        assertTrue(post("v2/oauth/token/refresh", "{\"refresh_token\":\"" + refresh + "\",\"device_instance_id\":\"dev-1\"}", null)
                .contains("\"errorCode\":4011"));
    }

    String next(String prefix) throws InterruptedException {
        for (String line; (line = log.poll(30, TimeUnit.SECONDS)) != null; ) {
            if (line.startsWith(prefix)) return line;
        }
        throw new AssertionError("no log line " + prefix);
    }

    static String group(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        assertTrue(text, m.find());
        return m.group(1);
    }

    String post(String path, String body, String authKey) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(base + path)).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(body));
        request.header("Qm-Client-Uuid", clientUuid);
        if (authKey != null) request.header("Authorization", authKey);
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    static String encrypt(String json) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
        byte[] enc = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
        byte[] all = new byte[16 + enc.length];
        System.arraycopy(iv, 0, all, 0, 16);
        System.arraycopy(enc, 0, all, 16, enc.length);
        return "{\"data\":\"" + Base64.getEncoder().encodeToString(all) + "\"}";
    }

    static String data(String envelope) throws Exception {
        assertTrue(envelope, envelope.contains("\"errorCode\":2000"));
        byte[] all = Base64.getDecoder().decode(group(envelope, "\"data\":\"([^\"]+)\""));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(all, 0, 16));
        return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
    }
}
