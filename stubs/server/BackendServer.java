// Stand-in for the app's backend (network/ApiService.kt, app/api/MemberApi.java), which can't be had here: a small
// working server on this machine speaking the app's envelope. A request body is {"data": Base64(IV16 ||
// AES-CBC/PKCS7(JSON))}; a reply is {"errorCode", "errorMsg", "data"} with data encrypted the same way, in the key
// the request came in (online, or offline for the offline host's calls). Its data comes from a seed file and from
// what the app sends (devices, agreed terms, opened pushes, banner exposures, issued auth keys); it answers
// nothing it was not given.
//
// Settings (system property, else environment variable):
//   loyalty.aes.key / LOYALTY_AES_KEY                  the payload key (16, 24 or 32 bytes; shared with aes_lib)
//   loyalty.aes.offline.key / LOYALTY_AES_OFFLINE_KEY  the offline payload key (else the payload key)
//   loyalty.backend.port / LOYALTY_BACKEND_PORT        the port on the loopback address (default 8080)
//   loyalty.backend.seed / LOYALTY_BACKEND_SEED        the seed file (default seed.json beside this file)
// Run: java stubs/server/BackendServer.java
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {
    static final int OK = 2000;
    static final int SESSION_EXPIRED = 4999;
    static final int BAD_REQUEST = 4400;
    static final int NOT_FOUND = 4404;
    static final int NO_MEMBER = 4410;
    static final int NO_TERMS = 4411;

    /** A reply: the code, its message and the data (a JSON value) to encrypt. */
    record Reply(int code, String message, Object data) {
        static Reply ok(Object data) {
            return new Reply(OK, "成功", data);
        }

        static Reply error(int code, String message) {
            return new Reply(code, message, null);
        }
    }

    /** What one call brings: its decrypted JSON body, its headers and whether it came in the offline key. */
    record Call(Map<String, Object> body, Map<String, String> headers, boolean offline) {
        String str(String key) {
            Object v = body.get(key);
            return v == null ? "" : v instanceof Double d && d == Math.rint(d) ? String.valueOf(d.longValue()) : v.toString();
        }

        String header(String name) {
            return headers.getOrDefault(name.toLowerCase(), "");
        }
    }

    interface Endpoint {
        Reply handle(Call call);
    }

    final byte[] key;
    final byte[] offlineKey;
    final Map<String, Object> seed;
    final SecureRandom random = new SecureRandom();
    final Map<String, Endpoint> endpoints = new HashMap<>();
    /** Issued auth keys by client uuid, online and offline. */
    final Map<String, String> secrets = new ConcurrentHashMap<>();
    final Map<String, String> offlineSecrets = new ConcurrentHashMap<>();
    /** Devices the members reported (checkVersion), by member id. */
    final Map<String, Map<String, Object>> devices = new ConcurrentHashMap<>();
    /** Push batches each member opened, in order. */
    final Map<String, List<String>> openedPushes = new ConcurrentHashMap<>();
    /** Banner exposures the app reported, by member id. */
    final Map<String, List<Object>> exposures = new ConcurrentHashMap<>();
    /** Terms each member agreed to: member id -> terms id -> agreed_at. */
    final Map<String, Map<String, String>> agreements = new ConcurrentHashMap<>();

    BackendServer(byte[] key, byte[] offlineKey, Map<String, Object> seed) {
        this.key = key;
        this.offlineKey = offlineKey;
        this.seed = seed;
        endpoints.put("v2/sys/GetSecretValue", this::secretValue);
        endpoints.put("v1/sys/getSecretValue", this::secretValue);
        endpoints.put("v2/member/checkVersion", authorized(this::checkVersion));
        endpoints.put("v2/invoice/getWinningListLastThreeDigits", authorized(this::winningListLastThreeDigits));
        endpoints.put("v2/terms/termsOfService", authorized(this::termsOfService));
        endpoints.put("v2/terms/termsAgreement", authorized(this::termsAgreement));
        endpoints.put("v2/terms/agree", authorized(this::agreeTerms));
        endpoints.put("v2/member/getMemberCarrierCardNo", authorized(this::memberCarrierCardNo));
        endpoints.put("v1/app/checkOffline", authorized(this::checkOffline));
        endpoints.put("v2/member/updateDeviceToken", authorized(this::updateDeviceToken));
        endpoints.put("v2/collect/recordOpenedPushingNotify", authorized(this::recordOpenedPushingNotify));
        endpoints.put("v2/invoice/getBannerV2", authorized(this::banners));
    }

    // ---------- endpoints ----------

    /** A new auth key for the calling client; later calls must bring it in Authorization. */
    Reply secretValue(Call call) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String secret = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        (call.offline() ? offlineSecrets : secrets).put(call.header("Qm-Client-Uuid"), secret);
        return Reply.ok(Map.of("apiSecretValue", secret));
    }

    Endpoint authorized(Endpoint endpoint) {
        return call -> {
            String issued = (call.offline() ? offlineSecrets : secrets).get(call.header("Qm-Client-Uuid"));
            if (issued == null || !issued.equals(call.header("Authorization"))) {
                return Reply.error(SESSION_EXPIRED, "授權已過期，請重新取得");
            }
            return endpoint.handle(call);
        };
    }

    Reply checkVersion(Call call) {
        String memberId = call.str("member_id");
        if (!memberId.isEmpty()) {
            Map<String, Object> device = new LinkedHashMap<>();
            for (String field : List.of("app_ver", "os_ver", "device_token", "device_model", "device_type")) {
                device.put(field, call.str(field));
            }
            devices.put(memberId, device);
        }
        Map<String, Object> app = map(seed.get("app"));
        int updateType = updateType(call.str("app_ver"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("update_type", updateType);
        data.put("update_msg", updateType == 0 ? "" : str(map(app.get("update_msg")).get(String.valueOf(updateType))));
        for (String field : List.of("policy_url", "about_monster_url", "faq_url", "launch_screen_url", "launch_screen_end_date",
                "lottie_boost_mode", "camera_lens_scan_mode", "invoice_winning_lottie", "invoice_fail_to_win_lottie",
                "freshchat_restored_id", "webview_domain")) {
            data.put(field, app.get(field));
        }
        return Reply.ok(data);
    }

    /** 1: below the lowest version still served (must update); 2: below the latest (may update); 0: up to date. */
    int updateType(String appVersion) {
        Map<String, Object> app = map(seed.get("app"));
        if (compareVersions(appVersion, str(app.get("min_version"))) < 0) return 1;
        if (compareVersions(appVersion, str(app.get("latest_version"))) < 0) return 2;
        return 0;
    }

    /** The winning numbers of each period, newest first, cut to their last three digits. */
    Reply winningListLastThreeDigits(Call call) {
        List<Object> result = new ArrayList<>();
        for (Object p : winningPeriods()) {
            Map<String, Object> period = map(p);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("invperiod", period.get("invperiod"));
            for (String prize : List.of("super_prize", "special_prize", "first_prize", "sixth_prize")) {
                List<Object> lastThree = new ArrayList<>();
                for (Object number : list(period.get(prize))) {
                    String n = str(number);
                    lastThree.add(n.length() > 3 ? n.substring(n.length() - 3) : n);
                }
                item.put(prize, lastThree);
            }
            result.add(item);
        }
        return Reply.ok(result);
    }

    List<Object> winningPeriods() {
        List<Object> periods = new ArrayList<>(list(seed.get("winning_numbers")));
        periods.sort((a, b) -> str(map(b).get("invperiod")).compareTo(str(map(a).get("invperiod"))));
        return periods;
    }

    Reply termsOfService(Call call) {
        Map<String, Object> terms = map(map(seed.get("terms")).get(call.str("service_type")));
        if (terms.isEmpty()) return Reply.error(NO_TERMS, "查無條款：" + call.str("service_type"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("terms_of_service_id", terms.get("id"));
        data.put("terms_html", terms.get("html"));
        return Reply.ok(data);
    }

    /** Whether the member agreed to the current user terms. */
    Reply termsAgreement(Call call) {
        String serviceType = "user_terms";
        Map<String, Object> terms = map(map(seed.get("terms")).get(serviceType));
        if (terms.isEmpty()) return Reply.error(NO_TERMS, "查無條款：" + serviceType);
        String termsId = str(terms.get("id"));
        boolean agreed = agreements.getOrDefault(call.str("member_id"), Map.of()).containsKey(termsId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_agreed", agreed);
        data.put("terms_of_service_id", terms.get("id"));
        data.put("service_type", serviceType);
        data.put("terms_html", terms.get("html"));
        return Reply.ok(data);
    }

    Reply agreeTerms(Call call) {
        String termsId = call.str("terms_of_service_id");
        boolean known = map(seed.get("terms")).values().stream().anyMatch(t -> str(map(t).get("id")).equals(termsId));
        if (!known) return Reply.error(NO_TERMS, "查無條款：" + termsId);
        agreements.computeIfAbsent(call.str("member_id"), m -> new ConcurrentHashMap<>()).put(termsId, call.str("agreed_at"));
        return Reply.ok(null);
    }

    Reply memberCarrierCardNo(Call call) {
        Map<String, Object> member = map(map(seed.get("members")).get(call.str("member_id")));
        if (member.isEmpty()) return Reply.error(NO_MEMBER, "查無會員");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("card_no", member.get("card_no"));
        data.put("cell_of_card_no", member.get("cell_of_card_no"));
        data.put("has_binding", !str(member.get("cell_of_card_no")).isEmpty());
        return Reply.ok(data);
    }

    Reply checkOffline(Call call) {
        Map<String, Object> offline = map(seed.get("offline"));
        Map<String, Object> app = map(seed.get("app"));
        List<Object> winning = new ArrayList<>();
        for (Object p : winningPeriods()) {
            Map<String, Object> period = map(p);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("invperiod", period.get("invperiod"));
            item.put("superPrize", period.get("super_prize"));
            item.put("specialPrize", period.get("special_prize"));
            item.put("firstPrize", period.get("first_prize"));
            item.put("sixthPrize", period.get("sixth_prize"));
            winning.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("mode", offline.get("mode"));
        data.put("offlineModeThresholdSeconds", offline.get("threshold_seconds"));
        data.put("updateType", updateType(call.str("appVer")));
        data.put("invoiceWinningList", winning);
        data.put("policyUrl", app.get("policy_url"));
        data.put("freshchatConf", offline.get("freshchat"));
        data.put("simpleModeInfo", Map.of("noticeDialog", list(offline.get("notice_dialogs"))));
        return Reply.ok(data);
    }

    /** The member's device and push token (also the previous token it replaces). */
    Reply updateDeviceToken(Call call) {
        String memberId = call.str("member_id");
        if (memberId.isEmpty()) return Reply.error(NO_MEMBER, "查無會員");
        Map<String, Object> device = new LinkedHashMap<>(devices.getOrDefault(memberId, Map.of()));
        for (String field : List.of("device_token", "device_token_old", "device_model", "device_type", "app_ver", "os_ver",
                "device_level", "idfa")) {
            device.put(field, call.str(field));
        }
        devices.put(memberId, device);
        return Reply.ok(null);
    }

    Reply recordOpenedPushingNotify(Call call) {
        String memberId = call.str("member_id");
        if (memberId.isEmpty()) return Reply.error(NO_MEMBER, "查無會員");
        openedPushes.computeIfAbsent(memberId, m -> new ArrayList<>()).add(call.str("batch_no"));
        return Reply.ok(null);
    }

    /** The seed's banners of the requested ad type; the exposures the app reports are kept. */
    Reply banners(Call call) {
        String adType = call.str("ad_type");
        Object log = call.body().get("exposure_log");
        if (log != null) exposures.computeIfAbsent(call.str("member_id"), m -> new ArrayList<>()).add(log);
        List<Object> result = new ArrayList<>();
        for (Object banner : list(seed.get("banners"))) {
            if (adType.equals(str(map(banner).get("ad_type")))) result.add(banner);
        }
        return Reply.ok(result);
    }

    // ---------- the envelope ----------

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
        }
        Reply reply;
        boolean offline = false;
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            reply = Reply.error(NOT_FOUND, "找不到 API：" + path);
        } else {
            Map<String, Object> body = null;
            String data = null;
            try {
                data = raw.length == 0 ? null : str(map(Json.parse(new String(raw, StandardCharsets.UTF_8))).get("data"));
            } catch (RuntimeException e) {
                // not a JSON body: answered as a request it can't read
            }
            if (data != null) {
                // The body is in the online or the offline key; the reply goes back in the same one.
                for (boolean tryOffline : new boolean[]{false, true}) {
                    try {
                        body = map(Json.parse(decrypt(data, tryOffline ? offlineKey : key)));
                        offline = tryOffline;
                        break;
                    } catch (GeneralSecurityException | IllegalArgumentException e) {
                        // not this key
                    }
                }
            }
            reply = body == null ? Reply.error(BAD_REQUEST, "無法解讀的請求") : endpoint.handle(new Call(body, headers, offline));
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("errorCode", reply.code());
        envelope.put("errorMsg", reply.message());
        try {
            envelope.put("data", reply.data() == null ? null : encrypt(Json.write(reply.data()), offline ? offlineKey : key));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        System.out.println(exchange.getRequestMethod() + " /" + path + " -> " + reply.code() + (offline ? " (offline key)" : ""));
        byte[] out = Json.write(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code() == NOT_FOUND ? 404 : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    String encrypt(String json, byte[] k) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(iv));
        byte[] enc = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
        byte[] all = new byte[16 + enc.length];
        System.arraycopy(iv, 0, all, 0, 16);
        System.arraycopy(enc, 0, all, 16, enc.length);
        return Base64.getEncoder().encodeToString(all);
    }

    static String decrypt(String data, byte[] k) throws GeneralSecurityException {
        byte[] all = Base64.getMimeDecoder().decode(data);
        if (all.length < 32) throw new IllegalArgumentException("too short");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(all, 0, 16));
        return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
    }

    // ---------- helpers ----------

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : Map.of();
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : List.of();
    }

    static String str(Object o) {
        return o == null ? null : o instanceof Double d && d == Math.rint(d) ? String.valueOf(d.longValue()) : o.toString();
    }

    /** Compares dotted versions part by part ("4.9.1" < "4.19.0"); a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "" : a).split("\\."), y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseIntOrZero(x[i]) : 0, q = i < y.length ? parseIntOrZero(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static int parseIntOrZero(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String setting(String property, String variable) {
        String v = System.getProperty(property);
        return v != null ? v : System.getenv(variable);
    }

    public static void main(String[] args) throws IOException {
        String k = setting("loyalty.aes.key", "LOYALTY_AES_KEY");
        if (k == null) throw new IllegalStateException("AES key not set: loyalty.aes.key or LOYALTY_AES_KEY");
        String ok = setting("loyalty.aes.offline.key", "LOYALTY_AES_OFFLINE_KEY");
        String port = setting("loyalty.backend.port", "LOYALTY_BACKEND_PORT");
        String seedFile = setting("loyalty.backend.seed", "LOYALTY_BACKEND_SEED");
        Path seedPath = Path.of(seedFile != null ? seedFile
                : Files.exists(Path.of("stubs/server/seed.json")) ? "stubs/server/seed.json" : "seed.json");
        Map<String, Object> seed = map(Json.parse(Files.readString(seedPath)));
        BackendServer server = new BackendServer(k.getBytes(StandardCharsets.UTF_8),
                (ok != null ? ok : k).getBytes(StandardCharsets.UTF_8), seed);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                port != null ? Integer.parseInt(port) : 8080), 0);
        http.createContext("/", exchange -> {
            try {
                server.handle(exchange);
            } catch (RuntimeException | IOException e) {
                e.printStackTrace();
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            }
        });
        http.start();
        System.out.println("backend stand-in on http://localhost:" + http.getAddress().getPort() + "/ (seed " + seedPath + ")");
    }

    /** A small JSON reader and writer (objects as LinkedHashMap, arrays as ArrayList, numbers as Double). */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json p = new Json(text);
            Object v = p.value();
            p.ws();
            if (p.i != p.s.length()) throw new IllegalArgumentException("trailing characters at " + p.i);
            return v;
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private Object value() {
            ws();
            if (i >= s.length()) throw new IllegalArgumentException("unexpected end");
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') {
                    i++;
                    return m;
                }
                while (true) {
                    ws();
                    String k = string();
                    ws();
                    expect(':');
                    m.put(k, value());
                    ws();
                    if (s.charAt(i) == ',') {
                        i++;
                    } else {
                        expect('}');
                        return m;
                    }
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') {
                    i++;
                    return l;
                }
                while (true) {
                    l.add(value());
                    ws();
                    if (s.charAt(i) == ',') {
                        i++;
                    } else {
                        expect(']');
                        return l;
                    }
                }
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) {
                i += 4;
                return true;
            }
            if (s.startsWith("false", i)) {
                i += 5;
                return false;
            }
            if (s.startsWith("null", i)) {
                i += 4;
                return null;
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            if (start == i) throw new IllegalArgumentException("unexpected '" + c + "' at " + i);
            return Double.parseDouble(s.substring(start, i));
        }

        private void expect(char c) {
            if (i >= s.length() || s.charAt(i) != c) throw new IllegalArgumentException("expected '" + c + "' at " + i);
            i++;
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') {
                    b.append(c);
                    continue;
                }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n' -> b.append('\n');
                    case 't' -> b.append('\t');
                    case 'r' -> b.append('\r');
                    case 'b' -> b.append('\b');
                    case 'f' -> b.append('\f');
                    case 'u' -> {
                        b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                        i += 4;
                    }
                    default -> b.append(e);
                }
            }
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(v, b);
            return b.toString();
        }

        private static void write(Object v, StringBuilder b) {
            if (v == null) {
                b.append("null");
            } else if (v instanceof String str) {
                b.append('"');
                for (char c : str.toCharArray()) {
                    switch (c) {
                        case '"' -> b.append("\\\"");
                        case '\\' -> b.append("\\\\");
                        case '\n' -> b.append("\\n");
                        case '\r' -> b.append("\\r");
                        case '\t' -> b.append("\\t");
                        default -> {
                            if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                            else b.append(c);
                        }
                    }
                }
                b.append('"');
            } else if (v instanceof Double d) {
                b.append(d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf(d.longValue()) : d.toString());
            } else if (v instanceof Number || v instanceof Boolean) {
                b.append(v);
            } else if (v instanceof Map<?, ?> m) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    write(String.valueOf(e.getKey()), b);
                    b.append(':');
                    write(e.getValue(), b);
                }
                b.append('}');
            } else if (v instanceof List<?> l) {
                b.append('[');
                for (int j = 0; j < l.size(); j++) {
                    if (j > 0) b.append(',');
                    write(l.get(j), b);
                }
                b.append(']');
            } else {
                write(v.toString(), b);
            }
        }
    }
}
