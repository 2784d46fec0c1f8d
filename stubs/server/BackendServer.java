// Stand-in for the app's backend (network/ApiService.kt, app/api/MemberApi.java), which can't be had here: a small
// working server on this machine speaking the app's envelope. A request body is {"data": Base64(IV16 ||
// AES-CBC/PKCS7(JSON))}; a reply is {"errorCode", "errorMsg", "data"} with data encrypted the same way, in the key
// the request came in (online, or offline for the offline host's calls). Its data comes from a seed file and from
// what the app sends (devices, agreed terms, opened pushes, banner exposures, issued auth keys, signed-in phones and
// their tokens, invoices, coins, purchases, profiles, bill payments, membership cards, check-ins, missions, monsters
// and backgrounds); it answers nothing it was not given. The phone sign-in
// (v2/oauth/*) takes plain JSON bodies; the OTP it makes for each request is written only to this server's log
// ("OTP <phone> <code>"). deeplink/resolve (GET) answers plain JSON.
// web/<page> (GET) serves the seed's web pages; web/pay (POST) takes their payment form.
// images/<file> (GET) serves the placeholder pictures and Lottie animations beside this file; the seed names them by
// file name, and a reply hands each such name out as its address here.
//
// Settings (system property, else environment variable):
//   loyalty.aes.key / LOYALTY_AES_KEY                  the payload key (16, 24 or 32 bytes; shared with aes_lib)
//   loyalty.aes.offline.key / LOYALTY_AES_OFFLINE_KEY  the offline payload key (else the payload key)
//   loyalty.backend.port / LOYALTY_BACKEND_PORT        the port on the loopback address (default 8080)
//   loyalty.backend.seed / LOYALTY_BACKEND_SEED        the seed file (default seed.json beside this file)
//   loyalty.aes.fixed.key, loyalty.aes.fixed.iv / LOYALTY_AES_FIXED_KEY, LOYALTY_AES_FIXED_IV
//                                                      the bill payments' payment_info key and IV (AesCbcUtils.encryptFixedKey)
//                                                      (also the e-invoice queue credentials, AesCbcUtils.decryptFixedKey)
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
import java.util.Arrays;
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
    static final int TOKEN_EXPIRED = 4999;
    static final int AUTH_KEY_REJECTED = 5403;
    static final int OAUTH_BAD_REQUEST = 4000;
    static final int OAUTH_BAD_INVITE_CODE = 4004;
    static final int OAUTH_NO_NEED_INVITE_CODE = 4005;
    static final int OAUTH_UNAUTHORIZED = 4010;
    static final int REFRESH_TOKEN_USED = 4011;
    static final int REFRESH_TOKEN_DEVICE_MISMATCH = 4012;
    static final int OTP_VERIFY_FAILED = 4220;
    static final int OTP_VERIFY_LIMIT = 4221;
    static final int OTP_OVER_LIMIT = 4290;
    static final int BAD_REQUEST = 4400;
    static final int NOT_FOUND = 4404;
    static final int NO_MEMBER = 4410;
    static final int NO_TERMS = 4411;
    static final int SOLD_OUT = 4412;
    static final int NOT_ENOUGH_COINS = 5000;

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
    record Call(Map<String, Object> body, Map<String, String> headers, boolean offline, String path) {
        Call(Map<String, Object> body, Map<String, String> headers, boolean offline) {
            this(body, headers, offline, "");
        }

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
    /** The members (seeded, and those the phone sign-in registers), by member id. */
    final Map<String, Map<String, Object>> members = new ConcurrentHashMap<>();
    /** The OTP last sent to each phone number: code, expires_at, failed tries, request times. */
    final Map<String, Map<String, Object>> otps = new ConcurrentHashMap<>();
    /** Verified OTP proofs by verification id: cell_no, expires_at. A proof logs in once. */
    final Map<String, Map<String, Object>> otpProofs = new ConcurrentHashMap<>();
    /** Issued OAuth tokens: member_id, device_instance_id, expires_at (refresh tokens also used). */
    final Map<String, Map<String, Object>> accessTokens = new ConcurrentHashMap<>();
    final Map<String, Map<String, Object>> refreshTokens = new ConcurrentHashMap<>();
    /** Routes whose bodies are plain JSON (the OAuth calls); their answers are still encrypted. */
    final Map<String, Endpoint> plainEndpoints = new HashMap<>();

    BackendServer(byte[] key, byte[] offlineKey, Map<String, Object> seed) {
        this.key = key;
        this.offlineKey = offlineKey;
        this.seed = seed;
        map(seed.get("members")).forEach((id, m) -> { Map<String, Object> c = new LinkedHashMap<>(map(m)); c.putIfAbsent("member_id", id); members.put(id, c); });
        plainEndpoints.put("v2/oauth/otp/request", this::requestOtp);
        plainEndpoints.put("v2/oauth/otp/verify", this::verifyOtp);
        plainEndpoints.put("v2/oauth/loginWithOtpProof", this::loginWithOtpProof);
        plainEndpoints.put("v2/oauth/token/refresh", this::refreshToken);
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
        // t2: external links (J02 web view, J03 browser) resolved from the seed's slug -> URL table.
        memberRoute("v2/collect/externalLink", (c, m) -> {
            Map<String, Object> transfer = map(c.body().get("transfer"));
            Object url = map(seed.get("external_links")).get(String.valueOf(transfer.get("str_param")));
            if (url == null) return Reply.error(NOT_FOUND, "查無連結");
            boolean browser = "J03".equals(transfer.get("page_no"));
            return Reply.ok(Map.of("event", browser ? 2 : 1, "transfer", browser ? Map.of("url", url)
                    : Map.of("page_no", "A02", "url", url, "title", String.valueOf(transfer.get("title")))));
        });
        // t2: message centre channels of the member (seed pages, per member).
        memberRoute("v2/msg/getMemberChannels", (c, m) -> Reply.ok(Map.of("channels", pageOf(m, "v2/msg/getMemberChannels"))));
        // Home, Invoices tab, Store, Explore, More: each works on a member's state (invoices, coins,
        // vouchers, profile); the seed's "pages" entry for a path (the member's own first) gives
        // what the server only stores.
        memberRoute("v2/invoice/scanInvoiceQRV3", this::scanInvoiceQr);
        memberRoute("v2/invoice/inputQrcodeInvoice", this::scanInvoiceQr);
        memberRoute("v2/invoice/invoiceManualInput", this::manualInvoice);
        memberRoute("v2/invoice/traditionInvoiceManualInput", this::manualInvoice);
        memberRoute("v2/invoice/scanTraditionInvoice", this::manualInvoice);
        memberRoute("v2/invoice/feedInvoiceList", (c, m) -> Reply.ok(Map.of("invoice_list", feedList(c, m, false))));
        memberRoute("v2/invoice/todayInvoiceList", (c, m) -> { List<Object> l = feedList(c, m, true); return Reply.ok(Map.of("feedable_invoice_count", l.size(), "valid_invoice_count", l.size(), "invoice_list", l)); });
        memberRoute("v2/invoice/feedInvoiceIcon", this::feedInvoiceIcon);
        memberRoute("v2/invoice/feedInvoices", this::feedInvoices);
        memberRoute("v2/member/getMemberCoin", (c, m) -> Reply.ok(Map.of("active_point", coin(m),
                "point", coin(m) + num(m.get("inactive_coin")), "inactive_point", num(m.get("inactive_coin")))));
        memberRoute("v2/member/getMemberWinningInvoiceStatus", this::winningInvoiceStatus);
        memberRoute("v2/member/getMemberInvoiceList_v2", this::memberInvoiceList);
        memberRoute("v2/member/getCarrierPwdStatusLog", (c, m) -> Reply.ok(Map.of("carrier_verify_code_status",
                num(m.get("carrier_verify_code_status")))));
        // The member closed the verify-code hint (page 52, the invoice list): it is not shown again.
        memberRoute("v2/member/userCheckedCarrierPwdStatusLog", (c, m) -> { m.put("carrier_verify_code_status", 0); return Reply.ok(null); });
        memberRoute("v2/member/carrierStatus", this::carrierStatus);
        memberRoute("v2/member/isShowGiftIcon", (c, m) -> {
            Map<String, Object> data = map(page(c, m));
            data.put("isShowGiftIcon", !list(pageOf(m, "v2/member/getGiftListV2")).isEmpty());
            if (Boolean.TRUE.equals(data.get("isShowGiftIcon"))) data.put("giftIconType", 1); // the gift drawn on Home
            return Reply.ok(data);
        });
        memberRoute("v2/member/getUnreadMemoryPieceList", (c, m) -> {
            // Read once: the pieces are shown, then no longer unread.
            Object pieces = page(c, m);
            map(m.get("pages")).put("v2/member/getUnreadMemoryPieceList", List.of());
            return Reply.ok(pieces);
        });
        // A flash message is made by a feeding (its flash_msg_id); the call brings only that id.
        endpoints.put("v2/invoice/flashMessage", authorized(call -> {
            Object message = flashMessages.get(num(call.body().get("flash_msg_id")));
            return message == null ? Reply.error(NOT_FOUND, "查無訊息") : Reply.ok(message);
        }));
        for (String path : List.of("v2/member/specialEventList", "v2/member/getGiftListV2",
                "v2/member/carrierMaster", "v2/member/getGuideMission", "v2/member/getLotteryBoxList",
                "v2/member/getCardList", "v2/member/getLotteryDrawingNoticeList", "v2/member/getNotConfirmedEggsV2",
                "v2/store/getStoreCategoryList", "v2/explore/exploreEntries",
                "v2/explore/explorePopular")) {
            memberRoute(path, (c, m) -> Reply.ok(page(c, m)));
        }
        memberRoute("v2/explore/exploreViewModule", (c, m) -> {
            @SuppressWarnings("unchecked")
            List<Object> viewed = (List<Object>) m.computeIfAbsent("viewed_modules", k -> new ArrayList<>());
            if (!viewed.contains(num(c.body().get("module_id")))) viewed.add(num(c.body().get("module_id")));
            return Reply.ok(null);
        });
        memberRoute("v2/store/getStoreListV3", this::storeList);
        memberRoute("v2/store/isCommodityPurchasable", (c, m) -> {
            Map<String, Object> commodity = commodity(c.str("commodity_id"));
            return commodity == null ? Reply.error(NOT_FOUND, "查無商品") : purchasable(m, commodity, 1);
        });
        memberRoute("v2/store/buy", this::buy);
        // A commodity's detail page (pages 13, 31): the commodity with its texts (its voucher's, where the commodity has
        // none; the deadline from the voucher's valid days) and whether it is sold out; every text the app reads is there.
        memberRoute("v2/store/getCommodityDetail", (c, m) -> {
            Map<String, Object> commodity = commodity(str(c.body().get("id")));
            if (commodity == null) return Reply.error(NOT_FOUND, "查無商品");
            Map<String, Object> detail = map(copy(commodity)), rule = voucherRule(commodity.get("commodity_id"));
            detail.put("is_sold_out", stock(commodity) <= 0);
            for (String k : List.of("description", "notice")) detail.putIfAbsent(k, text(rule.get(k)));
            detail.putIfAbsent("deadline_text", rule.containsKey("valid_days") ? "兌換後 " + num(rule.get("valid_days")) + " 天內有效" : "");
            for (String k : List.of("iap_webview_url", "html_content", "award_type")) detail.putIfAbsent(k, "");
            detail.putIfAbsent("show_type", 0);
            return Reply.ok(detail);
        });
        // A Google Play purchase reported by the app (memberID, productID, purchaseToken, commodityID): each
        // token counts once, for the commodity sold under that Play product; the voucher goes to the member.
        endpoints.put("v2/store/inAppPurchaseAndroidV2", authorized(call -> {
            Map<String, Object> member = members.get(call.str("memberID"));
            if (member == null) return Reply.error(NO_MEMBER, "查無會員");
            Map<String, Object> commodity = commodity(call.str("commodityID"));
            if (commodity == null || str(commodity.get("iap_product_id")).isEmpty()
                    || !str(commodity.get("iap_product_id")).equals(call.str("productID"))) return Reply.error(NOT_FOUND, "查無商品");
            if (!call.str("productID").equals(playPurchases.get(call.str("purchaseToken")))) return Reply.error(PURCHASE_NOT_VERIFIED, "購買憑證無效");
            synchronized (member) {
                @SuppressWarnings("unchecked")
                List<Object> tokens = (List<Object>) member.computeIfAbsent("play_tokens", k -> new ArrayList<>());
                boolean counted = !call.str("purchaseToken").isEmpty() && !tokens.contains(call.str("purchaseToken"));
                if (counted) {
                    tokens.add(call.str("purchaseToken"));
                    @SuppressWarnings("unchecked")
                    List<Object> vouchers = (List<Object>) member.computeIfAbsent("vouchers", k -> new ArrayList<>());
                    if ("magic_fruit".equals(commodity.get("award_type"))) member.put("magic_fruit", num(member.get("magic_fruit")) + 1);
                    else vouchers.add(Map.of("commodity_id", commodity.get("commodity_id"), "name", commodity.get("name"),
                            "acquired_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("result", counted);
                data.put("successMessage", counted ? "購買成功：" + commodity.get("name") : "");
                data.put("add_exp", 0);
                data.put("add_exp_description", "");
                return Reply.ok(data);
            }
        }));
        memberRoute("v2/member/getMyPageInfoV2", this::myPageInfo);
        memberRoute("v2/member/seasonRanking", (c, m) -> {
            // The More tab's season (t26_season), ending with the last day of season_begin_end; the member's EXP, what it
            // came from, the member's place among all members by each (ranking's top percentage) and the tier it reaches.
            Map<String, Object> data = map(page(c, m)), season = map(seed.get("t26_season"));
            String end = str(season.get("season_begin_end")).replaceAll(".* ", "").replace('/', '-');
            data.put("season_end_at", java.time.LocalDate.parse(end).plusDays(1).atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond() - 1);
            for (String k : List.of("season_status", "ranking_announce_at")) data.put(k, season.get(k));
            java.util.function.ToIntFunction<Map<String, Object>> fed = o -> Math.min(num(o.get("exp")),
                    num(o.get("monster_inv_cnt")) * num(map(seed.get("rules")).get("exp_per_invoice")));
            java.util.function.ToIntFunction<java.util.function.ToIntFunction<Map<String, Object>>> top = by -> (int) Math.ceil(
                    100.0 * members.values().stream().filter(o -> by.applyAsInt(o) >= by.applyAsInt(m)).count() / members.size());
            double place = ranking(m);
            data.put("member_exp_total", num(m.get("exp")));
            data.put("member_exp_percent", place);
            data.put("member_exp_records", List.of(Map.of("icon", "", "title", "餵食發票", "exp", fed.applyAsInt(m)),
                    Map.of("icon", "", "title", "其他活動", "exp", num(m.get("exp")) - fed.applyAsInt(m))));
            data.put("behavior_percent", Map.of("invoice", top.applyAsInt(fed), "mission", top.applyAsInt(o -> 0),
                    "active", top.applyAsInt(o -> num(o.get("exp")) - fed.applyAsInt(o))));
            List<Map<String, Object>> tiers = list(data.get("progress_percents")).stream().map(BackendServer::map).toList();
            Map<String, Object> reached = tiers.stream().filter(t -> place <= num(t.get("percent"))).reduce((a, b) -> b).orElse(Map.of());
            for (Map<String, Object> t : tiers) map(t.get("badge")).put("is_member_get", t == reached);
            return Reply.ok(data);
        });
        memberRoute("v2/member/getMemberProfileInfo", this::memberProfileInfo);
        // feedback box (t6): the types come from the seed; a member's feedback is kept with the member
        endpoints.put("v2/member/getFeedbackList", authorized(call -> Reply.ok(list(seed.get("feedback_types")))));
        memberRoute("v2/member/feedback", (c, m) -> {
            boolean known = list(seed.get("feedback_types")).stream().anyMatch(t -> str(map(t).get("type")).equals(c.str("type")));
            if (!known || c.str("content").isBlank() || c.str("email").isBlank()) return Reply.error(BAD_REQUEST, "意見內容不完整");
            Map<String, Object> feedback = new LinkedHashMap<>();
            for (String k : List.of("type", "content", "email", "name")) feedback.put(k, c.str(k));
            list(m.computeIfAbsent("feedbacks", k -> new ArrayList<>())).add(feedback);
            System.out.println("FEEDBACK " + c.str("member_id") + " " + c.str("type") + " " + c.str("email"));
            return Reply.ok(true);
        });
        memberRoute("v2/member/savePersonalData", this::savePersonalData);
        // Bill payment (More tab, app/bill*, app/etag, app/payment).
        billRoutes();
        // Membership cards (page G07).
        membershipRoutes();
        // Store check-in (page H02).
        checkInRoutes();
        // Missions and their completion records.
        missionRoutes();
        // Monster switch and backgrounds (page D61).
        monsterRoutes();
        // Account deletion (page H06).
        accountDeleteRoutes();
        // More tab and monster collection, system settings.
        t26Routes();
        // Member events, app mode.
        memberEventRoutes();
        // The carrier (mobile barcode) journey, its cards, the prize bank account and the barcode widgets.
        carrierRoutes();
        // Store draw results, vouchers, QR redeem, raffles, SecuX redemption.
        storeVoucherRoutes();
        // Invoices tab: an invoice's detail, edit, delete and donation; message centre channels.
        invoiceTabRoutes();
        winningAndIdentificationRoutes();
        // Explore lists, campaign zone and quizzes; monster guess.
        t24Routes();
        // Account transfer (page H05) and widget styles (page 63).
        t27Routes();
        // Home tab: the monster's magic fruit.
        homeRoutes();
        // NIQ product-barcode campaign (page I1).
        u24Routes();
        // The government e-invoice service and the SQS queue of the e-invoice sync.
        einvoiceSyncRoutes();
        // SecuX payment devices: a store coupon's check-in award, a voucher's redemption.
        u25Routes();
        // The sub-monster invite share picture (page 89).
        u26Routes();
        // Web pages (A02, the bills' web payments, the account transfer form).
        u27Routes();
        // Home tab: the winning report and its wheel.
        u21Routes();
        // Home's pop-up queue: the member's unconfirmed eggs.
        u21cRoutes();
        // Members with a won carrier invoice, with and without a prize bank account.
        u22cRoutes();
        // Home's pop-up queue: the member's unopened memory cards.
        u21dRoutes();
        // Feeding that levels the monster up: the next stage, with the upgrade the app shows.
        u21eRoutes();
        // Home's pop-up queue: the member's pending guide mission.
        u21gRoutes();
        // Home's pop-up queue: the member's lottery boxes and scratch cards.
        u21fRoutes();
        // The monster day (D51): the kinds of memory card the member opened on Home.
        u26dRoutes();
        // Home's dashboard: the member's banners, special event and today's invoices.
        u21hRoutes();
        // The Store's banners and a draw's detail.
        u36bRoutes();
        // Members with invoices of the latest drawn period, not yet drawn.
        u35bRoutes();
        // Simple-mode members with and without a carrier, whose carrier number takes a moment to look up; a web page
        // of external links.
        u34cRoutes();
        // A monster book's pages (page 45): one page for each piece of it the member collected.
        u37aRoutes();
        // The magic fruit (product 9001) sold through Google Play.
        h49Routes();
        // The bell's count on Home: the unread messages of the member's channels.
        h65Routes();
        // Paths the app calls that had no route: mission detail, second guide, store pincodes, eggs by hand,
        // appeals, e-mail, and the records the app sends.
        i65Routes();
        // Members whose e-invoices the government service's proxy serves (seed "i70_mofms").
        i70MofmsRoutes();
        // A simple-mode member whose carrier holds cards, back to normal mode at the running app's next check.
        i70aRoutes();
        // A member whose carrier another member has bound since (seed "i73g").
        i73gRoutes();
        // Members holding season and mystery badges, and one with new badges not shown yet (seed "i105c").
        i105cRoutes();
    }

    void i105cRoutes() {
        map(map(seed.get("i105c")).get("members")).forEach(this::addMember);
    }

    void i73gRoutes() {
        // M0737001 still holds the carrier /I73G701, which M0737002 has bound, so its
        // 同步載具信箱 is answered 4011.
        Map<String, Object> i73g = map(seed.get("i73g"));
        map(i73g.get("members")).forEach(this::addMember);
        putCarriers(i73g.get("carriers"));
    }

    /** A seed block's carriers (phone -> carrier), each a copy with its card list. */
    void putCarriers(Object seedCarriers) {
        map(seedCarriers).forEach((cell, v) -> { Map<String, Object> c = map(copy(v)); c.putIfAbsent("cards", new ArrayList<>()); carriers.put(cell, c); });
    }

    void i70aRoutes() {
        // The member starts in simple mode (checkOffline) while the running app's mode check
        // (appModeSwitch) finds the service back (normal); the member's carrier holds cards.
        Map<String, Object> i70a = map(seed.get("i70a"));
        map(i70a.get("members")).forEach((id, m) -> map(seed.get("offline_phones")).put(str(addMember(id, m).get("cell_no")), "simple"));
        map(i70a.get("carriers")).forEach((cell, c) -> carriers.put(cell, map(copy(c))));
        Endpoint modeSwitch = endpoints.get("v2/sys/appModeSwitch");
        endpoints.put("v2/sys/appModeSwitch", call -> map(i70a.get("members")).containsKey(call.header("Qm-Client-Uuid"))
                ? Reply.ok(Map.of("mode", "normal")) : modeSwitch.handle(call));
        // A member's first sync_outages card syncs meet the service down (HTTP 503, no envelope).
        String sync = "v1/nightRun/syncCarrierWithMOFInfo";
        rawEndpoints.put(sync, (exchange, headers, raw) -> {
            Map<String, Object> m = members.get(headers.getOrDefault("qm-client-uuid", ""));
            if (m == null || num(m.get("sync_outages")) == 0) {
                answer(exchange, sync, headers, raw);
                return;
            }
            m.put("sync_outages", num(m.get("sync_outages")) - 1);
            System.out.println("POST /" + sync + " -> 503");
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
    }

    /** The fields of a form-encoded request body (the government service and its proxy take forms). */
    static Map<String, String> formFields(byte[] raw) {
        Map<String, String> f = new HashMap<>();
        for (String pair : new String(raw, StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) f.put(java.net.URLDecoder.decode(kv[0], StandardCharsets.UTF_8), java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return f;
    }

    /** The member's verification link, "mailed" to address: written only to this server's log. */
    void mailVerifyLink(Call c, String address, Map<String, Object> m) {
        String token = Long.toHexString(random.nextLong());
        emailTokens.put(token, text(m.get("member_id")));
        System.out.println("EMAIL " + address + " http://" + c.header("Host") + "/web/verify-email?token=" + token);
    }

    // ---------- members of data_source MOFMS (seed "i70_mofms") ----------

    /** Members, carriers and the invoices held for their barcodes, as u23_einvoice's; frontendFetchInvInfo gives their own data_source. */
    void i70MofmsRoutes() {
        Map<String, Object> i70 = map(seed.get("i70_mofms"));
        map(i70.get("members")).forEach(this::addMember);
        putCarriers(i70.get("carriers"));
        map(map(seed.get("u23_einvoice")).get("invoices")).putAll(map(i70.get("invoices")));
    }

    // ---------- the paths the app called that had no route (seed "act_descriptions", "i65_*") ----------

    void i65Routes() {
        map(seed.get("i65_members")).forEach(this::addMember);
        map(seed.get("i65_member_banners")).forEach((cell, b) -> list(map(seed.get("member_banners")).get(cell)).addAll(list(b)));
        map(t25().get("voucher_rules")).putAll(map(seed.get("i65_voucher_rules")));
        // A member whose egg voucher offers four eggs, two to pick (seed "i73d").
        map(map(seed.get("i73d")).get("members")).forEach(this::addMember);
        map(t25().get("voucher_rules")).putAll(map(map(seed.get("i73d")).get("voucher_rules")));
        // A member with a raffle voucher (seed "i76b_members").
        map(seed.get("i76b_members")).forEach(this::addMember);
        // An E02 push's mission page: the act's detail.
        memberRoute("v2/invoice/activityDescription", (c, m) -> {
            Object act = map(seed.get("act_descriptions")).get(c.str("act_id"));
            return act == null ? Reply.error(NOT_FOUND, "查無此活動") : Reply.ok(act);
        });
        // A guide mission's second part; the body names only the guide.
        memberRoute("v2/member/getSecondGuideMissionInfo", (c, m) -> {
            Object second = map(m.get("second_guides")).get(c.str("guideID"));
            return second == null ? Reply.error(NOT_FOUND, "查無任務") : Reply.ok(second);
        });
        // A convenience store's voucher: the pincode and barcodes, or the pincode page, the store issued for it.
        memberRoute("v2/member/getFamilyPincode", (c, m) -> storePincode(c, m, "family"));
        memberRoute("v2/member/getHilifePincode", (c, m) -> storePincode(c, m, "hilife"));
        memberRoute("v2/member/getSevenPincodeUrl", (c, m) -> {
            Map<String, Object> v = storeVoucher(c, m, "seven");
            return v == null ? Reply.error(NOT_FOUND, "查無票券") : Reply.ok(Map.of("url", text(v.get("pincode_url"))));
        });
        // Eggs picked by hand (an egg voucher whose rule has selection_type "manual"): some of its choices, once.
        memberRoute("v2/monster/monsterChoiceConfirm", (c, m) -> {
            Map<String, Object> v = voucherView(m, num(c.body().get("tran_no")));
            if (v == null || !"egg".equals(v.get("redeem_mode"))) return Reply.error(NOT_FOUND, "查無票券");
            @SuppressWarnings("unchecked")
            List<Object> picked = (List<Object>) m.computeIfAbsent("picked_vouchers", k -> new ArrayList<>());
            if (picked.contains(num(v.get("tran_no")))) return Reply.error(BAD_REQUEST, "此兌換券已領取");
            Map<String, Object> rule = voucherRule(v.get("award_id"));
            @SuppressWarnings("unchecked")
            List<Object> owned = (List<Object>) m.computeIfAbsent("eggs", k -> new ArrayList<>());
            List<Object> chosen = list(c.body().get("selected_list")).stream().map(e -> map(e).get("type_id")).toList();
            List<Object> choices = list(rule.get("choices")).stream().map(e -> map(e).get("type_id")).toList();
            if (chosen.isEmpty() || chosen.size() > num(rule.get("eggs")) || !choices.containsAll(chosen) || chosen.stream().anyMatch(owned::contains)) {
                return Reply.error(BAD_REQUEST, "請選擇怪獸蛋");
            }
            owned.addAll(chosen);
            picked.add(num(v.get("tran_no")));
            System.out.println("EGGS " + c.str("member_id") + " picked " + chosen.stream().map(BackendServer::num).toList());
            return Reply.ok(null);
        });
        // A refused product upload (review_status 2): its comparison, its appeal status, and one appeal.
        memberRoute("v2/npBarcode/appealComparisonDetails", (c, m) -> {
            Map<String, Object> r = refusedUpload(c, m, "product_campaign_id");
            if (r == null) return Reply.error(NOT_FOUND, "查無此商品");
            Map<String, Object> campaign = map(niqCampaign(r.get("product_campaign_id")));
            Map<String, Object> data = new LinkedHashMap<>();
            for (String k : List.of("member_upload_record_id", "product_name", "submitted_barcode", "submitted_image_url", "reason")) data.put(k, r.get(k));
            data.put("reference_barcode", text(list(campaign.get("gs1_barcodes")).stream().findFirst().orElse("")));
            data.put("reference_image_url", text(campaign.get("image_url")));
            data.put("has_appealed", r.containsKey("appeal"));
            return Reply.ok(data);
        });
        memberRoute("v2/npBarcode/appealStatus", (c, m) -> {
            Map<String, Object> r = refusedUpload(c, m, "product_campaign_id");
            return r == null ? Reply.error(NOT_FOUND, "查無此商品")
                    : Reply.ok(Map.of("has_appealed", r.containsKey("appeal"), "has_rewarded", !list(r.get("rewards")).isEmpty()));
        });
        memberRoute("v2/npBarcode/createAppeal", (c, m) -> {
            Map<String, Object> r = refusedUpload(c, m, "member_upload_record_id");
            if (r == null) return Reply.error(NOT_FOUND, "查無此商品");
            if (r.containsKey("appeal")) return Reply.error(BAD_REQUEST, "每件商品只能申訴一次");
            r.put("appeal", list(map(Json.parse(c.str("content"))).get("content")));
            System.out.println("NIQ APPEAL " + c.str("member_id") + " " + num(r.get("member_upload_record_id")) + " " + r.get("appeal"));
            return Reply.ok(null);
        });
        // The member's e-mail: a verification link, written only to this server's log ("EMAIL <address> <link>"),
        // which opened verifies it; once verified, the member's carrier takes it.
        memberRoute("v2/member/verifyMemberEmail", (c, m) -> {
            if (c.str("email").isBlank() || !c.str("email").equals(text(m.get("email")))) return Reply.error(BAD_REQUEST, "電子郵件不符");
            mailVerifyLink(c, c.str("email"), m);
            return Reply.ok(null);
        });
        rawEndpoints.put("web/verify-email", (exchange, headers, raw) -> {
            Map<String, Object> m = members.get(String.valueOf(emailTokens.remove(String.valueOf(exchange.getRequestURI().getQuery()).replace("token=", ""))));
            if (m != null) synchronized (m) { m.put("email_validated", true); }
            rawReply(exchange, m == null ? 404 : 200, Map.of("email_validated", m != null));
        });
        memberRoute("v2/member/syncBarcodeCarrierEmail", (c, m) -> {
            Map<String, Object> carrier = carrierOfBarcode(text(m.get("card_no")));
            if (carrier == null) return Reply.error(NOT_FOUND, "查無載具");
            if (usedByAnother(carrier, m)) return Reply.error(4011, "此手機條碼已被其他會員使用");
            if (!Boolean.TRUE.equals(m.get("email_validated"))) return Reply.error(BAD_REQUEST, "電子郵件尚未驗證");
            carrier.put("email", m.get("email"));
            return Reply.ok(null);
        });
        // A carrier's cards as the government holds them: through the offline API, and the government
        // service's proxy (form fields in, JSON out, as PB2CAPIVAN/invServ/InvServ); for the carrier's verify code only.
        // (PB2CAPIVAN/invapp/InvApp has no route: EInvoiceService/InvoiceProxyService.queryInvoiceQrCode have no caller,
        // the QR code sync asks PB2CAPIVAN/invServ/InvServ.)
        endpoints.put("v1/einvoice/qryCarrierAgg", authorized(c -> {
            Map<String, Object> carrier = carrierOfBarcode(c.str("cardNo"));
            if (carrier == null || !text(carrier.get("verify_code")).equals(c.str("cardEncrypt"))) return Reply.error(BAD_REQUEST, "手機條碼驗證碼錯誤");
            return Reply.ok(carrierAgg(carrier));
        }));
        rawEndpoints.put("PB2CAPIVAN/Carrier/Aggregate", (exchange, headers, raw) -> {
            Map<String, String> f = formFields(raw);
            Map<String, Object> carrier = carrierOfBarcode(f.getOrDefault("cardNo", ""));
            boolean ok = carrier != null && text(carrier.get("verify_code")).equals(f.get("cardEncrypt"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("v", f.get("version"));
            out.put("code", ok ? 200 : 919);
            out.put("msg", ok ? "執行成功" : "手機條碼驗證碼錯誤");
            out.put("hashSerial", f.get("serial"));
            out.put("cardType", f.get("cardType"));
            out.put("cardNo", f.get("cardNo"));
            out.put("carriers", ok ? carrierAgg(carrier) : List.of());
            System.out.println("CARRIER AGG " + f.get("cardNo") + " -> " + out.get("code"));
            rawReply(exchange, 200, out);
        });
        // After simple mode, the app hands on the carrier's cards it got from the government: they become the carrier's.
        memberRoute("v1/nightRun/syncCarrierWithMOFInfo", (c, m) -> {
            Map<String, Object> info = map(c.body().get("info")), carrier = carrierOfBarcode(text(info.get("cardNo")));
            if (carrier == null) return Reply.error(NOT_FOUND, "查無載具");
            carrier.put("cards", new ArrayList<>(list(info.get("carriers")).stream().map(BackendServer::map).map(k -> (Object) Map.of(
                    "card_no", text(k.get("carrierId2")), "card_type", text(k.get("carrierType")), "carrier_name", text(k.get("carrierName")))).toList()));
            return Reply.ok(true);
        });
        // Records the app sends (banner exposures, a detail's CTA, carrier checks, an empty request): kept as events are.
        for (String path : List.of("v2/collect/adsExposureLog", "v2/explore/exploreRecordDetailCta", "v2/member/carrierEncryptStatusLog",
                "v2/member/emptyRequest")) {
            endpoints.put(path, authorized(call -> {
                Map<String, Object> record = new LinkedHashMap<>(call.body());
                record.putIfAbsent("member_id", call.header("Qm-Client-Uuid"));
                record.put("record", path);
                keepMemberEvent(record);
                return Reply.ok(null);
            }));
        }
    }

    /** E-mail verification links sent: token -> member id. */
    final Map<String, String> emailTokens = new ConcurrentHashMap<>();

    /** The member's voucher of the call's tran_no as the seed gives it, when its store (redeem mode) is mode. */
    Map<String, Object> storeVoucher(Call c, Map<String, Object> m, String mode) {
        Map<String, Object> v = voucherView(m, num(c.body().get("tran_no")));
        return v == null || !mode.equals(v.get("redeem_mode")) ? null : map(vouchers(m).get(num(v.get("tran_no")) - 1));
    }

    Reply storePincode(Call c, Map<String, Object> m, String mode) {
        Map<String, Object> v = storeVoucher(c, m, mode);
        if (v == null) return Reply.error(NOT_FOUND, "查無票券");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pincode", text(v.get("pincode")));
        List<Object> barcodes = list(v.get("barcodes"));
        for (int i = 1; i <= 5; i++) data.put("barcode" + i, i <= barcodes.size() ? text(barcodes.get(i - 1)) : "");
        data.put("expiredate", voucherView(m, num(c.body().get("tran_no"))).get("expire_time"));
        return Reply.ok(data);
    }

    /** A carrier's cards as the government lists them (carrierType, carrierId2, carrierName). */
    static List<Object> carrierAgg(Map<String, Object> carrier) {
        return list(carrier.get("cards")).stream().map(BackendServer::map).map(k -> (Object) Map.of("carrierType", text(k.get("card_type")),
                "carrierId2", text(k.get("card_no")), "carrierName", text(k.get("carrier_name")))).toList();
    }

    Map<String, Object> refusedUpload(Call c, Map<String, Object> m, String key) {
        return list(m.get("niq_records")).stream().map(BackendServer::map)
                .filter(r -> num(r.get("review_status")) == 2 && num(r.get(key)) == num(c.body().get(key))).findFirst().orElse(null);
    }

    // ---------- endpoints ----------

    /** A new auth key for the calling client; later calls must bring it in Authorization. */
    Reply secretValue(Call call) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String secret = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        // A client's last three keys stay good: the app's calls that meet a rejected key may each fetch one at once
        // (ApiManager.refreshAuthKey: the last write wins), and each retries with the one it got.
        (call.offline() ? offlineSecrets : secrets).merge(call.header("Qm-Client-Uuid"), secret,
                (kept, added) -> (kept.split(" ").length > 2 ? kept.substring(kept.indexOf(' ') + 1) : kept) + " " + added);
        return Reply.ok(Map.of("apiSecretValue", secret));
    }

    Endpoint authorized(Endpoint endpoint) {
        return call -> {
            String issued = (call.offline() ? offlineSecrets : secrets).get(call.header("Qm-Client-Uuid"));
            if (issued == null || !Arrays.asList(issued.split(" ")).contains(call.header("Authorization"))) {
                return Reply.error(AUTH_KEY_REJECTED, "授權金鑰無效，請重新取得");
            }
            // A body that brings an OAuth access token is served only while the token is live.
            String token = call.str("access_token");
            if (!token.isEmpty()) {
                Map<String, Object> t = accessTokens.get(token);
                if (t == null || (long) t.get("expires_at") < System.currentTimeMillis()) {
                    return Reply.error(TOKEN_EXPIRED, "登入已逾時，請重新整理");
                }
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
                "freshchat_restored_id", "webview_domain", "maintain_info")) {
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
            String from = appPeriod(period.get("invperiod")); // the app reads "114年05-06月" (QuickGiftFragment, HomeViewModel)
            item.put("invperiod", from.substring(0, 3) + "年" + from.substring(3) + "-" + String.format("%02d", Integer.parseInt(from.substring(3)) + 1) + "月");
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
        System.out.println("CARRIER_CARD_NO " + call.str("member_id"));
        Map<String, Object> member = map(members.get(call.str("member_id")));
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

    // ---------- a member's invoices, coins, store and pages ----------

    interface MemberEndpoint {
        Reply handle(Call call, Map<String, Object> member);
    }

    /** A route for a signed-in member (member_id of the body); the member's state is changed under its lock. */
    void memberRoute(String path, MemberEndpoint endpoint) {
        endpoints.put(path, authorized(call -> {
            Map<String, Object> member = members.get(call.body().containsKey("member_id") ? call.str("member_id") : call.header("Qm-Client-Uuid"));
            if (member == null) return Reply.error(NO_MEMBER, "查無會員");
            synchronized (member) {
                member.computeIfAbsent("pages", k -> new LinkedHashMap<>(map(map(seed.get("member_pages")).get(call.str("member_id")))));
                return endpoint.handle(new Call(call.body(), call.headers(), call.offline(), path), member);
            }
        }));
    }

    /** The stored answer of the call's path: the member's own, else the seed's; a copy the caller may change. */
    Object page(Call call, Map<String, Object> member) {
        return copy(pageOf(member, call.path()));
    }

    Object pageOf(Map<String, Object> member, String path) {
        Object own = map(member.get("pages")).get(path);
        return own != null ? own : map(seed.get("pages")).get(path);
    }

    /** A seed group's member, copied under its id: the members that the helpers' own seed keys add. */
    Map<String, Object> addMember(String id, Object m) {
        Map<String, Object> c = map(copy(m));
        c.put("member_id", id);
        members.put(id, c);
        return c;
    }

    static Object copy(Object o) {
        if (o instanceof Map<?, ?> m) {
            Map<String, Object> c = new LinkedHashMap<>();
            m.forEach((k, v) -> c.put(String.valueOf(k), copy(v)));
            return c;
        }
        if (o instanceof List<?> l) return new ArrayList<>(l.stream().map(BackendServer::copy).toList());
        return o;
    }

    static int num(Object o) {
        return o instanceof Number n ? n.intValue() : o == null ? 0 : parseIntOrZero(o.toString());
    }

    static int coin(Map<String, Object> member) {
        return num(member.get("coin"));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> invoices(Map<String, Object> member) {
        return (List<Map<String, Object>>) member.computeIfAbsent("invoices", k -> new ArrayList<>());
    }

    /** An e-invoice QR code's left text: number, ROC date, random number, amounts (hex), buyer and seller. */
    Reply scanInvoiceQr(Call call, Map<String, Object> member) {
        String text = call.str("left_text");
        if (text.length() < 53 || !text.substring(0, 10).matches("[A-Z]{2}\\d{8}")) return Reply.error(BAD_REQUEST, "無法辨識的發票條碼");
        java.time.LocalDate date = parseDate(text.substring(10, 17));
        if (date == null) return Reply.error(BAD_REQUEST, "發票日期錯誤");
        int amount;
        try {
            amount = Integer.parseInt(text.substring(29, 37), 16);
        } catch (NumberFormatException e) {
            return Reply.error(BAD_REQUEST, "發票金額錯誤");
        }
        // The scan sends scanInvoiceQRV3 and inputQrcodeInvoice side by side: the second of the two accepts what the first filed.
        boolean input = call.path().endsWith("inputQrcodeInvoice");
        Map<String, Object> filed = invoices(member).stream().filter(i -> text.substring(0, 10).equals(i.get("inv_num"))
                && period(date).equals(i.get("invperiod"))).findFirst().orElse(null);
        Object added = filed != null && (input || filed.remove("input_only") != null) ? filed : addInvoice(member, text.substring(0, 10),
                date, text.substring(17, 21), amount, text.substring(37, 45).replace("00000000", ""), text.substring(45, 53), 1, true); // 00000000: no buyer
        if (added instanceof Reply r) return r;
        if (input && filed == null) map(added).put("input_only", true);
        Map<String, Object> inv = map(added);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sound", num(inv.get("prize_amt")) > 0 ? 2 : 1);
        data.put("winning_result", winningText(inv));
        data.put("winning_list", winningList(inv));
        data.put("inv_status", inv.get("inv_status"));
        return Reply.ok(data);
    }

    /** A typed-in invoice: number, date and (for e-invoices) random number; a paper one has none. */
    Reply manualInvoice(Call call, Map<String, Object> member) {
        String invNum = call.str("inv_num").toUpperCase();
        if (!invNum.matches("[A-Z]{2}\\d{8}")) return Reply.error(BAD_REQUEST, "發票號碼格式錯誤");
        java.time.LocalDate date = parseDate(call.str("inv_date"));
        if (date == null) return Reply.error(BAD_REQUEST, "發票日期錯誤");
        boolean paper = call.path().contains("radition");
        Object added = addInvoice(member, invNum, date, paper ? "" : call.str("random_number"), num(call.body().get("amount")),
                "", "", paper ? 4 : 1, call.path().contains("scan"));
        if (added instanceof Reply r) return r;
        Map<String, Object> inv = map(added);
        Map<String, Object> data = new LinkedHashMap<>();
        boolean won = num(inv.get("prize_amt")) > 0;
        if (call.path().endsWith("scanTraditionInvoice")) {
            data.put("response", "");
            data.put("sound", won ? 2 : 1);
            data.put("winning_list", winningList(inv));
            data.put("winning_result", winningText(inv));
            data.put("winning_result_status", won ? 1 : 0);
        } else {
            data.put("is_winning", won);
            data.put("is_winning_msg", winningText(inv));
            data.put("winning_list", winningList(inv));
            data.put("status", "success");
        }
        return Reply.ok(data);
    }

    /** Keeps a new invoice of the member (or answers why not), checked against the period's winning numbers. */
    Object addInvoice(Map<String, Object> member, String invNum, java.time.LocalDate date, String random, int amount,
                      String buyerBan, String sellerBan, int source, boolean scanned) {
        String period = period(date);
        for (Map<String, Object> other : members.values()) {
            for (Map<String, Object> inv : other == member ? invoices(member) : List.copyOf(invoices(other))) {
                if (invNum.equals(inv.get("inv_num")) && period.equals(inv.get("invperiod"))) {
                    return other == member ? Reply.error(4091, "此發票已登錄過") : Reply.error(4092, "此發票已被其他會員登錄");
                }
            }
        }
        List<Map<String, Object>> list = invoices(member);
        Map<String, Object> inv = new LinkedHashMap<>();
        inv.put("inv_id", (long) (list.size() + 1) + 1000L * Math.abs(member.get("cell_no").hashCode() % 100000));
        inv.put("offset", list.size() + 1);
        inv.put("inv_status", 1);
        inv.put("derive_inv_sts", 0);
        inv.put("input_time", java.time.LocalDateTime.now().format(INVOICE_TIME));
        inv.put("random_number", random);
        inv.put("invperiod", period);
        inv.put("inv_source", source);
        inv.put("sellerban", sellerBan);
        inv.put("is_scan", scanned);
        inv.put("inv_num", invNum);
        inv.put("inv_num_origin", invNum);
        inv.put("buyerban", buyerBan);
        inv.put("inv_time", date.atStartOfDay().format(INVOICE_TIME));
        inv.put("first_item", "");
        int[] prize = prize(invNum.substring(2), period);
        inv.put("prize_type", prize[0] == 0 ? "" : PRIZE_NAMES[prize[0]]);
        inv.put("prize_amt", prize[1]);
        inv.put("won_prize_type", prize[0]);
        inv.put("inv_amt", amount);
        inv.put("coinStatus", "");
        inv.put("isShowCoin", false);
        inv.put("donateMark", 0);
        inv.put("carrierName", "");
        inv.put("carrier_bonus_icon_status", 0);
        inv.put("feedable_status", 1);
        list.add(inv);
        return inv;
    }

    /** The list filter's sources (InvoiceListBean): QR 1 and web 2 e-invoices, carrier 3, paper 4; "all" any. */
    static final Map<String, List<Integer>> INVOICE_SOURCES = Map.of("scan", List.of(1, 2), "carrier", List.of(3), "tradition", List.of(4));

    /** Invoice times as the app reads them. */
    static final java.time.format.DateTimeFormatter INVOICE_TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");

    static final String[] PRIZE_NAMES = {"", "特別獎", "特獎", "頭獎", "二獎", "三獎", "四獎", "五獎", "六獎"};
    static final int[] PRIZE_AMOUNTS = {0, 10_000_000, 2_000_000, 200_000, 40_000, 10_000, 4_000, 1_000, 200};

    /** The prize (index into PRIZE_NAMES, amount) of an invoice's eight digits in its period; {0, 0} if none or not drawn. */
    int[] prize(String digits, String period) {
        for (Object p : list(seed.get("winning_numbers"))) {
            Map<String, Object> numbers = map(p);
            if (!period.equals(appPeriod(numbers.get("invperiod")))) continue;
            if (list(numbers.get("super_prize")).contains(digits)) return new int[]{1, PRIZE_AMOUNTS[1]};
            if (list(numbers.get("special_prize")).contains(digits)) return new int[]{2, PRIZE_AMOUNTS[2]};
            int best = 0;
            for (Object first : list(numbers.get("first_prize"))) {
                for (int n = 8; n >= 3; n--) {
                    if (digits.endsWith(str(first).substring(8 - n))) {
                        best = best == 0 ? 11 - n : Math.min(best, 11 - n);
                        break;
                    }
                }
            }
            if (best == 0 && list(numbers.get("sixth_prize")).contains(digits.substring(5))) best = 8;
            return new int[]{best, PRIZE_AMOUNTS[best]};
        }
        return new int[]{0, 0};
    }

    String winningText(Map<String, Object> inv) {
        int amount = num(inv.get("prize_amt"));
        if (amount > 0) return "恭喜中" + inv.get("prize_type") + "！獎金 " + amount + " 元";
        return list(seed.get("winning_numbers")).stream().anyMatch(p -> inv.get("invperiod").equals(appPeriod(map(p).get("invperiod")))) ? "未中獎" : "尚未開獎";
    }

    static List<Object> winningList(Map<String, Object> inv) {
        if (num(inv.get("prize_amt")) == 0) return List.of();
        return List.of(Map.of("inv_num", inv.get("inv_num"), "invperiod", inv.get("invperiod"), "prize_amt", String.valueOf(inv.get("prize_amt"))));
    }

    /** yyyMMdd (ROC year) or yyyyMMdd, separators allowed. */
    static java.time.LocalDate parseDate(String text) {
        String d = text.replaceAll("\\D", "");
        try {
            if (d.length() == 7) d = (Integer.parseInt(d.substring(0, 3)) + 1911) + d.substring(3);
            return d.length() == 8 ? java.time.LocalDate.parse(d, java.time.format.DateTimeFormatter.BASIC_ISO_DATE) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The two-month period of a date as the app names it: ROC year and the period's odd first month, e.g. 2025-06-03 -> 11405. */
    static String period(java.time.LocalDate date) {
        int month = date.getMonthValue() - 1 + date.getMonthValue() % 2;
        return String.format("%03d%02d", date.getYear() - 1911, month);
    }

    /** A period in the app's naming, from a drawn period named by its even last month ("11406" -> "11405"). */
    static String appPeriod(Object period) {
        String p = str(period);
        return p == null || p.length() < 5 ? "" : period(java.time.LocalDate.of(Integer.parseInt(p.substring(0, 3)) + 1911, Integer.parseInt(p.substring(3, 5)), 1));
    }

    /** The member's invoices after base_offset (the last offset the app has): today's not yet fed to the monster, or (todayOnly false) those fed in the latest feeding. */
    List<Object> feedList(Call call, Map<String, Object> member, boolean todayOnly) {
        String today = java.time.LocalDate.now().atStartOfDay().format(INVOICE_TIME).substring(0, 10);
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> inv : invoices(member)) {
            boolean skip = todayOnly ? Boolean.TRUE.equals(inv.get("fed")) : !inv.containsKey("fed_in") || !inv.get("fed_in").equals(member.get("feedings"));
            if (skip || num(inv.get("offset")) <= num(call.body().get("base_offset"))) continue;
            if (todayOnly && !text(inv.get("input_time")).startsWith(today)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("offset", inv.get("offset"));
            item.put("product_name", text(inv.get("first_item")).isEmpty() ? inv.get("inv_num") : inv.get("first_item"));
            item.put("inv_source", inv.get("inv_source"));
            item.put("inv_amt", inv.get("inv_amt"));
            result.add(item);
        }
        return result;
    }

    Reply feedInvoiceIcon(Call call, Map<String, Object> member) {
        long unfed = invoices(member).stream().filter(i -> !Boolean.TRUE.equals(i.get("fed"))).count();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ready", unfed > 0);
        data.put("feedable", unfed > 0);
        data.put("collected", java.time.LocalDate.now().toString().equals(member.get("fed_on")));
        data.put("invoice_count", unfed);
        data.put("next_feedable", false);
        return Reply.ok(data);
    }

    /** Feeds every invoice not yet fed: coins_per_invoice coins and one monster invoice each. */
    Reply feedInvoices(Call call, Map<String, Object> member) {
        int count = 0, feeding = num(member.get("feedings")) + 1;
        for (Map<String, Object> inv : invoices(member)) {
            if (Boolean.TRUE.equals(inv.get("fed"))) continue;
            inv.put("fed", true);
            inv.put("fed_in", feeding);
            inv.putIfAbsent("offset", invoices(member).indexOf(inv) + 1); // a seed invoice: its place, as addInvoice gives one
            inv.put("feedable_status", 0);
            count++;
        }
        if (count == 0) return Reply.error(BAD_REQUEST, "目前沒有可餵食的發票");
        member.put("fed_on", java.time.LocalDate.now().toString());
        member.put("feedings", feeding);
        int coins = count * num(map(seed.get("rules")).get("coins_per_invoice"));
        member.put("coin", coin(member) + coins);
        member.put("monster_inv_cnt", num(member.get("monster_inv_cnt")) + count);
        member.put("exp", num(member.get("exp")) + count * num(map(seed.get("rules")).get("exp_per_invoice")));
        Map<String, Object> data = map(page(call, member));
        data.put("invoice_count", count);
        int flashId = flashMessages.size() + 1;
        flashMessages.put(flashId, copy(pageOf(member, "v2/invoice/flashMessage")));
        data.put("flash_msg_id", flashId);
        levelUp(call, member, data);
        return Reply.ok(data);
    }

    /** The newest drawn period, and whether the member has invoices in it not yet checked. */
    Reply winningInvoiceStatus(Call call, Map<String, Object> member) {
        List<Object> periods = winningPeriods();
        String latest = periods.isEmpty() ? null : str(map(periods.get(0)).get("invperiod"));
        Map<String, Object> data = map(page(call, member));
        data.put("latest_drawn_inv_period", latest);
        data.put("need_draw", invoices(member).stream().anyMatch(i -> i.get("invperiod").equals(appPeriod(latest)) && !Boolean.TRUE.equals(i.get("drawn"))));
        // The ad before the draw (an image of images/) is served while the member has invoices of the period and has
        // not cleared it (clearWinningInvPeriod), whether or not they are drawn: with none left to draw Home shows it.
        boolean noAd = latest == null || appPeriod(latest).equals(member.get("cleared_inv_period")) || periodInvoices(member, latest).isEmpty();
        data.put("pre_draw_ad_image_url", noAd ? "" : str(data.get("pre_draw_ad_image_url")));
        return Reply.ok(data);
    }

    /** The member's invoices of a period (all periods when none is named), newest first, a page from base_offset. */
    Reply memberInvoiceList(Call call, Map<String, Object> member) {
        String period = call.str("invperiod");
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (Map<String, Object> inv : invoices(member)) {
            if ((period.isEmpty() || period.equals(inv.get("invperiod"))) && INVOICE_SOURCES.getOrDefault(call.str("inv_source"), List.of(num(inv.get("inv_source")))).contains(num(inv.get("inv_source")))) chosen.add(inv);
        }
        chosen.sort((a, b) -> str(b.get("inv_time")).compareTo(str(a.get("inv_time"))));
        int from = Math.min(num(call.body().get("base_offset")), chosen.size());
        int pageSize = num(map(seed.get("rules")).get("invoice_page_size"));
        String drawn = winningPeriods().isEmpty() ? "" : appPeriod(map(winningPeriods().get(0)).get("invperiod"));
        Map<String, Object> data = map(page(call, member));
        data.put("need_draw", chosen.stream().anyMatch(i -> i.get("invperiod").equals(drawn) && !Boolean.TRUE.equals(i.get("drawn"))));
        data.put("total_consume", chosen.stream().mapToInt(i -> num(i.get("inv_amt"))).sum());
        data.put("total_winning", chosen.stream().mapToInt(i -> num(i.get("prize_amt"))).sum());
        data.put("total_inv_count", chosen.size());
        List<Object> shown = new ArrayList<>();
        for (int i = from; i < Math.min(chosen.size(), from + pageSize); i++) {
            Map<String, Object> item = new LinkedHashMap<>(chosen.get(i));
            item.put("offset", i + 1); // its place in this list: the app asks for the next page from the last row's offset
            shown.add(item);
        }
        data.put("invoice_list", shown);
        data.put("is_not_opened_prize", chosen.stream().anyMatch(i -> num(i.get("prize_amt")) > 0 && !Boolean.TRUE.equals(i.get("drawn"))));
        return Reply.ok(data);
    }

    Reply carrierStatus(Call call, Map<String, Object> member) {
        String cardNo = str(member.get("card_no"));
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("status", cardNo.isEmpty() ? 0 : 1);
        login.put("cell_no", str(member.get("cell_of_card_no")));
        login.put("verify_code", "");
        login.put("card_no", cardNo);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("verify_code_is_invalid", Boolean.TRUE.equals(member.get("verify_code_invalid")));
        data.put("cell_no", str(member.get("cell_of_card_no")));
        data.put("login_result", login);
        data.put("occupied_release_notice", Map.of("title", "", "message", ""));
        return Reply.ok(data);
    }

    Map<String, Object> commodity(String id) {
        for (Object c : list(seed.get("commodities"))) {
            if (str(map(c).get("commodity_id")).equals(id)) return map(c);
        }
        return null;
    }

    int stock(Map<String, Object> commodity) {
        return num(commodity.get("stock")) - num(sold.getOrDefault(str(commodity.get("commodity_id")), 0));
    }

    /** Acquire type 1 costs the price for each piece, type 2 (a draw's entries) the price once. */
    static int price(Map<String, Object> commodity, int quantity) {
        return num(commodity.get("coin_price")) * (num(commodity.get("acquire_type")) == 2 ? 1 : quantity);
    }

    /** The flash messages the feedings made, by id. */
    final Map<Integer, Object> flashMessages = new ConcurrentHashMap<>();

    /** Commodities sold so far, by commodity id. */
    final Map<String, Integer> sold = new ConcurrentHashMap<>();

    Reply purchasable(Map<String, Object> member, Map<String, Object> commodity, int quantity) {
        if (stock(commodity) < quantity) return Reply.error(SOLD_OUT, "商品已兌換完畢");
        if (coin(member) < price(commodity, quantity)) return Reply.error(NOT_ENOUGH_COINS, "怪獸幣不足");
        return Reply.ok(null);
    }

    /** The store's commodities of a section (all when 0), those after base_offset (the last offset the app has), with the member's coins. */
    Reply storeList(Call call, Map<String, Object> member) {
        int section = num(call.body().get("section_id"));
        List<Object> items = new ArrayList<>();
        int offset = 0;
        for (Object c : list(seed.get("commodities"))) {
            Map<String, Object> commodity = map(c);
            if (section != 0 && num(commodity.get("section_id")) != section) continue;
            Map<String, Object> item = map(copy(commodity));
            item.remove("stock");
            item.remove("section_id");
            item.put("is_sold_out", stock(commodity) <= 0);
            // The list marks a coin item 5 (the app opens the exchange page, 31) and shows its price as amount_price.
            if (num(commodity.get("coin_price")) > 0) item.putAll(Map.of("acquire_type", 5, "amount_price", commodity.get("coin_price")));
            item.put("offset", ++offset);
            if (offset > num(call.body().get("base_offset"))) items.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("coin", coin(member));
        data.put("total_coin", coin(member) + num(member.get("inactive_coin")));
        data.put("inactive_coin", num(member.get("inactive_coin")));
        data.put("is_show_winning_dest", false);
        data.put("commodity_list", items);
        return Reply.ok(data);
    }

    /** Spends the member's coins on a commodity; the voucher is kept for the member. */
    Reply buy(Call call, Map<String, Object> member) {
        Map<String, Object> commodity = commodity(call.str("commodity_id"));
        if (commodity == null) return Reply.error(NOT_FOUND, "查無商品");
        int quantity = Math.max(1, num(call.body().get("quantity")));
        synchronized (sold) {
            Reply check = purchasable(member, commodity, quantity);
            // Sold out is told in the answer's own message (success false), not by an error code.
            if (check.code() == SOLD_OUT) return Reply.ok(Map.of("success", false, "message", check.message(), "add_exp", 0,
                    "add_exp_description", "", "exp_reach_limit_description", ""));
            if (check.code() != OK) return check;
            member.put("coin", coin(member) - price(commodity, quantity));
            sold.merge(str(commodity.get("commodity_id")), quantity, Integer::sum);
        }
        @SuppressWarnings("unchecked")
        List<Object> vouchers = (List<Object>) member.computeIfAbsent("vouchers", k -> new ArrayList<>());
        for (int i = 0; i < quantity; i++) {
            vouchers.add(Map.of("commodity_id", commodity.get("commodity_id"), "name", commodity.get("name"),
                    "acquired_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
        }
        int exp = num(map(seed.get("rules")).get("exp_per_purchase")) * quantity;
        member.put("exp", num(member.get("exp")) + exp);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("success", true);
        data.put("message", "兌換成功");
        data.put("add_exp", exp);
        data.put("add_exp_description", exp > 0 ? "兌換商品獲得經驗值 +" + exp : "");
        data.put("exp_reach_limit_description", "");
        return Reply.ok(data);
    }

    Reply myPageInfo(Call call, Map<String, Object> member) {
        Map<String, Object> data = map(page(call, member));
        data.put("mem_nickname", str(member.getOrDefault("nickname", "")));
        int exp = num(member.get("exp"));
        data.put("mem_exp", exp);
        // The member level is the highest whose lower bound the experience has reached.
        List<Object> levels = list(map(seed.get("rules")).get("levels"));
        for (int i = 0; i < levels.size(); i++) {
            Map<String, Object> level = map(levels.get(i));
            if (exp < num(level.get("lower"))) break;
            data.put("mem_exp_level", level.get("name"));
            data.put("mem_exp_level_id", num(level.get("id")));
            data.put("mem_exp_lower_bound", num(level.get("lower")));
            data.put("mem_exp_upper_bound", num(level.get("upper")));
            data.put("mem_exp_is_max_level", i == levels.size() - 1);
            for (String k : List.of("level_up_icon", "level_up_title", "level_up_description")) data.put(k, level.get(k)); // the level reached
        }
        data.put("registered_time", str(member.get("registered_time")));
        data.put("total_invoice", invoices(member).size());
        data.put("voucher_cnt", list(member.get("vouchers")).size());
        data.put("total_point", coin(member));
        data.put("monster_inv_cnt", num(member.get("monster_inv_cnt")));
        data.put("slave_invite_code", str(member.get("invite_code")));
        mySeenPage(member, data);
        return Reply.ok(data);
    }

    static final List<String> PROFILE_KEYS = List.of("nickname", "thumbnail", "gender", "birthday", "email", "cell_no");

    /** The asked profile items (all when none is named) of the member. */
    Reply memberProfileInfo(Call call, Map<String, Object> member) {
        List<Object> asked = list(call.body().get("profile_items"));
        List<Object> profile = new ArrayList<>();
        for (String key : PROFILE_KEYS) {
            if (!asked.isEmpty() && !asked.contains(key)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("info_key", key);
            item.put("info_value", str(member.get(key)) == null ? "" : str(member.get(key)));
            item.put("validated", !key.equals("email") || Boolean.TRUE.equals(member.get("email_validated")));
            item.put("modifiable", !key.equals("cell_no") && !(key.equals("birthday") && Boolean.TRUE.equals(member.get("birth_modified"))));
            profile.add(item);
        }
        return Reply.ok(Map.of("profile", profile));
    }

    /** Keeps the member's gender, birthday (changeable once) and email. */
    Reply savePersonalData(Call call, Map<String, Object> member) {
        String birthday = call.str("birthday").replace('-', '/');
        if (Boolean.TRUE.equals(member.get("birth_modified")) && !birthday.isEmpty() && !birthday.equals(member.get("birthday"))) {
            return Reply.error(BAD_REQUEST, "生日僅能修改一次");
        }
        if (!call.str("email").isEmpty() && !call.str("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.error(BAD_REQUEST, "Email 格式錯誤");
        }
        for (String key : List.of("gender", "birthday", "email")) {
            if (call.body().containsKey(key)) member.put(key, key.equals("birthday") ? birthday : call.str(key));
        }
        if (Boolean.TRUE.equals(call.body().get("birth_modified"))) member.put("birth_modified", true);
        return Reply.ok(true);
    }

    // ---------- membership cards (app/membership) ----------

    final java.util.concurrent.atomic.AtomicInteger memMembershipIds = new java.util.concurrent.atomic.AtomicInteger();

    void membershipRoutes() {
        // The catalogue of the seed; the customizable ones are offered when adding a card of one's own.
        for (boolean customizeOnly : new boolean[]{false, true}) {
            endpoints.put(customizeOnly ? "v2/member/getCustomizeMembershipList" : "v2/member/getMembershipList", authorized(call -> {
                List<Object> result = new ArrayList<>();
                for (Object m : list(seed.get("memberships"))) {
                    Map<String, Object> membership = map(copy(m));
                    if (customizeOnly && !Boolean.TRUE.equals(membership.remove("customize"))) continue;
                    membership.remove("customize");
                    result.add(membership);
                }
                return Reply.ok(result);
            }));
        }
        memberRoute("v2/member/getMemberMembershipList", (c, m) -> Reply.ok(memberCards(m)));
        memberRoute("v2/member/addMemberMembership", (c, m) -> {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("mem_membership_id", memMembershipIds.incrementAndGet());
            Reply invalid = fillCard(c, card);
            if (invalid != null) return invalid;
            memberCards(m).add(card);
            return Reply.ok(true);
        });
        memberRoute("v2/member/editMemberMembership", (c, m) -> {
            Map<String, Object> card = memberCards(m).stream().map(BackendServer::map)
                    .filter(k -> num(k.get("mem_membership_id")) == num(c.body().get("mem_membership_id"))).findFirst().orElse(null);
            if (card == null) return Reply.error(NOT_FOUND, "查無會員卡");
            Reply invalid = fillCard(c, card);
            return invalid != null ? invalid : Reply.ok(true);
        });
        memberRoute("v2/member/deleteMemberMembership", (c, m) -> memberCards(m).removeIf(k ->
                num(map(k).get("mem_membership_id")) == num(c.body().get("mem_membership_id"))) ? Reply.ok(true)
                : Reply.error(NOT_FOUND, "查無會員卡"));
    }

    @SuppressWarnings("unchecked")
    static List<Object> memberCards(Map<String, Object> member) {
        return (List<Object>) member.computeIfAbsent("membership_cards", k -> new ArrayList<>());
    }

    /** Sets a card from the call: the catalogue's membership (its images and type), the name, number and symbology. */
    Reply fillCard(Call call, Map<String, Object> card) {
        Map<String, Object> membership = list(seed.get("memberships")).stream().map(BackendServer::map)
                .filter(s -> num(s.get("membership_id")) == num(call.body().get("membership_id"))).findFirst().orElse(null);
        if (membership == null) return Reply.error(NOT_FOUND, "查無此會員卡種類");
        if (call.str("mem_membership_card_no").isEmpty()) return Reply.error(BAD_REQUEST, "請輸入卡號");
        card.put("mem_membership_name", call.str("mem_membership_name"));
        card.put("mem_membership_card_no", call.str("mem_membership_card_no"));
        card.put("membership_id", num(membership.get("membership_id")));
        card.put("membership_img", membership.get("membership_img"));
        card.put("membership_background_img", membership.get("membership_background_img"));
        card.put("barcode_symbology", num(call.body().get("barcode_symbology")));
        card.put("membership_type", membership.get("membership_type"));
        return null;
    }

    // ---------- monster switch and backgrounds (page D61) ----------

    /** The member's own switch page (monsters, stages, backgrounds in use), first copied from the seed's. */
    @SuppressWarnings("unchecked")
    Map<String, Object> switchPage(Map<String, Object> member) {
        return (Map<String, Object>) map(member.get("pages")).computeIfAbsent("v2/monster/monsterSwitchPage",
                k -> copy(pageOf(member, "v2/monster/monsterSwitchPage")));
    }

    Map<String, Object> monster(Map<String, Object> member, Object id) {
        return list(switchPage(member).get("monsters")).stream().map(BackendServer::map)
                .filter(x -> num(x.get("monster_id")) == num(id)).findFirst().orElse(null);
    }

    /** A background of the seed as the member sees it: owned (free or bought) and whether the monster uses it. */
    Map<String, Object> background(Map<String, Object> member, Map<String, Object> monster, Object b) {
        Map<String, Object> bg = map(copy(b));
        bg.put("is_owned", Boolean.TRUE.equals(bg.remove("free")) || list(member.get("owned_backgrounds")).contains(bg.get("background_id")));
        bg.put("is_using", monster != null && num(monster.get("background_id")) == num(bg.get("background_id")));
        return bg;
    }

    void monsterRoutes() {
        memberRoute("v2/monster/monsterSwitchPage", (c, m) -> {
            Map<String, Object> data = map(copy(switchPage(m)));
            data.put("total_magic_fruit_count", num(m.get("magic_fruit")));
            return Reply.ok(data);
        });
        // The chosen monster becomes the active one, shown at the chosen unlocked stage.
        memberRoute("v2/monster/switchMonsterV2", (c, m) -> {
            Map<String, Object> chosen = monster(m, c.body().get("select_monster_id"));
            Map<String, Object> stage = chosen == null ? null : list(chosen.get("stages")).stream().map(BackendServer::map)
                    .filter(s -> num(s.get("grade_id")) == num(c.body().get("select_grade_id")) && Boolean.TRUE.equals(s.get("is_unlock")))
                    .findFirst().orElse(null);
            if (stage == null) return Reply.error(NOT_FOUND, "查無此怪獸或階段尚未解鎖");
            list(switchPage(m).get("monsters")).forEach(x -> map(x).put("active", x == chosen));
            list(chosen.get("stages")).forEach(s -> map(s).put("current_stage", s == stage));
            chosen.put("protagonist_url", stage.get("protagonist_url"));
            return Reply.ok(null);
        });
        memberRoute("v2/member/updateMonsterNickname", (c, m) -> {
            Map<String, Object> monster = monster(m, c.body().get("monster_id"));
            if (monster == null) return Reply.error(NOT_FOUND, "查無此怪獸");
            monster.put("nickname", c.str("nickname"));
            return Reply.ok(null);
        });
        memberRoute("v2/monster/getBackgrounds", (c, m) -> {
            Map<String, Object> monster = monster(m, c.body().get("monster_id"));
            return Reply.ok(list(seed.get("backgrounds")).stream().map(b -> (Object) background(m, monster, b)).toList());
        });
        memberRoute("v2/monster/getSubBackgrounds", (c, m) -> {
            Map<String, Object> monster = monster(m, c.body().get("monster_id"));
            Map<String, Object> set = map(copy(list(seed.get("background_sets")).stream()
                    .filter(s -> num(map(s).get("background_set_id")) == num(c.body().get("background_set_id"))).findFirst().orElse(null)));
            if (set.isEmpty()) return Reply.error(NOT_FOUND, "查無此背景組合");
            List<Object> items = list(seed.get("backgrounds")).stream().filter(b -> list(set.get("background_ids")).contains(map(b).get("background_id")))
                    .map(b -> (Object) background(m, monster, b)).toList();
            set.remove("background_ids");
            set.put("backgrounds", items);
            set.put("amount", items.size());
            set.put("is_owned", items.stream().allMatch(b -> Boolean.TRUE.equals(map(b).get("is_owned"))));
            return Reply.ok(set);
        });
        // Only an owned background can be applied; the monster then shows it.
        memberRoute("v2/monster/applyBackground", (c, m) -> {
            Map<String, Object> monster = monster(m, c.body().get("monster_id"));
            Map<String, Object> bg = list(seed.get("backgrounds")).stream().filter(b -> num(map(b).get("background_id")) == num(c.body().get("background_id")))
                    .map(b -> background(m, monster, b)).findFirst().orElse(null);
            if (monster == null || bg == null) return Reply.error(NOT_FOUND, "查無此怪獸或背景");
            if (!Boolean.TRUE.equals(bg.get("is_owned"))) return Reply.error(BAD_REQUEST, "尚未擁有此背景");
            monster.put("background_id", bg.get("background_id"));
            monster.put("background_img", bg.get("img"));
            monster.put("background_lottie", bg.get("lottie"));
            return Reply.ok(true);
        });
    }

    // ---------- missions (pages E06-E11, web missions) ----------

    @SuppressWarnings("unchecked")
    static List<Object> actRecords(Map<String, Object> member) {
        return (List<Object>) member.computeIfAbsent("act_records", k -> new ArrayList<>());
    }

    /** Logs a completed activity of the member (newest first) and gives its coins. */
    void completeActivity(Map<String, Object> member, String title, int coins) {
        member.put("coin", coin(member) + coins);
        List<Object> records = actRecords(member);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("title", title);
        record.put("award_type", "coin");
        record.put("watermark", "redeemed");
        record.put("issued_info", "獲得 " + coins + " 枚怪獸幣");
        record.put("event_info", java.time.LocalDateTime.now().format(INVOICE_TIME));
        record.put("status_desc", "已發放");
        record.put("tran_no", (long) actTranNos.incrementAndGet());
        record.put("award_id", 0);
        record.put("redeem_mode", "");
        records.add(0, record);
        for (int i = 0; i < records.size(); i++) map(records.get(i)).put("offset", i + 1);
    }

    final java.util.concurrent.atomic.AtomicInteger actTranNos = new java.util.concurrent.atomic.AtomicInteger();

    void missionRoutes() {
        memberRoute("v2/member/activityCompletionRecords", (c, m) -> Reply.ok(actRecords(m).stream()
                .filter(r -> num(map(r).get("offset")) > num(c.body().get("base_offset")))
                .limit(num(map(seed.get("rules")).get("invoice_page_size"))).toList()));
        // Invoice missions: the member's invoices from the act's sellers count towards it (E06-E11).
        memberRoute("v2/invoice/actCompleteInvoiceList", (c, m) -> {
            Map<String, Object> act = invoiceAct(c);
            if (act == null) return Reply.error(NOT_FOUND, "查無此活動");
            List<Map<String, Object>> counted = actInvoices(m, act);
            List<Object> items = new ArrayList<>();
            int total = 0;
            for (Map<String, Object> inv : counted) {
                total += num(inv.get("inv_amt"));
                Map<String, Object> item = actInvoiceItem(inv);
                item.put("complete_amount", Map.of("target", num(act.get("target")), "value", num(inv.get("inv_amt")), "display", true));
                item.put("finish_time", Map.of("value", items.size() + 1, "display", true));
                items.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("complete_amount", Map.of("target", num(act.get("target")), "target_value", num(act.get("target_value")),
                    "value", total, "display", true));
            data.put("finish_time", Map.of("value", counted.size(), "reach_limit", counted.size() >= num(act.get("limit"))));
            data.put("invoice_list", items);
            return Reply.ok(data);
        });
        // Coin back: each month's counted invoices give coin_back_percent of their amounts, paid once the month is over.
        memberRoute("v2/invoice/actCompleteInvoiceListForCoinBack", (c, m) -> {
            Map<String, Object> act = invoiceAct(c);
            if (act == null) return Reply.error(NOT_FOUND, "查無此活動");
            Map<String, List<Map<String, Object>>> byMonth = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
            for (Map<String, Object> inv : actInvoices(m, act)) {
                byMonth.computeIfAbsent(str(inv.get("inv_time")).substring(0, 7), k -> new ArrayList<>()).add(inv);
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> paid = (Map<String, Object>) m.computeIfAbsent("coin_backs", k -> new LinkedHashMap<>());
            String thisMonth = java.time.LocalDate.now().atStartOfDay().format(INVOICE_TIME).substring(0, 7);
            int received = 0;
            List<Object> months = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : byMonth.entrySet()) {
                List<Object> items = new ArrayList<>();
                int monthTotal = 0;
                for (Map<String, Object> inv : e.getValue()) {
                    Map<String, Object> item = actInvoiceItem(inv);
                    int back = num(inv.get("inv_amt")) * num(act.get("coin_back_percent")) / 100;
                    item.put("amount", num(inv.get("inv_amt")));
                    item.put("coin_back_amount", back);
                    monthTotal += back;
                    items.add(item);
                }
                String key = str(act.get("act_id")) + "/" + e.getKey();
                if (e.getKey().compareTo(thisMonth) < 0 && !paid.containsKey(key)) {
                    paid.put(key, monthTotal);
                    m.put("coin", coin(m) + monthTotal);
                }
                received += num(paid.get(key));
                Map<String, Object> month = new LinkedHashMap<>();
                month.put("month", e.getKey());
                month.put("coin_back_date", java.time.LocalDate.parse(e.getKey().replace('/', '-') + "-01").plusMonths(1)
                        .atStartOfDay().format(INVOICE_TIME).substring(0, 10));
                month.put("coin_back_received", paid.containsKey(key));
                month.put("coin_back_total_amount", monthTotal);
                month.put("invoice_list", items);
                months.add(month);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("act_name", act.get("act_name"));
            data.put("coin_back_received_amount", received);
            data.put("invoice_list_monthly", months);
            return Reply.ok(data);
        });
        // A web mission finished: the seed's mission gives its coins, as many times as it allows.
        memberRoute("v2/mission/finishMission", (c, m) -> {
            Map<String, Object> mission = list(seed.get("missions")).stream().map(BackendServer::map)
                    .filter(a -> num(a.get("act_id")) == num(c.body().get("act_id"))).findFirst().orElse(null);
            if (mission == null) return Reply.error(NOT_FOUND, "查無此任務");
            @SuppressWarnings("unchecked")
            Map<String, Object> done = (Map<String, Object>) m.computeIfAbsent("finished_missions", k -> new LinkedHashMap<>());
            String id = str(mission.get("act_id"));
            if (num(done.get(id)) >= num(mission.get("times_per_member"))) return Reply.error(BAD_REQUEST, "您已完成此任務");
            done.put(id, num(done.get(id)) + 1);
            completeActivity(m, str(mission.get("title")), num(mission.get("award_coins")));
            return Reply.ok(Map.of("message", str(mission.get("message"))));
        });
    }

    Map<String, Object> invoiceAct(Call call) {
        return list(seed.get("invoice_acts")).stream().map(BackendServer::map)
                .filter(a -> num(a.get("act_id")) == num(call.body().get("act_id"))).findFirst().orElse(null);
    }

    /** The member's invoices from the act's sellers, oldest first, up to the act's limit. */
    static List<Map<String, Object>> actInvoices(Map<String, Object> member, Map<String, Object> act) {
        return invoices(member).stream().filter(i -> list(act.get("sellerbans")).contains(str(i.get("sellerban"))))
                .sorted(java.util.Comparator.comparing(i -> str(i.get("inv_time")))).limit(num(act.get("limit"))).toList();
    }

    static Map<String, Object> actInvoiceItem(Map<String, Object> inv) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("inv_num", inv.get("inv_num"));
        item.put("inv_id", inv.get("inv_id"));
        item.put("random_number", inv.get("random_number"));
        item.put("inv_date", str(inv.get("inv_time")).substring(0, 10));
        item.put("inv_source", inv.get("inv_source"));
        return item;
    }

    // ---------- account deletion (page H06) ----------

    /** Members deleted so far: new members are numbered past them, so that no member id is given twice. */
    final java.util.concurrent.atomic.AtomicInteger deletedMembers = new java.util.concurrent.atomic.AtomicInteger();

    /** The page gives the member's phone and a one-time token; deletion with both removes the member and frees its carrier. */
    void accountDeleteRoutes() {
        memberRoute("v2/member/accountDeletePage", (c, m) -> {
            String token = java.util.UUID.randomUUID().toString();
            m.put("delete_token", token);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", token);
            data.put("cell_no", m.get("cell_no"));
            return Reply.ok(data);
        });
        memberRoute("v2/member/accountDelete", (c, m) -> {
            if (!c.str("token").equals(str(m.get("delete_token"))) || !c.str("cell_no").equals(str(m.get("cell_no")))) {
                return Reply.error(BAD_REQUEST, "刪除帳號驗證失敗");
            }
            deletedMembers.incrementAndGet();
            members.remove(str(m.get("member_id")));
            carriers.values().forEach(k -> k.remove("member_id", m.get("member_id")));
            return Reply.ok(true);
        });
    }

    // ---------- store check-in (page H02) ----------

    Map<String, Object> checkInAct(Call call) {
        return list(seed.get("check_in_acts")).stream().map(BackendServer::map)
                .filter(a -> num(a.get("act_id")) == num(call.body().get("act_id"))).findFirst().orElse(null);
    }

    @SuppressWarnings("unchecked")
    static List<Object> checkIns(Map<String, Object> member) {
        return (List<Object>) member.computeIfAbsent("check_ins", k -> new ArrayList<>());
    }

    void checkInRoutes() {
        // The act's page and stores; the member may join while the act's check-ins per member are not used up.
        memberRoute("v2/member/getCheckInActInfo", (c, m) -> {
            Map<String, Object> act = checkInAct(c);
            if (act == null) return Reply.error(NOT_FOUND, "查無此活動");
            Map<String, Object> data = new LinkedHashMap<>();
            for (String k : List.of("act_webview_title", "act_website_url", "gps_distance", "gps_fail_animation", "gps_loading_animation", "gps_list")) {
                data.put(k, act.get(k));
            }
            data.put("is_allow_join_act", checkedIn(m, act) < num(act.get("times_per_member")));
            return Reply.ok(data);
        });
        // A check-in at one of the act's stores opens a reward box (alloc_id) and its coins go to the member.
        memberRoute("v2/mission/checkIn", (c, m) -> {
            Map<String, Object> act = checkInAct(c);
            if (act == null) return Reply.error(NOT_FOUND, "查無此活動");
            if (list(act.get("gps_list")).stream().noneMatch(s -> str(map(s).get("vax_no")).equals(c.str("vax_no")))) {
                return Reply.error(BAD_REQUEST, "此店家不在活動範圍內");
            }
            if (checkedIn(m, act) >= num(act.get("times_per_member"))) return Reply.error(BAD_REQUEST, "您已完成此活動的打卡");
            int allocId = checkInAllocIds.incrementAndGet();
            checkIns(m).add(new LinkedHashMap<>(Map.of("act_id", num(act.get("act_id")), "vax_no", c.str("vax_no"), "alloc_id", allocId,
                    "time", java.time.LocalDateTime.now().format(INVOICE_TIME))));
            completeActivity(m, str(act.get("act_webview_title")), num(act.get("award_coins")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("alloc_id", allocId);
            for (String k : List.of("openbox_title", "openbox_description", "animation_url", "notice")) data.put(k, act.get(k));
            return Reply.ok(data);
        });
    }

    final java.util.concurrent.atomic.AtomicInteger checkInAllocIds = new java.util.concurrent.atomic.AtomicInteger();

    static long checkedIn(Map<String, Object> member, Map<String, Object> act) {
        return checkIns(member).stream().filter(i -> num(map(i).get("act_id")) == num(act.get("act_id"))).count();
    }

    // ---------- bill payment (KGI) ----------

    /** Bills not yet paid, by kind (parking, phone, water, fuel_tax), from the seed; a paid bill leaves its list. */
    final Map<String, List<Map<String, Object>>> unpaidBills = new ConcurrentHashMap<>();
    /** eTag accounts by plate number: idn_ban, amt_now, max_balance. */
    final Map<String, Map<String, Object>> etags = new ConcurrentHashMap<>();
    /** Bank accounts the payments are debited from, by "bank id/account": balance. */
    final Map<String, Map<String, Object>> bankAccounts = new ConcurrentHashMap<>();
    /** Open bill queries by request_uuid: member, kind, the bills found; one payment closes a query. */
    final Map<String, Map<String, Object>> billRequests = new ConcurrentHashMap<>();

    void billRoutes() {
        Map<String, Object> bills = map(seed.get("bills"));
        for (String kind : List.of("parking", "phone", "water", "fuel_tax")) {
            List<Map<String, Object>> unpaid = new ArrayList<>();
            list(bills.get(kind)).forEach(b -> unpaid.add(new LinkedHashMap<>(map(b))));
            unpaidBills.put(kind, unpaid);
        }
        list(bills.get("etags")).forEach(t -> etags.put(str(map(t).get("car_no")).toUpperCase(), new LinkedHashMap<>(map(t))));
        list(bills.get("bank_accounts")).forEach(a -> bankAccounts.put(str(map(a).get("tra_bank_id")) + "/"
                + str(map(a).get("tra_account")), new LinkedHashMap<>(map(a))));
        endpoints.put("v2/member/getFeeRefIdList", authorized(call -> Reply.ok(list(map(bills.get("fee_refs")).get(call.str("fee_type"))))));
        endpoints.put("v2/member/getKGITermsOfServicePage", authorized(call -> Reply.ok(Map.of("terms_description",
                str(bills.getOrDefault("terms_description", ""))))));
        memberRoute("v2/member/getBillPaymentWebViewUrl", (c, m) -> {
            Object url = map(bills.get("webview_urls")).get(c.str("fee_type"));
            return url == null ? Reply.error(4101, "查無繳費項目") : Reply.ok(Map.of("url", webUrl(c, str(url) + "?fee_type=" + c.str("fee_type"))));
        });
        memberRoute("v2/member/billPaymentPage", this::billPaymentPage);
        memberRoute("v2/member/billQueryParkingFee", (c, m) -> queryBills(c, m, "parking", List.of("fee_ref_id", "vehicle_type", "car_no"),
                List.of("ship_no", "txn_amount", "parking_date", "bill_type", "payment_deadline")));
        memberRoute("v2/member/billQueryPhone", (c, m) -> queryBills(c, m, "phone", List.of("fee_ref_id", "telecom_no", "idn_ban"),
                List.of("bill_no", "telecom_no", "txn_amount", "payment_deadline", "bill_date")));
        memberRoute("v2/member/billQueryTaipeiWater", (c, m) -> queryBills(c, m, "water", List.of("water_no"), null));
        memberRoute("v2/member/billCheckFuelTax", (c, m) -> queryBills(c, m, "fuel_tax",
                List.of("notice_no", "txn_amount", "payment_deadline", "idn_ban", "verify_code"), List.of()));
        memberRoute("v2/member/billCheckCreditCard", (c, m) -> {
            boolean known = list(map(bills.get("fee_refs")).get(String.valueOf(feeType("credit_card")))).stream()
                    .anyMatch(f -> str(map(f).get("fee_ref_id")).equals(c.str("fee_ref_id")));
            if (!known) return Reply.error(4101, "查無此發卡銀行");
            return Reply.ok(openBillRequest(c, "credit_card", List.of(), Map.of("fee_ref_id", c.str("fee_ref_id"))));
        });
        memberRoute("v2/member/billQueryETag", (c, m) -> {
            Map<String, Object> tag = etags.get(c.str("car_no").toUpperCase());
            if (tag == null || !str(tag.get("idn_ban")).equalsIgnoreCase(c.str("idn_ban"))) return Reply.error(4101, "查無此車號的 eTag 帳戶");
            Map<String, Object> data = openBillRequest(c, "etag", List.of(), Map.of("car_no", tag.get("car_no"), "idn_ban", tag.get("idn_ban")));
            data.put("car_no", tag.get("car_no"));
            data.put("idn_ban", tag.get("idn_ban"));
            data.put("amt_now", num(tag.get("amt_now")));
            data.put("recharge_lowerbound", num(bills.get("etag_recharge_min")));
            data.put("recharge_upperbound", num(tag.get("max_balance")) - num(tag.get("amt_now")));
            return Reply.ok(data);
        });
        for (String kind : List.of("parking", "phone", "water", "fuel_tax", "credit_card", "etag")) {
            memberRoute(BILL_PAY_PATHS.get(kind), (c, m) -> payBill(c, m, kind));
        }
        memberRoute("v2/member/billPaymentLogList", (c, m) -> {
            List<Object> page = new ArrayList<>();
            for (Object p : billPayments(m)) {
                Map<String, Object> log = map(p);
                if (num(log.get("offset")) <= num(c.body().get("base_offset"))) continue;
                if (page.size() == num(map(seed.get("rules")).get("invoice_page_size"))) break;
                Map<String, Object> item = new LinkedHashMap<>();
                for (String k : List.of("offset", "payment_id", "payment_name", "status_code", "datetime", "amount", "fee_type")) item.put(k, log.get(k));
                page.add(item);
            }
            return Reply.ok(page);
        });
        memberRoute("v2/member/billPaymentLogDetail", (c, m) -> billPayments(m).stream()
                .filter(p -> num(map(p).get("payment_id")) == num(c.body().get("payment_id"))).findFirst()
                .map(p -> Reply.ok(map(p).get("detail"))).orElse(Reply.error(4101, "查無繳費紀錄")));
    }

    static final Map<String, String> BILL_PAY_PATHS = Map.of("parking", "v2/member/billPayParkingFee", "phone", "v2/member/billPayPhone",
            "water", "v2/member/billPayTaipeiWater", "fuel_tax", "v2/member/billPayFuelTax",
            "credit_card", "v2/member/billPayCreditCard", "etag", "v2/member/billPayETag");

    int feeType(String kind) {
        return num(map(map(seed.get("bills")).get("fee_types")).get(kind));
    }

    /** The member's payments, newest first (offset counts from 1 there). */
    @SuppressWarnings("unchecked")
    static List<Object> billPayments(Map<String, Object> member) {
        return (List<Object>) member.computeIfAbsent("bill_payments", k -> new ArrayList<>());
    }

    /** Payments made, the reward coins they earned and the progress (%) to the next reward. */
    Reply billPaymentPage(Call call, Map<String, Object> member) {
        Map<String, Object> bills = map(seed.get("bills"));
        int count = billPayments(member).size(), every = Math.max(1, num(bills.get("reward_every_payments")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("payment_cnt", count);
        data.put("payment_reward", count / every * num(bills.get("reward_coins")));
        data.put("reward_progress", count % every * 100 / every);
        return Reply.ok(data);
    }

    /**
     * The unpaid bills of a kind whose fields equal the query's (a number as text); none: 4101. With item fields,
     * the answer lists them (bill_list); with none, the first bill's fields stand in the answer itself; an empty
     * list only checks the bill.
     */
    Reply queryBills(Call call, Map<String, Object> member, String kind, List<String> keys, List<String> itemKeys) {
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (unpaidBills) {
            for (Map<String, Object> bill : unpaidBills.get(kind)) {
                if (keys.stream().allMatch(k -> str(bill.get(k)).equalsIgnoreCase(call.str(k)))) found.add(bill);
            }
        }
        if (found.isEmpty()) return Reply.error(4101, "查無待繳帳單，請確認輸入資料");
        Map<String, Object> query = new LinkedHashMap<>();
        keys.forEach(k -> query.put(k, call.str(k)));
        Map<String, Object> data = openBillRequest(call, kind, found, query);
        if (itemKeys == null) {
            for (String k : List.of("txn_amount", "meterreading_date", "payment_deadline", "notice_no")) data.put(k, found.get(0).get(k));
        } else if (!itemKeys.isEmpty()) {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> bill : found) {
                Map<String, Object> item = new LinkedHashMap<>();
                itemKeys.forEach(k -> item.put(k, bill.get(k)));
                items.add(item);
            }
            data.put("bill_list", items);
        }
        return Reply.ok(data);
    }

    /** Opens a query the member may pay once: its request_uuid and handling charge. */
    Map<String, Object> openBillRequest(Call call, String kind, List<Map<String, Object>> found, Map<String, Object> query) {
        String uuid = java.util.UUID.randomUUID().toString();
        int charge = num(map(map(seed.get("bills")).get("handling_charges")).get(kind));
        billRequests.put(uuid, new LinkedHashMap<>(Map.of("member_id", call.str("member_id"), "kind", kind, "bills", found, "query", query, "handling_charge", charge)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("request_uuid", uuid);
        data.put("handling_charge", charge);
        return data;
    }

    /**
     * Pays an open query from the bank account in payment_info: the amount must be the chosen bills' (an eTag
     * recharge or a card payment: a positive sum in bounds); it and the handling charge leave the account's
     * balance, the bills leave the unpaid ones (a recharge adds to the eTag) and the payment is logged.
     */
    Reply payBill(Call call, Map<String, Object> member, String kind) {
        Map<String, Object> request = billRequests.get(call.str("request_uuid"));
        if (request == null || !kind.equals(request.get("kind")) || !call.str("member_id").equals(str(request.get("member_id")))) {
            return Reply.error(4102, "查詢已失效，請重新查詢");
        }
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> chosen = new ArrayList<>((List<Map<String, Object>>) request.get("bills"));
        List<Object> ships = list(call.body().get("ship_no_list"));
        if (kind.equals("parking")) chosen.removeIf(b -> !ships.contains(str(b.get("ship_no"))));
        if (kind.equals("phone")) chosen.removeIf(b -> !str(b.get("bill_no")).equals(call.str("bill_no")));
        int amount = num(call.body().get("txn_amount"));
        int due = chosen.stream().mapToInt(b -> num(b.get("txn_amount"))).sum();
        Map<String, Object> query = map(request.get("query"));
        Map<String, Object> tag = kind.equals("etag") ? etags.get(str(query.get("car_no")).toUpperCase()) : null;
        if (kind.equals("etag")) {
            int room = num(tag.get("max_balance")) - num(tag.get("amt_now"));
            if (amount < num(map(seed.get("bills")).get("etag_recharge_min")) || amount > room || amount % 100 != 0) {
                return Reply.error(4102, "儲值金額不在可儲值範圍內");
            }
        } else if (kind.equals("credit_card") ? amount <= 0 : chosen.isEmpty() || amount != due) {
            return Reply.error(4102, "繳費金額與帳單不符");
        }
        Map<String, Object> bank = Map.of();
        try {
            String key = setting("loyalty.aes.fixed.key", "LOYALTY_AES_FIXED_KEY"), iv = setting("loyalty.aes.fixed.iv", "LOYALTY_AES_FIXED_IV");
            if (key != null && iv != null) {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                        new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
                bank = map(Json.parse(new String(cipher.doFinal(Base64.getMimeDecoder().decode(call.str("payment_info"))), StandardCharsets.UTF_8)));
            }
        } catch (GeneralSecurityException | RuntimeException e) {
            // payment_info not readable: no account
        }
        Map<String, Object> account = bankAccounts.get(str(bank.get("tra_bank_id")) + "/" + str(bank.get("tra_account")));
        if (account == null) return Reply.error(4102, "查無扣款帳戶，請確認銀行與帳號");
        int charge = num(request.get("handling_charge"));
        synchronized (unpaidBills) {
            if (num(account.get("balance")) < amount + charge) return Reply.error(4102, "扣款帳戶餘額不足");
            if (billRequests.remove(call.str("request_uuid")) == null) return Reply.error(4102, "查詢已失效，請重新查詢");
            List<Map<String, Object>> unpaid = unpaidBills.getOrDefault(kind, new ArrayList<>());
            if (!chosen.stream().allMatch(b -> unpaid.stream().anyMatch(u -> u == b))) return Reply.error(4102, "帳單已繳納");
            unpaid.removeIf(u -> chosen.stream().anyMatch(b -> u == b));
            account.put("balance", num(account.get("balance")) - amount - charge);
            if (tag != null) tag.put("amt_now", num(tag.get("amt_now")) + amount);
        }
        Map<String, Object> bills = map(seed.get("bills"));
        Map<String, Object> first = chosen.isEmpty() ? Map.of() : chosen.get(0);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("fee_name", str(map(bills.get("fee_names")).getOrDefault(kind, "")));
        detail.put("fee_type", feeType(kind));
        detail.put("handling_fee", charge);
        detail.put("kgi_txn_amount", amount);
        detail.put("total_amount", amount + charge);
        detail.put("status_code", 0);
        detail.put("kgi_tra_bank_id", str(bank.get("tra_bank_id")));
        detail.put("kgi_tra_account", str(bank.get("tra_account")));
        detail.put("fee_bank_name", str(account.get("bank_name")));
        detail.put("kgi_pay_info_idn_ban", str(bank.getOrDefault("idn_ban", "")));
        detail.put("kgi_query_info_idn_ban", str(query.getOrDefault("idn_ban", "")));
        detail.put("kgi_idn_ban", str(query.getOrDefault("idn_ban", bank.getOrDefault("idn_ban", ""))));
        detail.put("kgi_car_no", str(query.getOrDefault("car_no", "")));
        detail.put("kgi_telecom_no", call.str("telecom_no"));
        detail.put("kgi_water_no", str(query.getOrDefault("water_no", "")));
        detail.put("kgi_notice_no", call.body().containsKey("notice_no") ? call.str("notice_no") : str(first.getOrDefault("notice_no", "")));
        detail.put("kgi_verify_code", call.str("verify_code"));
        detail.put("kgi_payment_deadline", str(first.getOrDefault("payment_deadline", "")));
        detail.put("kgi_meterreading_date", str(first.getOrDefault("meterreading_date", "")));
        detail.put("city", str(first.getOrDefault("city", "")));
        detail.put("fee_telecom_operator_name", str(first.getOrDefault("operator_name", "")));
        detail.put("ship_no_list", kind.equals("parking") ? ships : null);
        List<Object> payments = billPayments(member);
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("payment_id", paymentIds.incrementAndGet());
        log.put("payment_name", detail.get("fee_name"));
        log.put("status_code", 0);
        log.put("datetime", java.time.LocalDateTime.now().format(INVOICE_TIME));
        log.put("amount", amount + charge);
        log.put("fee_type", detail.get("fee_type"));
        log.put("detail", detail);
        payments.add(0, log);
        for (int i = 0; i < payments.size(); i++) map(payments.get(i)).put("offset", i + 1);
        // Every reward_every_payments payments earn the member reward_coins coins.
        if (payments.size() % Math.max(1, num(bills.get("reward_every_payments"))) == 0) {
            member.put("coin", coin(member) + num(bills.get("reward_coins")));
        }
        return Reply.ok(null);
    }

    final java.util.concurrent.atomic.AtomicInteger paymentIds = new java.util.concurrent.atomic.AtomicInteger();

    // ---------- phone sign-in (AuthApi) ----------

    long oauthSetting(String name) {
        return (long) Double.parseDouble(str(map(seed.get("oauth")).get(name)));
    }

    /** Sends a new six-digit OTP to the phone (here: the server's log); at most otp_requests_per_hour per number. */
    Reply requestOtp(Call call) {
        String cellNo = call.str("cell_no");
        if (!cellNo.matches("09\\d{8}")) return Reply.error(OAUTH_BAD_REQUEST, "手機號碼格式錯誤");
        String inviteCode = call.str("invite_code");
        if (!inviteCode.isEmpty()) {
            if (memberByCell(cellNo) != null) return Reply.error(OAUTH_NO_NEED_INVITE_CODE, "已註冊會員無需輸入邀請碼");
            if (members.values().stream().noneMatch(m -> inviteCode.equalsIgnoreCase(str(m.get("invite_code"))))) {
                return Reply.error(OAUTH_BAD_INVITE_CODE, "邀請碼不存在，請確認後再輸入");
            }
        }
        long now = System.currentTimeMillis();
        Map<String, Object> otp = otps.computeIfAbsent(cellNo, c -> new ConcurrentHashMap<>());
        synchronized (otp) {
            List<Object> times = new ArrayList<>(list(otp.get("requested")));
            times.removeIf(t -> (long) t < now - 3_600_000L);
            if (times.size() >= oauthSetting("otp_requests_per_hour")) {
                return Reply.error(OTP_OVER_LIMIT, "驗證碼發送次數已達上限，請稍後再試");
            }
            times.add(now);
            String code = String.format("%06d", random.nextInt(1_000_000));
            otp.put("requested", times);
            otp.put("code", code);
            otp.put("expires_at", now + oauthSetting("otp_expires_in_seconds") * 1000);
            otp.put("failed", 0);
            System.out.println("OTP " + cellNo + " " + code);
        }
        return Reply.ok(null);
    }

    /** Checks the OTP; a right one gives a one-time proof to log in with, otp_max_failures wrong ones void it. */
    Reply verifyOtp(Call call) {
        String cellNo = call.str("cell_no");
        Map<String, Object> otp = otps.get(cellNo);
        if (otp == null || otp.get("code") == null) return Reply.error(OTP_VERIFY_FAILED, "驗證碼錯誤，請重新輸入");
        synchronized (otp) {
            if ((int) otp.get("failed") >= oauthSetting("otp_max_failures")) {
                return Reply.error(OTP_VERIFY_LIMIT, "驗證碼錯誤次數已達上限");
            }
            if ((long) otp.get("expires_at") < System.currentTimeMillis() || !otp.get("code").equals(call.str("otp_code"))) {
                otp.put("failed", (int) otp.get("failed") + 1);
                return Reply.error(OTP_VERIFY_FAILED, "驗證碼錯誤或已過期，請重新輸入");
            }
            otp.remove("code");
        }
        String id = newToken();
        long expiresIn = oauthSetting("otp_proof_expires_in_seconds");
        otpProofs.put(id, new LinkedHashMap<>(Map.of("cell_no", cellNo, "expires_at", System.currentTimeMillis() + expiresIn * 1000)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("otp_pre_verification_id", id);
        data.put("expires_in_seconds", expiresIn);
        return Reply.ok(data);
    }

    /** Logs the proof's phone in, registering a new member for a new number; gives the member's tokens. */
    Reply loginWithOtpProof(Call call) {
        Map<String, Object> proof = otpProofs.remove(call.str("otp_pre_verification_id"));
        if (proof == null || (long) proof.get("expires_at") < System.currentTimeMillis()) {
            return Reply.error(OAUTH_UNAUTHORIZED, "驗證已失效，請重新取得驗證碼");
        }
        String cellNo = str(proof.get("cell_no"));
        Map<String, Object> member = memberByCell(cellNo);
        boolean registered = member != null;
        if (member == null) {
            String id;
            synchronized (members) {
                id = String.format("M%06d", members.size() + deletedMembers.get() + 1);
                while (members.containsKey(id)) id = id + "0";
                member = new LinkedHashMap<>();
                member.put("member_id", id);
                member.put("cell_no", cellNo);
                member.put("card_no", "");
                member.put("cell_of_card_no", "");
                member.put("invite_code", "QM" + id.substring(1));
                member.put("registered_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                member.put("coin", 0);
                member.put("invited_by", call.str("invite_code"));
                member.put("deep_link", call.str("deep_link"));
                members.put(id, member);
            }
        }
        Map<String, Object> data = issueTokens(str(member.get("member_id")), call.str("device_instance_id"));
        data.put("member_id", member.get("member_id"));
        data.put("is_registed", registered);
        data.put("card_no", str(member.get("card_no")));
        data.put("registered_time", str(member.get("registered_time")));
        return Reply.ok(data);
    }

    /** A live refresh token of the same device gives new tokens once; the old access token ends. */
    Reply refreshToken(Call call) {
        Map<String, Object> old = refreshTokens.get(call.str("refresh_token"));
        if (old == null || (long) old.get("expires_at") < System.currentTimeMillis()) {
            return Reply.error(OAUTH_UNAUTHORIZED, "登入已失效，請重新登入");
        }
        synchronized (old) {
            if (Boolean.TRUE.equals(old.get("used"))) return Reply.error(REFRESH_TOKEN_USED, "登入憑證已使用，請重新登入");
            if (!str(old.get("device_instance_id")).equals(call.str("device_instance_id"))) {
                return Reply.error(REFRESH_TOKEN_DEVICE_MISMATCH, "登入憑證與裝置不符");
            }
            old.put("used", true);
        }
        accessTokens.remove(str(old.get("access_token")));
        return Reply.ok(issueTokens(str(old.get("member_id")), call.str("device_instance_id")));
    }

    Map<String, Object> issueTokens(String memberId, String device) {
        long now = System.currentTimeMillis();
        long expiresIn = oauthSetting("access_expires_in_seconds"), refreshExpiresIn = oauthSetting("refresh_expires_in_seconds");
        String access = newToken(), refresh = newToken();
        accessTokens.put(access, new ConcurrentHashMap<>(Map.of("member_id", memberId, "device_instance_id", device,
                "expires_at", now + expiresIn * 1000)));
        refreshTokens.put(refresh, new ConcurrentHashMap<>(Map.of("member_id", memberId, "device_instance_id", device,
                "expires_at", now + refreshExpiresIn * 1000, "access_token", access)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("access_token", access);
        data.put("refresh_token", refresh);
        data.put("expires_in", expiresIn);
        data.put("refresh_expires_in", refreshExpiresIn);
        return data;
    }

    Map<String, Object> memberByCell(String cellNo) {
        return members.values().stream().filter(m -> cellNo.equals(str(m.get("cell_no")))).findFirst().orElse(null);
    }

    String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    // ---------- short links (DeeplinkApi) ----------

    /** GET deeplink/resolve?link=...: the seed's target of a short link, as plain JSON; 404 when unknown. */
    void resolveDeeplink(HttpExchange exchange) throws IOException {
        String link = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("link=")) link = java.net.URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
        }
        Map<String, Object> links = map(seed.get("deeplinks"));
        String code = link.replaceFirst("^[a-z]+://[^/]+/", "").replaceFirst("[?#].*$", "").replaceAll("/+$", "");
        Object target = links.get(code);
        System.out.println("GET /deeplink/resolve " + link + " -> " + (target == null ? 404 : 200));
        byte[] out = (target == null ? "{\"target_url\":null}" : Json.write(Map.of("target_url", target))).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(target == null ? 404 : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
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
        RawEndpoint rawEndpoint = rawEndpoints.get(headers.getOrDefault("x-amz-target", path));
        if (rawEndpoint != null) {
            rawEndpoint.handle(exchange, headers, raw);
            return;
        }
        if (path.startsWith("t26/photo/")) {
            servePhoto(exchange, path.substring("t26/photo/".length()));
            return;
        }
        if (path.startsWith("images/")) {
            serveImage(exchange, path);
            return;
        }
        if (path.startsWith("web/")) {
            serveWebPage(exchange, path.substring(4), raw);
            return;
        }
        if (path.equals("deeplink/resolve")) {
            resolveDeeplink(exchange);
            return;
        }
        answer(exchange, path, headers, raw);
    }

    /** A call in the app's envelope: its body decrypted, answered by its endpoint, the reply in the same key. */
    void answer(HttpExchange exchange, String path, Map<String, String> headers, byte[] raw) throws IOException {
        Reply reply;
        boolean offline = false;
        Endpoint endpoint = endpoints.get(path);
        Endpoint plain = plainEndpoints.get(path);
        if (plain != null) {
            Map<String, Object> body = null;
            try {
                body = map(Json.parse(new String(raw, StandardCharsets.UTF_8)));
            } catch (RuntimeException e) {
                // not a JSON body
            }
            reply = body == null ? Reply.error(OAUTH_BAD_REQUEST, "無法解讀的請求") : plain.handle(new Call(body, headers, false));
        } else if (endpoint == null) {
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
            if (body == null && headers.getOrDefault("content-type", "").startsWith("multipart/")) body = multipart(headers.get("content-type"), raw);
            reply = body == null ? Reply.error(BAD_REQUEST, "無法解讀的請求") : endpoint.handle(new Call(body, headers, offline));
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("errorCode", reply.code());
        envelope.put("errorMsg", reply.message());
        try {
            envelope.put("data", reply.data() == null ? null : encrypt(Json.write(served(reply.data(), new Call(Map.of(), headers, offline))), offline ? offlineKey : key));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        System.out.println(exchange.getRequestMethod() + " /" + path + " -> " + reply.code() + (offline ? " (offline key)" : ""));
        byte[] out = Json.write(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code() == NOT_FOUND && endpoint == null ? 404 : 200, out.length);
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

    // ---------- More tab, profile, level, badges, ranking, monster collection, settings ----------

    /** A multipart/form-data body: text parts as strings, file parts as base64 (name + "_bytes"). */
    static Map<String, Object> multipart(String contentType, byte[] raw) {
        String boundary = "--" + contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        Map<String, Object> body = new LinkedHashMap<>();
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find()) continue;
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, split).contains("filename=")) body.put(name.group(1) + "_bytes", Base64.getEncoder().encodeToString(bytes));
            else body.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
        return body;
    }

    /** The member's level of the seed's rules for exp: id, name, lower and upper bound. */
    Map<String, Object> level(int exp) {
        Map<String, Object> found = Map.of();
        for (Object l : list(map(seed.get("rules")).get("levels"))) if (exp >= num(map(l).get("lower"))) found = map(l);
        return found;
    }

    /** Uploaded avatars by member id. */
    final Map<String, byte[]> photos = new ConcurrentHashMap<>();

    void servePhoto(HttpExchange exchange, String memberId) throws IOException {
        byte[] photo = photos.get(memberId);
        System.out.println(exchange.getRequestMethod() + " /t26/photo/" + memberId + " -> " + (photo == null ? 404 : 200));
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(photo == null ? 404 : 200, photo == null ? -1 : photo.length);
        try (OutputStream os = exchange.getResponseBody()) {
            if (photo != null) os.write(photo);
        }
    }

    /** The member's place among all members by experience (1 = the most; equal EXP share a place). */
    long place(Map<String, Object> member) {
        return members.values().stream().filter(o -> num(o.get("exp")) > num(member.get("exp"))).count() + 1;
    }

    /** The member's place as the top percentage (1 of 4 is 25). */
    double ranking(Map<String, Object> member) {
        return Math.ceil(100.0 * place(member) / members.size());
    }

    /** My page's avatar, its before_* values: what the member was shown last (on a first view, the same), and in exp_list
     *  what raised the EXP since then, split as myExpDetail splits it (fed invoices, the rest). */
    void mySeenPage(Map<String, Object> member, Map<String, Object> data) {
        data.put("slave_cnt", slaves(member).size());
        data.put("mem_thumbnail", str(member.get("thumbnail")) == null ? "" : str(member.get("thumbnail")));
        Map<String, Object> seen = member.containsKey("my_page_seen") ? map(member.get("my_page_seen")) : data;
        for (String k : List.of("mem_thumbnail", "mem_exp_level", "mem_exp_level_id", "mem_exp_upper_bound", "mem_exp_lower_bound",
                "mem_exp", "mem_exp_level_background")) data.put("before_" + k, seen.get(k));
        int rose = num(data.get("mem_exp")) - num(seen.get("mem_exp")), fed = Math.max(0, Math.min(rose,
                (num(data.get("monster_inv_cnt")) - num(seen.get("monster_inv_cnt"))) * num(map(seed.get("rules")).get("exp_per_invoice"))));
        List<Object> exp = new ArrayList<>();
        if (fed > 0) exp.add(Map.of("icon", "", "title", "餵食發票", "exp_value", "+" + fed));
        if (rose > fed) exp.add(Map.of("icon", "", "title", "其他活動", "exp_value", "+" + (rose - fed)));
        data.put("exp_list", exp);
        member.put("my_page_seen", new LinkedHashMap<>(data));
    }

    /** The member's sub-monsters: the members who signed up with (or filled in) the member's invite code. */
    List<Map<String, Object>> slaves(Map<String, Object> member) {
        return members.values().stream().filter(o -> o != member && !str(member.get("invite_code")).isEmpty()
                && str(member.get("invite_code")).equalsIgnoreCase(str(o.getOrDefault("invited_by", "")))).toList();
    }

    /** The invoices friend added since member's last harvest. */
    static int harvestable(Map<String, Object> member, Map<String, Object> friend) {
        String since = text(member.get("slave_harvested_at"));
        return (int) List.copyOf(invoices(friend)).stream().filter(i -> text(i.get("input_time")).compareTo(since) > 0).count();
    }

    /** The invoices all of member's friends added since the last harvest. */
    int harvestable(Map<String, Object> member) {
        return slaves(member).stream().mapToInt(f -> harvestable(member, f)).sum();
    }

    static String slaveName(Map<String, Object> member, Map<String, Object> friend) {
        Object named = map(member.get("slave_names")).get(str(friend.get("member_id")));
        return named != null ? str(named) : "子怪獸 " + str(friend.get("cell_no")).substring(Math.max(0, str(friend.get("cell_no")).length() - 3));
    }

    /** What an achievement badge counts for the member: invoices fed or invoices sent. */
    int badgeProgress(Map<String, Object> member, Map<String, Object> badge) {
        return "fed".equals(badge.get("counts")) ? num(member.get("monster_inv_cnt")) : invoices(member).size();
    }

    /** The seed's achievement badges with the member's progress towards the next level. */
    List<Object> achievementBadges(Map<String, Object> member) {
        return list(seed.get("t26_badges")).stream().map(BackendServer::map).map(b -> {
            int value = badgeProgress(member, b), goal = 0;
            for (Object l : list(b.get("levels"))) if ((goal = num(map(l).get("goal"))) > value) break;
            return (Object) Map.of("badge_level_id", b.get("badge_level_id"), "badge_name", b.get("badge_name"), "badge_img", b.get("badge_img"),
                    "badge_progress_bar_denominator", goal, "badge_progress_bar_numerator", Math.min(value, goal));
        }).toList();
    }

    /** The seed's season badges (seed "i105c") the member won, by year from the year it joined to this one, each with how many seasons of the year it was won in. */
    List<Object> seasonBadgePeriods(Map<String, Object> member) {
        List<Map<String, Object>> won = list(member.get("season_badges")).stream().map(BackendServer::map).toList();
        int now = java.time.LocalDate.now(java.time.ZoneOffset.UTC).getYear(), joined = num(text(member.get("registered_time")).split("-")[0]);
        List<Object> periods = new ArrayList<>();
        for (int year = now; year >= Math.max(joined, now - 10); year--) {
            String period = String.valueOf(year);
            List<Object> badges = new ArrayList<>();
            for (Object o : list(map(seed.get("i105c")).get("season_badges"))) {
                Map<String, Object> b = map(o);
                long count = won.stream().filter(w -> period.equals(str(w.get("period"))) && num(w.get("badge_level_id")) == num(b.get("badge_level_id"))).count();
                if (count > 0) badges.add(Map.of("badge_level_id", b.get("badge_level_id"), "badge_name", b.get("badge_name"), "badge_img", b.get("badge_img"), "badge_cnt", count));
            }
            periods.add(Map.of("period", period, "badges", badges));
        }
        return periods;
    }

    /** The seed's mystery badges (seed "i105c") the member holds. */
    List<Object> mysteryBadges(Map<String, Object> member) {
        return list(map(seed.get("i105c")).get("mystery_badges")).stream().map(BackendServer::map)
                .filter(b -> list(member.get("mystery_badges")).stream().anyMatch(h -> num(h) == num(b.get("badge_level_id"))))
                .map(b -> (Object) Map.of("badge_level_id", b.get("badge_level_id"), "badge_name", b.get("badge_name"), "badge_img", b.get("badge_img"))).toList();
    }

    /** A season or mystery badge's detail (seed "i105c"), collected when the member holds it; a season badge lists the seasons it was won in. */
    Reply seasonOrMysteryBadgeDetail(Map<String, Object> member, int id) {
        for (String kind : List.of("season_badges", "mystery_badges")) for (Object o : list(map(seed.get("i105c")).get(kind))) {
            Map<String, Object> badge = map(o), item = new LinkedHashMap<>();
            if (num(badge.get("badge_level_id")) != id) continue;
            List<Object> seasons = list(member.get("season_badges")).stream().map(BackendServer::map).filter(w -> num(w.get("badge_level_id")) == id)
                    .map(w -> (Object) (str(w.get("period")) + " " + str(w.get("season")))).toList();
            boolean held = kind.equals("season_badges") ? !seasons.isEmpty() : list(member.get("mystery_badges")).stream().anyMatch(h -> num(h) == id);
            item.put("badge_level_id", id);
            item.put("badge_level_name", badge.get("badge_name"));
            item.put("badge_description", badge.get("description"));
            item.put("badge_img", badge.get("badge_img"));
            item.put("badge_grey_img", badge.get("badge_img"));
            item.put("collected", held);
            item.put("badge_progress_upper_bound", 1);
            item.put("badge_progress_value", held ? 1 : 0);
            item.put("seasons", seasons);
            return Reply.ok(Map.of("badge_list", List.of(item)));
        }
        return Reply.error(NOT_FOUND, "查無此徽章");
    }

    void t26Routes() {
        // The running season is this quarter (UTC): its begin and end, and its ranking announced as it ends.
        java.time.LocalDate month = java.time.LocalDate.now(java.time.ZoneOffset.UTC).withDayOfMonth(1), begin = month.minusMonths((month.getMonthValue() - 1) % 3);
        Map<String, Object> season = map(seed.get("t26_season"));
        season.put("season_begin_end", begin.format(GOV_DATE) + " - " + begin.plusMonths(3).minusDays(1).format(GOV_DATE));
        season.put("season_begin_at", begin.atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond());
        season.put("ranking_announce_at", begin.plusMonths(3).atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond());
        memberRoute("v2/member/getMyPageInfoV2SeasonRanking", (c, m) -> {
            Map<String, Object> data = map(copy(seed.get("t26_season")));
            data.put("overall_ranking", place(m));
            return Reply.ok(data);
        });
        memberRoute("v2/member/getMyPageInfoV2BadgeList", (c, m) -> {
            // Badges the member earned and has not been shown yet are shown once.
            List<Object> showing = new ArrayList<>(list(m.remove("t26_new_badges")));
            return Reply.ok(Map.of("badge_list", achievementBadges(m), "badge_showing_list", showing));
        });
        memberRoute("v2/member/getMonsterSlaveInviteCode", (c, m) -> Reply.ok(Map.of("invite_code", str(m.get("invite_code")),
                "deep_link_url", "https://www.example.com/loyalty/invite?code=" + str(m.get("invite_code")))));
        // A new avatar: the uploaded picture becomes the member's thumbnail, served at its own address.
        memberRoute("v1/member/profilePhotoUpload", (c, m) -> {
            if ("true".equals(c.str("use_default_img"))) m.put("thumbnail", "");
            else if (c.str("mem_thumbnail_bytes").isEmpty()) return Reply.error(BAD_REQUEST, "未收到照片");
            else {
                photos.put(c.str("member_id"), Base64.getDecoder().decode(c.str("mem_thumbnail_bytes")));
                m.put("thumbnail", "http://" + c.header("Host") + "/t26/photo/" + c.str("member_id") + "?v=" + System.nanoTime());
            }
            return Reply.ok(null);
        });
        memberRoute("v2/member/profilePage", (c, m) -> {
            Map<String, Object> data = new LinkedHashMap<>(map(memberProfileInfo(c, m).data()));
            data.put("mem_thumbnail", str(m.get("thumbnail")));
            return Reply.ok(data);
        });
        // One profile item changed (info_key / info_value), checked as the app checks it.
        memberRoute("v2/member/profileEdit", (c, m) -> {
            String key = c.str("info_key"), value = c.str("info_value").trim();
            if (!List.of("nickname", "gender", "birthday", "email").contains(key)) return Reply.error(BAD_REQUEST, "此項目無法修改");
            if (key.equals("email") && !value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.error(BAD_REQUEST, "Email 格式錯誤");
            if (key.equals("nickname") && (value.isEmpty() || value.length() > 10)) return Reply.error(BAD_REQUEST, "暱稱需為 1 至 10 個字");
            if (key.equals("birthday")) {
                if (Boolean.TRUE.equals(m.get("birth_modified"))) return Reply.error(BAD_REQUEST, "生日僅能修改一次");
                value = value.replace('-', '/');
                m.put("birth_modified", true);
            }
            if (key.equals("email") && !value.equals(m.get("email"))) {
                // A new address is unverified until its link, mailed as on a resend (the app says so: 驗證信已寄出), is opened.
                m.put("email_validated", false);
                mailVerifyLink(c, value, m);
            }
            m.put(key, value);
            return Reply.ok(null);
        });
        // Home's monster: the active monster of the switch page, at its current stage, on its background.
        memberRoute("v2/member/getMonsterGradeInfo", (c, m) -> {
            Map<String, Object> monster = list(switchPage(m).get("monsters")).stream().map(BackendServer::map)
                    .filter(x -> Boolean.TRUE.equals(x.get("active"))).findFirst().orElse(null);
            if (monster == null) return Reply.error(NOT_FOUND, "查無怪獸");
            List<Object> stages = list(monster.get("stages"));
            int gradeNo = 1;
            for (int i = 0; i < stages.size(); i++) if (Boolean.TRUE.equals(map(stages.get(i)).get("current_stage"))) gradeNo = i + 1;
            int full = num(monster.get("inv_count_of_full_level"));
            Map<String, Object> animation = new LinkedHashMap<>();
            animation.put("response", "");
            animation.put("monster_id", monster.get("monster_id"));
            animation.put("grade_id", num(map(stages.get(gradeNo - 1)).get("grade_id")));
            animation.put("grade_no", gradeNo);
            animation.put("protagonist_url", monster.get("protagonist_url"));
            animation.put("background", List.of());
            animation.put("accessory", List.of());
            animation.put("background_img", monster.get("background_img"));
            animation.put("background_normal_color", "#FFF4D6");
            animation.put("background_dark_color", "#3A2E1F");
            animation.put("event_type", 1);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("monster_id", monster.get("monster_id"));
            data.put("nickname", str(monster.get("nickname")));
            data.put("scientific_name", monster.get("scientific_name"));
            data.put("grade_id", animation.get("grade_id"));
            data.put("grade_no", gradeNo);
            data.put("grade_name", "第 " + gradeNo + " 階");
            data.put("inv_cnt", num(m.get("monster_inv_cnt")));
            data.put("lower_bound", full * (gradeNo - 1) / stages.size());
            data.put("upper_bound", full * gradeNo / stages.size());
            data.put("is_max_grade", Boolean.TRUE.equals(monster.get("is_max_grade")));
            data.put("animations", List.of(animation));
            return Reply.ok(data);
        });
        // Level and EXP (page 91): the seed's levels with the member's current one, what the EXP came from, the chart.
        memberRoute("v2/member/myExp", (c, m) -> {
            int exp = num(m.get("exp"));
            List<Object> levels = new ArrayList<>();
            for (Object l : list(map(seed.get("rules")).get("levels"))) {
                Map<String, Object> level = map(l), item = new LinkedHashMap<>();
                item.put("level_title", level.get("name"));
                item.put("lower_bound", num(level.get("lower")));
                item.put("upper_bound", num(level.get("upper")));
                item.put("icon", "");
                item.put("icon_grey", "");
                item.put("level_description", "經驗值 " + num(level.get("lower")) + " 以上");
                item.put("percentage_range", "");
                item.put("is_current_level", num(level.get("id")) == num(level(exp).get("id")));
                levels.add(0, item);
            }
            return Reply.ok(Map.of("mem_exp", exp, "exp_level_list", levels));
        });
        memberRoute("v2/member/myExpDetail", (c, m) -> {
            Map<String, Object> rules = map(seed.get("rules"));
            int fed = num(m.get("monster_inv_cnt")) * num(rules.get("exp_per_invoice"));
            List<Object> items = new ArrayList<>();
            items.add(Map.of("icon", "", "title", "餵食發票", "exp_value", Math.min(fed, num(m.get("exp")))));
            items.add(Map.of("icon", "", "title", "其他活動", "exp_value", Math.max(0, num(m.get("exp")) - fed)));
            return Reply.ok(items);
        });
        memberRoute("v2/member/memExpCharts", (c, m) -> {
            List<Map<String, Object>> ranked = members.values().stream()
                    .sorted((a, b) -> num(b.get("exp")) - num(a.get("exp"))).toList();
            List<Object> rows = new ArrayList<>();
            for (int i = 0; i < Math.min(50, ranked.size()); i++) {
                Map<String, Object> o = ranked.get(i);
                rows.add(Map.of("rank_no", i + 1, "thumbnail", str(o.getOrDefault("thumbnail", "")), "nickname", str(o.getOrDefault("nickname", "")),
                        "exp_level", str(level(num(o.get("exp"))).get("name")), "exp", num(o.get("exp"))));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rank_no", ranked.indexOf(m) + 1);
            data.put("mem_thumbnail", str(m.getOrDefault("thumbnail", "")));
            data.put("mem_nickname", str(m.getOrDefault("nickname", "")));
            data.put("mem_exp_level", str(level(num(m.get("exp"))).get("name")));
            data.put("mem_exp", num(m.get("exp")));
            data.put("on_the_list", ranked.indexOf(m) < 50);
            data.put("rank_list", rows);
            return Reply.ok(data);
        });
        // The monster showroom (pages 22, 21): every monster of the seed, owned when on the member's switch page.
        memberRoute("v2/member/getMonsterListInShowroom", (c, m) -> Reply.ok(list(seed.get("t26_showroom")).stream().map(o -> {
            Map<String, Object> item = map(copy(o));
            item.put("isOwn", monster(m, item.get("monster_id")) != null);
            item.put("unlock_transfer_event", 0);
            item.put("unlock_transfer", null);
            return (Object) item;
        }).toList()));
        memberRoute("v2/member/getAnimationListInShowroom", (c, m) -> {
            Map<String, Object> shown = list(seed.get("t26_showroom")).stream().map(BackendServer::map)
                    .filter(o -> num(o.get("monster_id")) == num(c.body().get("monster_id"))).findFirst().orElse(null);
            Map<String, Object> own = monster(m, c.body().get("monster_id"));
            if (shown == null || own == null) return Reply.error(NOT_FOUND, "尚未擁有此怪獸");
            List<Object> stages = list(own.get("stages")), animations = new ArrayList<>(), images = new ArrayList<>();
            int gradeNo = 0;
            for (int i = 0; i < stages.size(); i++) {
                Map<String, Object> stage = map(stages.get(i)), item = new LinkedHashMap<>();
                if (Boolean.TRUE.equals(stage.get("current_stage"))) gradeNo = i + 1;
                item.put("fx_img_url", stage.get("img_url"));
                item.put("fx_id", num(stage.get("grade_id")));
                item.put("freed", Boolean.TRUE.equals(stage.get("is_unlock")));
                item.put("protagonist_url", stage.get("protagonist_url"));
                item.put("background", List.of());
                item.put("accessory", List.of());
                item.put("background_img", own.get("background_img"));
                item.put("short_trigger_txt", "第 " + (i + 1) + " 階");
                item.put("long_trigger_txt", Boolean.TRUE.equals(stage.get("is_unlock")) ? "已解鎖第 " + (i + 1) + " 階" : "餵食發票升到第 " + (i + 1) + " 階解鎖");
                item.put("is_keyword", false);
                item.put("grade_no", i + 1);
                animations.add(item);
                if (Boolean.TRUE.equals(stage.get("is_unlock"))) images.add(stage.get("img_url"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("monster_id", own.get("monster_id"));
            data.put("grade_no", gradeNo);
            data.put("scientific_name", own.get("scientific_name"));
            data.put("nickname", str(own.get("nickname")));
            data.put("description_title", shown.get("description_title"));
            data.put("description", shown.get("description"));
            data.put("showroom_detail_img", shown.get("ownImageUrl"));
            data.put("main_color", shown.get("main_color"));
            data.put("main_color_left", shown.get("main_color"));
            data.put("hosting_qty", num(m.get("monster_inv_cnt")));
            data.put("freed_qty", 0);
            data.put("image_list", images);
            data.put("animation_list", animations);
            return Reply.ok(data);
        });
        // Postcards (D52) and blessing cards (D54): a card is unlocked once the member fed its number of invoices.
        for (String kind : List.of("postcard", "blessing")) {
            String key = kind.equals("postcard") ? "postcard_id" : "blessing_id";
            memberRoute(kind.equals("postcard") ? "v2/member/getPostcardList" : "v2/member/getBlessingCardList", (c, m) ->
                    Reply.ok(list(seed.get("t26_" + kind + "s")).stream().map(o -> {
                        Map<String, Object> card = map(copy(o));
                        card.put("is_unlock", num(m.get("monster_inv_cnt")) >= num(card.remove("unlock_inv_count")));
                        card.remove("picture_url");
                        return (Object) card;
                    }).toList()));
            memberRoute(kind.equals("postcard") ? "v2/member/getPostcardContent" : "v2/member/getBlessingCardContent", (c, m) -> {
                Map<String, Object> card = list(seed.get("t26_" + kind + "s")).stream().map(BackendServer::map)
                        .filter(o -> num(o.get(key)) == num(c.body().get(key))).findFirst().orElse(null);
                if (card == null) return Reply.error(NOT_FOUND, "查無此卡片");
                if (num(m.get("monster_inv_cnt")) < num(card.get("unlock_inv_count"))) return Reply.error(BAD_REQUEST, "尚未解鎖此卡片");
                return Reply.ok(Map.of("postCardType", kind.equals("postcard") ? 1 : 2, "picture_url", card.get("picture_url")));
            });
        }
        // EC / NFT benefit cards (D71 list, D70 detail): the member's cards of the seed, effective until their expiry date.
        memberRoute("v2/benefit/memberBenefitList", (c, m) -> {
            String today = java.time.LocalDate.now().toString().replace('-', '/');
            boolean expired = c.str("category").equals("expired");
            return Reply.ok(list(map(seed.get("t26_benefits")).get(c.str("member_id"))).stream().map(BackendServer::map)
                    .filter(b -> (str(b.get("expired_date")).compareTo(today) < 0) == expired)
                    .map(b -> {
                        Map<String, Object> card = new LinkedHashMap<>(b);
                        card.remove("detail");
                        return (Object) card;
                    }).toList());
        });
        memberRoute("v2/member/getNFTDetail", (c, m) -> {
            Map<String, Object> card = list(map(seed.get("t26_benefits")).get(c.str("member_id"))).stream().map(BackendServer::map)
                    .filter(b -> num(b.get("benefit_id")) == num(c.body().get("benefit_id"))).findFirst().orElse(null);
            if (card == null) return Reply.error(NOT_FOUND, "查無此卡片");
            Map<String, Object> detail = map(copy(card.get("detail")));
            detail.put("nft_name", card.get("name"));
            detail.put("nft_card_background", card.get("nft_card_background"));
            return Reply.ok(detail);
        });
        // Sub-monsters (pages 46, 32, 47): each friend who signed up with (or filled in) the member's invite code.
        // Harvest: the invoices they added since the member's last harvest, at the seed's coins an invoice; 累積收穫 (coin) sums the harvests.
        int rate = num(seed.get("slave_harvest_coin_per_invoice"));
        memberRoute("v2/member/getMonsterSlaveList", (c, m) -> {
            Map<String, Object> data = map(page(c, m));
            List<Map<String, Object>> slaves = slaves(m);
            int invoices = harvestable(m);
            data.put("coin", num(m.get("slave_harvested_coin")));
            data.put("is_allow_harvest", invoices > 0);
            data.put("harvest_inv_count", invoices);
            data.put("harvest_coin", invoices * rate);
            data.put("harvest_slave_count", slaves.size());
            data.put("harvest_list", slaves.stream().map(f -> {
                int added = harvestable(m, f);
                return (Object) Map.of("slave_id", f.get("member_id"), "slave_name", slaveName(m, f), "remain_days", 30,
                        "interval_of_slave_last_inv_text", "", "icon_url", "", "inv_invome_text", added + " 張發票 +" + added * rate);
            }).toList());
            return Reply.ok(data);
        });
        memberRoute("v2/member/getAllMonsterSlavePoint", (c, m) -> {
            int coins = harvestable(m) * rate;
            if (coins == 0) return Reply.error(BAD_REQUEST, "目前沒有可收穫的怪獸幣");
            m.put("coin", coin(m) + coins);
            m.put("slave_harvested_coin", num(m.get("slave_harvested_coin")) + coins);
            m.put("slave_harvested_at", java.time.LocalDateTime.now().format(INVOICE_TIME));
            return Reply.ok(Map.of("harvest_coin", coins, "coin", coin(m)));
        });
        memberRoute("v2/member/getMonsterSlaveInfoV2", (c, m) -> {
            Map<String, Object> friend = slaves(m).stream().filter(f -> f.get("member_id").equals(c.str("slave_id"))).findFirst().orElse(null);
            if (friend == null) return Reply.error(NOT_FOUND, "查無此子怪獸");
            long left = num(map(m.get("slave_spurred")).get(c.str("slave_id"))) - System.currentTimeMillis() / 1000;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("remain_days", 30);
            data.put("spur_cold_down_second", Math.max(0, left));
            data.put("slave_name", slaveName(m, friend));
            data.put("slave_work_animation", "");
            data.put("slave_rest_animation", "");
            data.put("working_record_list", List.of());
            return Reply.ok(data);
        });
        memberRoute("v2/member/updateMonsterSlaveName", (c, m) -> {
            if (c.str("name").isBlank()) return Reply.error(BAD_REQUEST, "請輸入名稱");
            if (slaves(m).stream().noneMatch(f -> f.get("member_id").equals(c.str("slave_id")))) return Reply.error(NOT_FOUND, "查無此子怪獸");
            @SuppressWarnings("unchecked")
            Map<String, Object> names = (Map<String, Object>) m.computeIfAbsent("slave_names", k -> new LinkedHashMap<>());
            names.put(c.str("slave_id"), c.str("name").trim());
            return Reply.ok(null);
        });
        // Spurring sets each spurred sub-monster to rest for an hour.
        memberRoute("v2/member/spurMonsterSlave", (c, m) -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> spurred = (Map<String, Object>) m.computeIfAbsent("slave_spurred", k -> new LinkedHashMap<>());
            for (Object id : list(c.body().get("slave_id_list"))) spurred.put(String.valueOf(id), System.currentTimeMillis() / 1000 + 3600);
            return Reply.ok(Map.of("coin", coin(m)));
        });
        memberRoute("v2/member/fillUpMonsterSlaveInviteCode", (c, m) -> {
            String code = c.str("invite_code").trim();
            Map<String, Object> owner = members.values().stream().filter(o -> code.equalsIgnoreCase(str(o.get("invite_code")))).findFirst().orElse(null);
            if (owner == null || owner == m) return Reply.error(BAD_REQUEST, "邀請碼錯誤");
            if (!str(m.getOrDefault("invited_by", "")).isEmpty()) return Reply.error(BAD_REQUEST, "已填寫過邀請碼");
            m.put("invited_by", code);
            return Reply.ok(Map.of("message", "已成為 " + code + " 的好友"));
        });
        // Monster stories (pages 45, 96): the seed's memory books with the pieces the member collected, by category.
        memberRoute("v2/member/getMemoryListV2", (c, m) -> {
            Map<String, Object> stories = map(seed.get("t26_memories"));
            Map<String, Object> pieces = map(map(seed.get("t26_memory_pieces")).get(c.str("member_id")));
            int category = num(c.body().get("category_id")), from = num(c.body().get("last_offset"));
            List<Object> books = new ArrayList<>();
            for (Object o : list(stories.get("memories"))) {
                Map<String, Object> book = map(copy(o));
                if (category != 0 && num(book.remove("category_id")) != category) continue;
                book.remove("category_id");
                int got = num(pieces.get(str(book.get("memory_id")))), total = num(book.get("total_piece_count"));
                book.put("got_piece_count", got);
                book.put("is_get_whole", got >= total);
                book.put("is_show_lock", got == 0);
                book.put("is_read", list(m.get("read_memories")).contains(str(book.get("memory_id"))));
                book.put("offset", books.size() + 1);
                if (books.size() + 1 > from) books.add(book);
            }
            return Reply.ok(Map.of("categories", stories.get("categories"), "memories", books));
        });
        memberRoute("v2/member/readMemoryBook", (c, m) -> {
            @SuppressWarnings("unchecked")
            List<Object> read = (List<Object>) m.computeIfAbsent("read_memories", k -> new ArrayList<>());
            if (!read.contains(c.str("memory_id"))) read.add(c.str("memory_id"));
            return Reply.ok(true);
        });
        // The badge gallery (page 93) and a badge's levels: achievement badges count what the member did.
        memberRoute("v2/member/myBadge", (c, m) -> Reply.ok(Map.of(
                "season_badges", Map.of("category_name", "賽季徽章", "category_desc", "每季依排名獲得", "period_list", seasonBadgePeriods(m)),
                "achievement_badges", Map.of("category_name", "成就徽章", "badges", achievementBadges(m)),
                "mystery_badges", Map.of("category_name", "神秘徽章", "badges", mysteryBadges(m)))));
        memberRoute("v2/member/myBadgeDetail", (c, m) -> {
            Map<String, Object> badge = list(seed.get("t26_badges")).stream().map(BackendServer::map)
                    .filter(b -> num(b.get("badge_level_id")) == num(c.body().get("badge_level_id"))).findFirst().orElse(null);
            if (badge == null) return seasonOrMysteryBadgeDetail(m, num(c.body().get("badge_level_id")));
            int value = badgeProgress(m, badge);
            List<Object> levels = new ArrayList<>();
            for (Object o : list(badge.get("levels"))) {
                Map<String, Object> level = map(o), item = new LinkedHashMap<>();
                item.put("badge_level_id", badge.get("badge_level_id"));
                item.put("badge_level_name", level.get("name"));
                item.put("badge_description", badge.get("description"));
                item.put("badge_img", badge.get("badge_img"));
                item.put("badge_grey_img", badge.get("badge_img"));
                item.put("collected", value >= num(level.get("goal")));
                item.put("badge_progress_upper_bound", num(level.get("goal")));
                item.put("badge_progress_value", Math.min(value, num(level.get("goal"))));
                item.put("seasons", List.of());
                levels.add(item);
            }
            return Reply.ok(Map.of("badge_list", levels));
        });
        // The animation switch (system settings): kept with the member.
        memberRoute("v2/member/logAnimationSwitch", (c, m) -> {
            m.put("animation_on", num(c.body().get("switch_status")) == 1);
            return Reply.ok(null);
        });
    }

    // ---------- member events ----------

    /** Events sent before sign-in (member_id empty or the nil UUID), in order. */
    final List<Object> anonymousEvents = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** One event the app sends (MemberLogRepository.buildEventPayload, ApiPost.RecordMemberEvent): kept with its member. */
    void keepMemberEvent(Map<String, Object> event) {
        Map<String, Object> member = members.get(str(event.get("member_id")));
        if (member == null) {
            anonymousEvents.add(event);
            return;
        }
        synchronized (member) {
            list(member.computeIfAbsent("events", k -> new ArrayList<>())).add(event);
        }
        System.out.println("EVENT " + event.get("member_id") + " " + event.get("ta_channel") + " " + event.get("event"));
    }

    /** The app mode of the caller (Qm-Client-Uuid): the seed's offline_phones by the member's phone, else the seed's offline mode. */
    String appMode(Call call) {
        Map<String, Object> member = map(members.get(call.header("Qm-Client-Uuid")));
        Object own = map(seed.get("offline_phones")).get(str(member.get("cell_no")));
        return own != null ? str(own) : str(map(seed.get("offline")).get("mode"));
    }

    void memberEventRoutes() {
        // The API status a running app asks for (CheckApiStatusWorker): normal, simple (offline) or none.
        endpoints.put("v2/sys/appModeSwitch", authorized(call -> Reply.ok(Map.of("mode", appMode(call)))));
        // A member's own banners (the seed's member_banners by phone) come with the seed's banners of their ad type.
        Endpoint banners = endpoints.get("v2/invoice/getBannerV2");
        endpoints.put("v2/invoice/getBannerV2", call -> {
            Reply reply = banners.handle(call);
            if (reply.code() != OK) return reply;
            List<Object> result = new ArrayList<>(list(reply.data()));
            Map<String, Object> member = map(members.get(call.str("member_id")));
            for (Object banner : list(map(seed.get("member_banners")).get(str(member.get("cell_no"))))) {
                if (call.str("ad_type").equals(str(map(banner).get("ad_type")))) result.add(banner);
            }
            return Reply.ok(result);
        });
        // checkOffline answers the caller's mode, with its winning numbers also under the name the Splash reads.
        Endpoint checkOffline = endpoints.get("v1/app/checkOffline");
        endpoints.put("v1/app/checkOffline", call -> {
            Reply reply = checkOffline.handle(call);
            if (reply.code() != OK) return reply;
            Map<String, Object> data = new LinkedHashMap<>(map(reply.data()));
            data.put("mode", appMode(call));
            data.put("winningInfoList", data.get("invoiceWinningList"));
            return Reply.ok(data);
        });
        endpoints.put("v2/member/recordMemberEvent", authorized(call -> {
            if (call.str("event").isEmpty()) return Reply.error(BAD_REQUEST, "缺少事件");
            keepMemberEvent(new LinkedHashMap<>(call.body()));
            return Reply.ok(null);
        }));
        endpoints.put("v2/member/recordMemberEvents", authorized(call -> {
            List<Object> events = list(call.body().get("events"));
            if (events.isEmpty()) return Reply.error(BAD_REQUEST, "缺少事件");
            for (Object e : events) keepMemberEvent(new LinkedHashMap<>(map(e)));
            return Reply.ok(null);
        }));
    }

    // ---------- carriers (the government's mobile barcodes), their cards, bank accounts, widgets ----------

    /** The government's mobile-barcode carriers by phone: card_no, verify_code, email, cards, member_id (who uses it). */
    final Map<String, Map<String, Object>> carriers = new ConcurrentHashMap<>();
    /** The sign-up code (OTP) last sent to each phone for a new carrier: code, email, verify_code. */
    final Map<String, Map<String, Object>> carrierOtps = new ConcurrentHashMap<>();
    final java.util.concurrent.atomic.AtomicLong guideAnswerIds = new java.util.concurrent.atomic.AtomicLong();
    static final String BARCODE_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ+-.";

    /** The text of a value, "" for none. */
    static String text(Object o) {
        return o == null ? "" : str(o);
    }

    Map<String, Object> carrierOfBarcode(String cardNo) {
        return carriers.values().stream().filter(c -> text(c.get("card_no")).equals(cardNo) && !cardNo.isEmpty()).findFirst().orElse(null);
    }

    /** Sign-up of a new carrier: without an otp a code is sent to the phone; with the right one the barcode is issued. */
    Reply registerCarrier(Call c, Map<String, Object> member) {
        String cell = c.str("cell");
        if (!cell.matches("09\\d{8}") || c.str("verifyCode").isEmpty() || !c.str("email").contains("@")) return Reply.error(4014, "申請資料格式錯誤");
        if (carriers.containsKey(cell)) return Reply.error(4012, "此手機號碼已申請過手機條碼，請直接登入");
        Map<String, Object> data = new LinkedHashMap<>(Map.of("einv_api_not_stable", false, "generalCarrierCode", ""));
        if (c.str("otp").isEmpty()) {
            String code = String.format("%06d", random.nextInt(1_000_000));
            carrierOtps.put(cell, new LinkedHashMap<>(Map.of("code", code, "email", c.str("email"), "verify_code", c.str("verifyCode"))));
            System.out.println("CARRIER_OTP " + cell + " " + code);
            return Reply.ok(data);
        }
        Map<String, Object> otp = carrierOtps.get(cell);
        if (otp == null || !text(otp.get("code")).equals(c.str("otp")) || !text(otp.get("verify_code")).equals(c.str("verifyCode"))) {
            return Reply.error(4016, "簡訊驗證碼錯誤，請重新輸入");
        }
        carrierOtps.remove(cell);
        StringBuilder barcode = new StringBuilder("/");
        while (barcode.length() < 8) barcode.append(BARCODE_CHARS.charAt(random.nextInt(BARCODE_CHARS.length())));
        Map<String, Object> carrier = new LinkedHashMap<>(Map.of("card_no", barcode.toString(), "verify_code", c.str("verifyCode"),
                "email", c.str("email"), "cards", new ArrayList<>()));
        carriers.put(cell, carrier);
        if (member != null) useCarrier(member, cell, carrier, c.str("verifyCode"));
        data.put("generalCarrierCode", barcode.toString());
        return Reply.ok(data);
    }

    /** The carrier of the phone with its verify code (4010 none, 4015 wrong code, 4011 used by another member). */
    Reply carrierOf(String cell, String verifyCode, Map<String, Object> member, boolean release) {
        Map<String, Object> carrier = carriers.get(cell);
        if (carrier == null) return Reply.error(4010, "此手機號碼尚未申請手機條碼");
        if (!text(carrier.get("verify_code")).equals(verifyCode)) return Reply.error(4015, "手機條碼驗證碼錯誤");
        if (member != null && usedByAnother(carrier, member) && !release) {
            return Reply.error(4011, "此手機條碼已被其他會員使用");
        }
        return null;
    }

    /** Whether another member than this one uses the carrier. */
    boolean usedByAnother(Map<String, Object> carrier, Map<String, Object> member) {
        String user = text(carrier.get("member_id"));
        return !user.isEmpty() && !user.equals(member.get("member_id"));
    }

    void useCarrier(Map<String, Object> member, String cell, Map<String, Object> carrier, String verifyCode) {
        Map<String, Object> other = members.get(text(carrier.get("member_id")));
        if (other != null && other != member) {
            other.put("card_no", "");
            other.put("cell_of_card_no", "");
        }
        carrier.put("member_id", member.get("member_id"));
        member.put("card_no", carrier.get("card_no"));
        member.put("cell_of_card_no", cell);
        member.put("card_encrypt", verifyCode);
    }

    /** The member's carrier (phone and carrier), or null. */
    Map.Entry<String, Map<String, Object>> memberCarrier(Map<String, Object> member) {
        String cell = text(member.get("cell_of_card_no"));
        Map<String, Object> carrier = carriers.get(cell);
        return carrier == null || !text(carrier.get("card_no")).equals(text(member.get("card_no"))) ? null : Map.entry(cell, carrier);
    }

    /** A card joined to a carrier; the name is the member's, else the card type's. */
    Reply bindCard(Map<String, Object> carrier, Call c) {
        String type = c.str("carrierCardType");
        Object typeName = map(map(seed.get("carrier_card_types")).get(type)).get("name");
        if (typeName == null || c.str("carrierCardNo").isEmpty()) return Reply.error(4014, "查無此載具類別或卡號");
        List<Object> cards = list(carrier.get("cards"));
        cards.removeIf(card -> text(map(card).get("card_no")).equals(c.str("carrierCardNo")) && text(map(card).get("card_type")).equals(type));
        cards.add(new LinkedHashMap<>(Map.of("card_no", c.str("carrierCardNo"), "card_type", type, "card_type_name", typeName,
                "carrier_name", c.str("carrierName").isEmpty() ? typeName : c.str("carrierName"))));
        carrier.put("updated_at", java.time.LocalDateTime.now().format(INVOICE_TIME));
        return Reply.ok(true);
    }

    void carrierRoutes() {
        map(seed.get("carriers")).forEach((cell, v) -> {
            Map<String, Object> carrier = new LinkedHashMap<>(map(copy(v)));
            carrier.putIfAbsent("cards", new ArrayList<>());
            carriers.put(cell, carrier);
        });
        memberRoute("v2/member/registerCarrierWithOTP", this::registerCarrier);
        endpoints.put("v1/einvoice/registerCarrierWithOTP", authorized(c -> {
            Reply reply = registerCarrier(c, null);
            return reply.code() == OK ? Reply.ok(Map.of("generalCarrierCode", text(map(reply.data()).get("generalCarrierCode")))) : reply;
        }));
        memberRoute("v2/member/carrierLoginByCell", (c, m) -> {
            Reply refused = carrierOf(c.str("cell"), c.str("verifyCode"), m, Boolean.TRUE.equals(c.body().get("occupied_release")));
            if (refused != null) return refused;
            Map<String, Object> carrier = carriers.get(c.str("cell"));
            useCarrier(m, c.str("cell"), carrier, c.str("verifyCode"));
            return Reply.ok(Map.of("einv_api_not_stable", false, "generalCarrierCode", carrier.get("card_no")));
        });
        endpoints.put("v1/einvoice/inquireBarcode", authorized(c -> {
            Reply refused = carrierOf(c.str("cell"), c.str("verifyCode"), null, false);
            return refused != null ? refused : Reply.ok(Map.of("cardNo", carriers.get(c.str("cell")).get("card_no")));
        }));
        // The verify code the member changed at the government is checked there and kept with the member.
        memberRoute("v2/invoice/updateCardEncrypt", (c, m) -> {
            Map.Entry<String, Map<String, Object>> own = memberCarrier(m);
            if (own == null) return Reply.error(4010, "尚未綁定手機條碼");
            if (!text(own.getValue().get("verify_code")).equals(c.str("card_encrypt"))) return Reply.error(4015, "手機條碼驗證碼錯誤");
            m.put("card_encrypt", c.str("card_encrypt"));
            m.put("verify_code_invalid", false);
            m.put("carrier_verify_code_status", 0);
            return Reply.ok(Map.of("einv_api_not_stable", false));
        });
        memberRoute("v2/invoice/memberCarrierCardsV2", (c, m) -> {
            Map.Entry<String, Map<String, Object>> own = memberCarrier(m);
            Map<String, Object> data = new LinkedHashMap<>();
            List<Object> cards = own == null ? List.of() : list(copy(own.getValue().get("cards")));
            for (Object card : cards) {
                Map<String, Object> type = map(map(seed.get("carrier_card_types")).get(text(map(card).get("card_type"))));
                map(card).put("card_type_img", text(type.get("img")));
                map(card).put("card_type_icon", text(type.get("img")));
            }
            data.put("carrier_cards", cards);
            data.put("carrier_cards_updated_at", own == null ? "" : text(own.getValue().get("updated_at")));
            data.put("carrier_is_invalid", Boolean.TRUE.equals(m.get("verify_code_invalid")));
            data.put("einv_api_not_stable", false);
            return Reply.ok(data);
        });
        memberRoute("v2/member/bindCarrierWithoutCode", (c, m) -> {
            Map.Entry<String, Map<String, Object>> own = memberCarrier(m);
            return own == null ? Reply.error(4010, "尚未綁定手機條碼") : bindCard(own.getValue(), c);
        });
        endpoints.put("v1/einvoice/bindCarrier", authorized(c -> {
            Map<String, Object> carrier = carrierOfBarcode(c.str("publicCardNo"));
            if (carrier == null) return Reply.error(4010, "查無此手機條碼");
            if (!text(carrier.get("verify_code")).equals(c.str("publicVerifyCode"))) return Reply.error(4015, "手機條碼驗證碼錯誤");
            return bindCard(carrier, c);
        }));
        // The member stops using the carrier; the carrier and its cards stay with the government.
        memberRoute("v2/invoice/carrierRelease", (c, m) -> {
            Map.Entry<String, Map<String, Object>> own = memberCarrier(m);
            if (own == null) return Reply.error(4010, "尚未綁定手機條碼");
            own.getValue().remove("member_id");
            m.put("card_no", "");
            m.put("cell_of_card_no", "");
            m.put("card_encrypt", "");
            return Reply.ok(true);
        });
        endpoints.put("v2/invoice/updateCarrierName", authorized(c -> {
            Map<String, Object> carrier = carrierOfBarcode(c.str("mobile_barcode"));
            Map<String, Object> card = carrier == null ? null : list(carrier.get("cards")).stream().map(BackendServer::map)
                    .filter(k -> text(k.get("card_no")).equals(c.str("card_no")) && text(k.get("card_type")).equals(c.str("card_type")))
                    .findFirst().orElse(null);
            if (card == null) return Reply.error(NOT_FOUND, "查無此載具");
            if (c.str("custom_carrier_name").isBlank()) return Reply.error(BAD_REQUEST, "請輸入載具名稱");
            card.put("carrier_name", c.str("custom_carrier_name"));
            return Reply.ok(true);
        }));
        // The carrier link guide's answers (pages G11/G11-1): kept with the member, each under its own id.
        memberRoute("v2/carrierLinkGuide/submitAnswer", (c, m) -> {
            List<Object> pay = list(c.body().get("payment_options")), membership = list(c.body().get("membership_options"));
            if (pay.isEmpty() && membership.isEmpty()) return Reply.error(BAD_REQUEST, "請至少選擇一項");
            if (java.util.stream.Stream.concat(pay.stream(), membership.stream()).anyMatch(o -> text(map(o).get("carrier_name")).isEmpty())) {
                return Reply.error(BAD_REQUEST, "選項不完整");
            }
            List<Object> answers = list(m.computeIfAbsent("carrier_guide_answers", k -> new ArrayList<>()));
            long id = guideAnswerIds.incrementAndGet();
            answers.add(new LinkedHashMap<>(Map.of("answer_id", id, "payment_options", pay, "membership_options", membership)));
            System.out.println("GUIDE_ANSWER " + m.get("member_id") + " " + id + " " + pay.size() + "+" + membership.size());
            return Reply.ok(Map.of("answer_id", id));
        });
        // The page's widget mission: done once the member has placed a phone-barcode widget.
        memberRoute("v2/member/completeWidgetMission", (c, m) -> {
            if (Boolean.TRUE.equals(c.body().get("is_widget_set"))) m.put("widget_mission_done", true);
            return Reply.ok(Boolean.TRUE.equals(m.get("widget_mission_done")));
        });
        // The prize-money bank account (page 23): the seed's banks; the member's account is kept with the member.
        endpoints.put("v2/member/getBankCodeList", authorized(c -> Reply.ok(list(seed.get("banks")))));
        endpoints.put("v2/member/bindBankToCardNo", authorized(c -> {
            Map<String, Object> member = members.get(c.str("memberID"));
            if (member == null) return Reply.error(NO_MEMBER, "查無會員");
            boolean known = list(seed.get("banks")).stream().anyMatch(b -> text(map(b).get("code")).equals(c.str("bankNo")));
            if (!known || !c.str("accountNo").matches("\\d{6,16}")) return Reply.error(BAD_REQUEST, "銀行代碼或帳號錯誤");
            if (text(member.get("card_no")).isEmpty()) return Reply.error(4010, "尚未綁定手機條碼");
            Map<String, Object> account = new LinkedHashMap<>();
            for (String k : List.of("bankNo", "accountNo", "userType", "rocID", "name", "cell")) account.put(k, c.str(k));
            member.put("bank_account", account);
            System.out.println("BANK " + member.get("member_id") + " " + c.str("bankNo") + " " + c.str("accountNo"));
            return Reply.ok(true);
        }));
        // The phone-barcode widget's monster style and the status widget's board (the member's coins and invoices).
        endpoints.put("v2/monster/getMonsterWidgetStyle", authorized(c -> {
            Map<String, Object> style = list(seed.get("widget_styles")).stream().map(BackendServer::map)
                    .filter(s -> num(s.get("monster_id")) == num(c.body().get("monster_id"))).findFirst().orElse(null);
            if (style == null) return Reply.error(NOT_FOUND, "查無此造型");
            Map<String, Object> data = map(copy(style));
            return Reply.ok(data);
        }));
        endpoints.put("v2/member/widgetInfo", authorized(c -> {
            Map<String, Object> member = members.get(c.str("member_id"));
            if (member == null) return Reply.error(NO_MEMBER, "查無會員");
            Map<String, Object> board = map(copy(seed.get("widget_board")));
            boolean hasCarrier = !text(member.get("card_no")).isEmpty();
            board.put("board_upper_text", hasCarrier ? "怪獸幣" : "尚未綁定手機條碼");
            board.put("board_middle_num", hasCarrier ? String.valueOf(coin(member)) : "");
            board.put("board_middle_unit", hasCarrier ? "枚" : "");
            board.put("board_downer_text", "發票 " + invoices(member).size() + " 張");
            board.put("next_call_timestamp", (int) (System.currentTimeMillis() / 1000) + 900);
            return Reply.ok(board);
        }));
    }

    /** A placeholder image of images/ beside this file, at the address the app called. */
    static String imageUrl(Call c, String name) {
        return name.isEmpty() ? "" : "http://" + c.header("Host") + "/images/" + name;
    }

    /** A reply's data with each name of a file of images/ in it (as the seed names its pictures and animations) at its address here. */
    static Object served(Object o, Call c) {
        if (o instanceof Map<?, ?> m) {
            Map<String, Object> s = new LinkedHashMap<>();
            m.forEach((k, v) -> s.put(String.valueOf(k), served(v, c)));
            return s;
        }
        if (o instanceof List<?> l) return l.stream().map(v -> served(v, c)).toList();
        boolean image = o instanceof String s && s.matches("[\\w-]+\\.(png|json)(&.*)?") // "&..." tells one photo from another
                && Files.isRegularFile(Path.of(Files.isDirectory(Path.of("stubs/server")) ? "stubs/server" : ".", "images", s.replaceFirst("&.*$", "")));
        return image ? imageUrl(c, (String) o) : o;
    }

    void serveImage(HttpExchange exchange, String path) throws IOException {
        Path dir = Path.of(Files.isDirectory(Path.of("stubs/server")) ? "stubs/server" : ".");
        Path file = dir.resolve(path.replaceFirst("&.*$", "")).normalize(); // the app appends its resize options
        boolean found = file.startsWith(dir.resolve("images").normalize()) && Files.isRegularFile(file);
        byte[] out = found ? Files.readAllBytes(file) : new byte[0];
        System.out.println("GET /" + path + " -> " + (found ? 200 : 404));
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(found ? 200 : 404, found ? out.length : -1);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    // ---------- store draw results, vouchers, QR redeem, raffles and SecuX redemption (seed "t25_store") ----------

    Map<String, Object> t25() {
        return map(seed.get("t25_store"));
    }

    static final int PURCHASE_NOT_VERIFIED = 4413;
    /** Play's record of purchase tokens: token -> the product it was bought for. Only a test's own call sets one. */
    final Map<String, String> playPurchases = new ConcurrentHashMap<>();

    void storeVoucherRoutes() {
        // A member with coins and no records yet, who exchanges a commodity (seed "i105f_members").
        map(seed.get("i105f_members")).forEach(this::addMember);
        // Play's side (plain JSON {purchaseToken, productId}): the purchase a test makes, which the backend checks tokens against.
        plainEndpoints.put("play/purchases", call -> {
            if (call.str("purchaseToken").isEmpty() || call.str("productId").isEmpty()) return Reply.error(BAD_REQUEST, "缺少購買資料");
            playPurchases.put(call.str("purchaseToken"), call.str("productId"));
            return Reply.ok(null);
        });
        // The draw results (page F12 / type 15): the seed's drawn commodities, whether this member won each; one page.
        memberRoute("v2/store/getWinnerListV3", (c, m) -> {
            List<Object> result = new ArrayList<>();
            if (num(c.body().get("page")) > 0) return Reply.ok(result);
            for (Object d : list(t25().get("draws"))) {
                Map<String, Object> draw = map(d), commodity = commodity(str(draw.get("commodity_id")));
                if (commodity == null) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("commodity_id", commodity.get("commodity_id"));
                item.put("commodity_name", commodity.get("name"));
                item.put("commodity_image", commodity.get("image_url"));
                item.put("draw_time_text", draw.get("draw_time_text"));
                item.put("is_winner", list(draw.get("winners")).contains(c.str("member_id")));
                result.add(item);
            }
            return Reply.ok(result);
        });
        // The exchange records (type 17): each coin purchase (record_type "coin") with the coins it took, and each
        // commodity the member holds (record_type "commodity", the gift tab) with its picture.
        memberRoute("v2/store/getMemberRedemptionRecord", (c, m) -> {
            List<Object> records = new ArrayList<>();
            boolean coin = c.str("record_type").equals("coin");
            if (!coin && !c.str("record_type").equals("commodity")) return Reply.ok(records);
            for (Object v : vouchers(m)) {
                Map<String, Object> commodity = commodity(str(map(v).get("commodity_id")));
                if (commodity == null) continue;
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("acquire_type", commodity.get("acquire_type"));
                record.put("amount_price", commodity.get("amount_price"));
                record.put("create_time", map(v).get("acquired_at"));
                record.put("name", map(v).get("name"));
                record.put("point", commodity.get("coin_price"));
                if (!coin) record.put("image", commodity.get("image_url"));
                records.add(0, record);
            }
            return Reply.ok(records);
        });
        // My vouchers (pages D31-1 / D32): those the member bought, numbered by tran_no in the order they came; not the used.
        memberRoute("v2/member/getVoucherList", (c, m) -> {
            List<Object> result = new ArrayList<>();
            List<Object> vouchers = vouchers(m);
            for (int i = 0; i < vouchers.size(); i++) {
                if (list(m.get("used_vouchers")).contains(i + 1)) continue;
                Map<String, Object> v = voucherView(m, i + 1);
                if (c.str("redeem_type").equals("all") || c.str("redeem_type").equals(v.get("redeem_mode"))) result.add(v);
            }
            return Reply.ok(result);
        });
        memberRoute("v2/member/getVoucherDetail", (c, m) -> {
            Map<String, Object> v = voucherView(m, num(c.body().get("tran_no")));
            if (v == null || !v.get("redeem_mode").equals(c.str("redeem_mode"))) return Reply.error(NOT_FOUND, "查無票券");
            Map<String, Object> rule = voucherRule(v.get("award_id"));
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("description_show_type", "text");
            detail.put("description_url", "");
            detail.put("awards_id", awardId(c.str("member_id"), num(v.get("tran_no"))));
            detail.put("award_name", v.get("award_name"));
            detail.put("description", text(rule.get("description")));
            detail.put("notice", v.get("notice"));
            detail.put("image_url", v.get("image_url"));
            detail.put("expire_time", v.get("expire_time"));
            detail.put("expire_time_words", "兌換期限：" + v.get("expire_time"));
            detail.put("expire_day", num(rule.get("valid_days")));
            detail.put("expire_day_words", "");
            detail.put("is_expday_red", false);
            // A raffle voucher's (lottery / awardObtainLater) obtain_*: the draw of the seed's raffle of its commodity.
            String draw = text(map(list(t25().get("raffles")).stream().filter(r -> str(map(r).get("commodity_id")).equals(str(v.get("award_id")))).findFirst().orElse(null)).get("draw_time"));
            long days = draw.isEmpty() ? 0 : daysToDraw(draw);
            detail.put("obtain_time", draw);
            detail.put("obtain_time_words", draw.isEmpty() ? "" : "開獎日期：" + draw);
            detail.put("obtain_day", String.valueOf(days));
            detail.put("obtain_day_words", draw.isEmpty() ? "" : drawWords(days));
            detail.put("pincode", "");
            Map<String, Object> address = map(map(m.get("voucher_addresses")).get(str(v.get("tran_no"))));
            detail.put("address", text(address.get("address")));
            detail.put("name", text(address.get("name")));
            detail.put("cell_no", text(address.get("cell_no")));
            return Reply.ok(detail);
        });
        // Raffles (AnyActivity 39/40): the seed's raffles after base_offset, with the member's entries.
        memberRoute("v2/member/getRaffleList", (c, m) -> {
            List<Object> result = new ArrayList<>();
            int offset = 0;
            for (Object r : list(t25().get("raffles"))) {
                Map<String, Object> raffle = map(r);
                if (++offset <= num(c.body().get("base_offset"))) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("offset", offset);
                item.put("count", raffleEntries(m, raffle));
                for (String k : List.of("award_name", "image_url", "raffle_mode", "draw_time", "raffle_id")) item.put(k, raffle.get(k));
                result.add(item);
            }
            return Reply.ok(result);
        });
        memberRoute("v2/member/getRaffleDetail", (c, m) -> {
            Map<String, Object> raffle = raffle(c);
            if (raffle == null) return Reply.error(NOT_FOUND, "查無抽獎");
            Map<String, Object> detail = new LinkedHashMap<>();
            for (String k : List.of("award_name", "description", "notice", "reward_url", "image_url")) detail.put(k, text(raffle.get(k)));
            detail.put("draw_after_days_words", drawWords(daysToDraw(str(raffle.get("draw_time")))));
            detail.put("draw_time_words", "開獎日期：" + raffle.get("draw_time") + "，你有 " + raffleEntries(m, raffle) + " 次機會");
            return Reply.ok(detail);
        });
        // A delivery voucher's address (type 7): the seed's counties; the address is set once.
        endpoints.put("v2/member/getCountyDistrictList", authorized(c -> Reply.ok(list(t25().get("counties")))));
        // The call names only the voucher's award record (no member), as the detail gave it.
        endpoints.put("v2/member/updateVoucherAddress", authorized(c -> {
            String[] owner = str(awardOwners.getOrDefault(num(c.body().get("awards_id")), "")).split(":");
            Map<String, Object> m = members.get(owner[0]);
            if (m == null) return Reply.error(NOT_FOUND, "查無票券");
            synchronized (m) {
                Map<String, Object> v = voucherView(m, num(owner[1]));
                if (v == null || !"address".equals(v.get("redeem_mode"))) return Reply.error(NOT_FOUND, "查無票券");
                boolean known = list(t25().get("counties")).stream().anyMatch(k -> str(map(k).get("county")).equals(c.str("county"))
                        && list(map(k).get("district_list")).stream().anyMatch(d -> str(map(d).get("district")).equals(c.str("district"))));
                if (!known || c.str("name").isBlank() || c.str("address").isBlank() || !c.str("cell_no").matches("09\\d{8}")) return Reply.error(BAD_REQUEST, "收件資料不完整");
                Map<String, Object> addresses = map(m.computeIfAbsent("voucher_addresses", k -> new LinkedHashMap<>()));
                if (addresses.containsKey(str(v.get("tran_no")))) return Reply.error(BAD_REQUEST, "收件資料已送出");
                addresses.put(str(v.get("tran_no")), Map.of("name", c.str("name"), "cell_no", c.str("cell_no"),
                        "address", c.str("county") + c.str("district") + c.str("address")));
                return Reply.ok(null);
            }
        }));
        // A monster-egg voucher (mode "egg"): its choices, and a random pick of as many eggs as it gives, once.
        memberRoute("v2/monster/monsterChoiceInfo", (c, m) -> {
            Map<String, Object> v = voucherView(m, num(c.body().get("tran_no")));
            if (v == null || !"egg".equals(v.get("redeem_mode"))) return Reply.error(NOT_FOUND, "查無票券");
            Map<String, Object> rule = voucherRule(v.get("award_id"));
            List<Object> owned = list(m.get("eggs"));
            List<Object> choices = new ArrayList<>();
            for (Object e : list(rule.get("choices"))) {
                Map<String, Object> egg = map(copy(e));
                egg.put("type", "monster");
                egg.put("is_own", owned.contains(egg.get("type_id")));
                choices.add(egg);
            }
            boolean picked = list(m.get("picked_vouchers")).contains(num(c.body().get("tran_no")));
            return Reply.ok(Map.of("qualifi_count", Map.of("monster", picked ? 0 : num(rule.get("eggs")), "magic_fruit", 0),
                    "monster_list", choices, "selection_type", rule.getOrDefault("selection_type", "random")));
        });
        memberRoute("v2/monster/randomChoice", (c, m) -> {
            Map<String, Object> v = voucherView(m, num(c.body().get("tran_no")));
            if (v == null || !"egg".equals(v.get("redeem_mode"))) return Reply.error(NOT_FOUND, "查無票券");
            @SuppressWarnings("unchecked")
            List<Object> picked = (List<Object>) m.computeIfAbsent("picked_vouchers", k -> new ArrayList<>());
            if (picked.contains(num(c.body().get("tran_no")))) return Reply.error(BAD_REQUEST, "此兌換券已領取");
            Map<String, Object> rule = voucherRule(v.get("award_id"));
            @SuppressWarnings("unchecked")
            List<Object> owned = (List<Object>) m.computeIfAbsent("eggs", k -> new ArrayList<>());
            List<Object> open = new ArrayList<>(list(rule.get("choices")).stream().filter(e -> !owned.contains(map(e).get("type_id"))).toList());
            java.util.Collections.shuffle(open, random);
            List<Object> eggs = new ArrayList<>();
            for (Object e : open.subList(0, Math.min(open.size(), num(rule.get("eggs"))))) {
                owned.add(map(e).get("type_id"));
                eggs.add(Map.of("name", map(e).get("name"), "img_url", map(e).get("image_url")));
            }
            picked.add(num(c.body().get("tran_no")));
            System.out.println("EGGS " + c.str("member_id") + " " + eggs);
            return Reply.ok(Map.of("magic_fruit", Map.of("count", 0, "img_url", ""), "monsters", eggs));
        });
        // A voucher's pincode: made when first asked for, then the same each time.
        memberRoute("v2/member/getPincode", (c, m) -> {
            Map<String, Object> v = voucherView(m, num(c.body().get("tran_no")));
            if (v == null || !"pincode".equals(v.get("redeem_mode"))) return Reply.error(NOT_FOUND, "查無票券");
            Map<String, Object> pincodes = map(m.computeIfAbsent("pincodes", k -> new LinkedHashMap<>()));
            Object pincode = pincodes.computeIfAbsent(str(v.get("tran_no")), k -> String.format("%012d", Math.floorMod(random.nextLong(), 1_000_000_000_000L)));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("pincode", pincode);
            info.put("barcode_symbology", 0);
            info.put("expiredate", v.get("expire_time"));
            info.put("display", 3);
            info.put("notice", v.get("notice"));
            info.put("link_text", "");
            info.put("link_url", "");
            return Reply.ok(info);
        });
    }

    /** The member's entries in a raffle: the draw commodity's pieces the member bought. */
    int raffleEntries(Map<String, Object> member, Map<String, Object> raffle) {
        return (int) vouchers(member).stream().filter(v -> str(map(v).get("commodity_id")).equals(str(raffle.get("commodity_id")))).count();
    }

    Map<String, Object> raffle(Call call) {
        for (Object r : list(t25().get("raffles"))) {
            if (str(map(r).get("raffle_id")).equals(call.str("raffle_id")) && str(map(r).get("raffle_mode")).equals(call.str("raffle_mode"))) return map(r);
        }
        return null;
    }

    /** Award record ids (unique over all members) of the vouchers that details showed, and their owners (member:tran_no). */
    final Map<String, Integer> awardIds = new HashMap<>();
    final Map<Integer, String> awardOwners = new ConcurrentHashMap<>();

    synchronized int awardId(String memberId, int tranNo) {
        return awardIds.computeIfAbsent(memberId + ":" + tranNo, k -> {
            int id = 90001 + awardIds.size();
            awardOwners.put(id, k);
            return id;
        });
    }

    Map<String, Object> voucherRule(Object commodityId) {
        return map(map(t25().get("voucher_rules")).get(str(commodityId)));
    }

    /** The member's vouchers: those bought here, after those the seed gives the member. */
    @SuppressWarnings("unchecked")
    List<Object> vouchers(Map<String, Object> member) {
        List<Object> vouchers = (List<Object>) member.computeIfAbsent("vouchers", k -> new ArrayList<>(list(copy(map(t25().get("member_vouchers")).get(str(member.get("member_id")))))));
        // A seed voucher acquired "days_ago" days before now, so that its valid days have not run out.
        for (Object v : vouchers) if (map(v).containsKey("days_ago")) map(v).put("acquired_at", java.time.LocalDateTime.now().minusDays(num(map(v).remove("days_ago"))).withNano(0).toString().replace('T', ' '));
        return vouchers;
    }

    /** The member's voucher tran_no (1 = the first) as the voucher list shows it, or null. */
    Map<String, Object> voucherView(Map<String, Object> member, int tranNo) {
        List<Object> vouchers = vouchers(member);
        if (tranNo < 1 || tranNo > vouchers.size()) return null;
        Map<String, Object> voucher = map(vouchers.get(tranNo - 1));
        Map<String, Object> commodity = commodity(str(voucher.get("commodity_id")));
        Map<String, Object> rule = voucherRule(voucher.get("commodity_id"));
        java.time.LocalDateTime expires = java.time.LocalDateTime.parse(str(voucher.get("acquired_at")).replace(' ', 'T'))
                .plusDays(num(rule.get("valid_days")));
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("award_id", voucher.get("commodity_id"));
        v.put("award_name", voucher.get("name"));
        v.put("expire_time", expires.format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")));
        v.put("image_url", commodity == null ? "" : commodity.get("image_url"));
        v.put("notice", text(rule.get("notice")));
        v.put("redeem_mode", rule.isEmpty() ? "link" : str(rule.get("redeem_mode")));
        v.put("tran_no", tranNo);
        v.put("icon", "clock");
        return v;
    }

    // ---------- invoices tab: detail, edit, delete, donate; message centre ----------

    void invoiceTabRoutes() {
        // The detail's body names no member: the app's Qm-Client-Uuid header carries the member id.
        endpoints.put("v2/invoice/getInvoiceDetail", authorized(call -> {
            Map<String, Object> m = members.get(call.header("Qm-Client-Uuid"));
            if (m == null) return Reply.error(NO_MEMBER, "查無會員");
            synchronized (m) {
                Map<String, Object> inv = memberInvoice(m, call);
                if (inv == null) return Reply.error(NOT_FOUND, "查無發票");
                // Its completed activities: the invoice acts that count it.
                Map<String, Object> d = invoiceDetail(inv);
                d.put("act_list", list(seed.get("invoice_acts")).stream().map(BackendServer::map).filter(a -> actInvoices(m, a).contains(inv))
                        .map(a -> Map.of("act_name", a.get("act_name"), "act_id", a.get("act_id"))).toList());
                return Reply.ok(d);
            }
        }));
        memberRoute("v2/invoice/deleteMemberInvoiceV2", (c, m) -> {
            Map<String, Object> inv = memberInvoice(m, c);
            if (inv == null) return Reply.error(NOT_FOUND, "查無發票");
            invoices(m).remove(inv);
            return Reply.ok(null);
        });
        memberRoute("v2/invoice/getLoveCodeList", (c, m) -> Reply.ok(list(seed.get("love_codes"))));
        // A donation goes to a known love code, once, for an invoice that has not won and names no buyer.
        memberRoute("v2/invoice/donate", (c, m) -> {
            Map<String, Object> inv = memberInvoice(m, c);
            if (inv == null) return Reply.error(NOT_FOUND, "查無發票");
            boolean known = list(seed.get("love_codes")).stream().anyMatch(l -> str(map(l).get("code")).equals(c.str("donate_no")));
            if (!known) return Reply.error(BAD_REQUEST, "查無此愛心碼");
            if (!canDonate(inv)) return Reply.error(BAD_REQUEST, "此發票無法捐贈");
            inv.put("donateMark", 1);
            inv.put("love_code", c.str("donate_no"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("einv_api_not_stable", false);
            data.put("einv_api_notice_title", "");
            data.put("einv_api_notice_content", "");
            return Reply.ok(data);
        });
        memberRoute("v2/invoice/editQRInvoice", (c, m) -> editInvoice(c, m, false));
        memberRoute("v2/invoice/editTraditionInvoice", (c, m) -> editInvoice(c, m, true));
        memberRoute("v2/msg/getChannelOnboarding", (c, m) -> {
            Map<String, Object> channel = memberChannel(m, c);
            return channel == null ? Reply.error(4221, "尚未訂閱此頻道") : Reply.ok(Map.of("onboarding_text", str(channel.get("onboarding_text"))));
        });
        // The channel's messages before a cursor (member_message_id), newest first, a page of 20; sent "days_ago" days ago.
        // The member has read them: the channel's unread count (the channel list's and the bell's) becomes 0.
        memberRoute("v2/msg/getChannelMessages", (c, m) -> {
            Map<String, Object> channel = memberChannel(m, c);
            if (channel == null) return Reply.error(4221, "尚未訂閱此頻道");
            Object channels = copy(pageOf(m, "v2/msg/getMemberChannels"));
            list(channels).stream().filter(ch -> str(map(ch).get("channel_id")).equals(c.str("channel_id"))).forEach(ch -> map(ch).put("unread_count", 0));
            map(m.get("pages")).put("v2/msg/getMemberChannels", channels);
            long cursor = c.str("cursor_id").isEmpty() ? Long.MAX_VALUE : Long.parseLong(c.str("cursor_id"));
            List<Object> older = new ArrayList<>();
            for (Object o : list(channel.get("messages"))) {
                Map<String, Object> msg = map(copy(o));
                if (num(msg.get("member_message_id")) >= cursor) continue;
                msg.put("channel_id", num(c.body().get("channel_id")));
                msg.put("create_time", java.time.LocalDateTime.now().minusDays(num(msg.remove("days_ago"))).withNano(0).toString().replace('T', ' '));
                older.add(0, msg);
            }
            return Reply.ok(Map.of("messages", older.subList(0, Math.min(20, older.size())), "has_more", older.size() > 20));
        });
    }

    /** Winning invoices and the product-photo questions of the invoice list. */
    void winningAndIdentificationRoutes() {
        // The member's invoices of a period that won against the stand-in's winning numbers.
        memberRoute("v2/invoice/getMemberWinningInvoiceList", (c, m) -> {
            List<Object> won = new ArrayList<>();
            for (Map<String, Object> inv : invoices(m)) {
                if (num(inv.get("prize_amt")) == 0 || !inv.get("invperiod").equals(c.str("invperiod"))) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                for (String k : List.of("inv_id", "inv_num", "inv_source", "won_prize_type", "inv_amt", "first_item", "prize_amt")) item.put(k, inv.get(k));
                won.add(item);
            }
            return Reply.ok(Map.of("invoice_list", won));
        });
        // The member's invoices of a period with the period's drawn numbers; the app checks them itself.
        memberRoute("v2/member/frontendWinningInvoiceList", (c, m) -> {
            String period = c.str("invperiod").isEmpty() ? c.str("inv_period") : c.str("invperiod");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> inv : invoices(m)) {
                if (!inv.get("invperiod").equals(appPeriod(period)) && !inv.get("invperiod").equals(period)) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                for (String k : List.of("inv_id", "inv_num", "inv_source", "first_item", "inv_amt", "derive_inv_sts")) item.put(k, inv.get(k));
                item.put("donate", inv.get("donateMark"));
                inv.put("drawn", true); // handed to the app to check: no longer waits for the draw
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("invoice_list", list);
            for (Object p : winningPeriods()) {
                Map<String, Object> numbers = map(p);
                if (!appPeriod(numbers.get("invperiod")).equals(appPeriod(period))) continue;
                Map<String, Object> w = new LinkedHashMap<>();
                for (String k : List.of("super_prize", "special_prize", "first_prize", "sixth_prize")) w.put(k, numbers.get(k));
                data.put("winninglist", w);
            }
            return Reply.ok(data);
        });
        // The carrier a won invoice's prize goes to: the member's phone barcode, its phone and its masked verify code,
        // once a prize bank account is bound to it (bindBankToCardNo).
        memberRoute("v2/invoice/getWinningInvoiceCarrierInfo", (c, m) -> {
            if (memberInvoice(m, c) == null) return Reply.error(NOT_FOUND, "查無發票");
            String cardNo = text(m.get("card_no"));
            if (cardNo.isEmpty()) return Reply.error(NOT_FOUND, "尚未綁定手機條碼");
            if (m.get("bank_account") == null) return Reply.error(NOT_FOUND, "尚未設定領獎帳戶");
            String cell = text(m.get("cell_of_card_no")), code = text(m.get("card_encrypt"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cell_no", cell);
            data.put("masked_card_encrypt", "*".repeat(Math.max(0, code.length() - 2)) + code.substring(Math.max(0, code.length() - 2)));
            data.put("card_no", cardNo);
            return Reply.ok(data);
        });
        // Product photos other members uploaded, asked until the member answers, reports or hides them.
        memberRoute("v2/npBarcode/getIdentifications", (c, m) -> {
            List<Object> done = list(m.get("identified"));
            List<Object> asked = new ArrayList<>();
            for (Object o : list(seed.get("niq_identifications"))) {
                if (done.contains(str(map(o).get("member_upload_record_id")))) continue;
                Map<String, Object> card = map(copy(o));
                asked.add(card);
            }
            boolean hidden = Boolean.TRUE.equals(m.get("identifications_hidden"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("campaigns", hidden ? List.of() : asked);
            data.put("next", false);
            data.put("hide", hidden);
            return Reply.ok(data);
        });
        MemberEndpoint identified = (c, m) -> {
            boolean known = list(seed.get("niq_identifications")).stream().anyMatch(o -> str(map(o).get("member_upload_record_id")).equals(c.str("member_upload_record_id")));
            if (!known) return Reply.error(NOT_FOUND, "查無此照片");
            @SuppressWarnings("unchecked")
            List<Object> done = (List<Object>) m.computeIfAbsent("identified", k -> new ArrayList<>());
            done.add(c.str("member_upload_record_id"));
            return Reply.ok(null);
        };
        memberRoute("v2/npBarcode/answerIdentification", identified);
        // A reported photo is recorded for its question (the members who reported it), and not asked of the member again.
        Map<String, List<String>> reports = new ConcurrentHashMap<>();
        memberRoute("v2/npBarcode/reportImage", (c, m) -> {
            Reply reply = identified.handle(c, m);
            if (reply.code() == OK) reports.computeIfAbsent(c.str("member_upload_record_id"), k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(c.str("member_id"));
            return reply;
        });
        memberRoute("v2/npBarcode/hideIdentification", (c, m) -> {
            m.put("identifications_hidden", true);
            return Reply.ok(null);
        });
    }

    /** The member's invoice the call names (inv_id), or null. */
    static Map<String, Object> memberInvoice(Map<String, Object> member, Call call) {
        return invoices(member).stream().filter(i -> str(i.get("inv_id")).equals(call.str("inv_id"))).findFirst().orElse(null);
    }

    static boolean canDonate(Map<String, Object> inv) {
        return num(inv.get("donateMark")) == 0 && num(inv.get("prize_amt")) == 0 && str(inv.get("buyerban")).isEmpty() && num(inv.get("inv_source")) != 4;
    }

    /** An invoice as its detail page reads it. */
    static Map<String, Object> invoiceDetail(Map<String, Object> inv) {
        Map<String, Object> d = new LinkedHashMap<>();
        for (String k : List.of("inv_status", "inv_amt", "random_number", "inv_id", "prize_type", "prize_amt", "is_scan", "inv_num",
                "sellerban", "buyerban", "inv_time", "invperiod")) d.put(k, inv.get(k));
        int prize = num(inv.get("prize_amt"));
        d.put("prize_type_description", prize == 0 ? "" : str(inv.get("prize_type")));
        d.put("prize_type_amount_words", prize == 0 ? "" : prize + " 元");
        d.put("can_donate", canDonate(inv));
        d.put("is_donated", num(inv.get("donateMark")) == 1);
        d.put("seller_name", text(inv.get("seller_name")));
        d.put("seller_address", "");
        d.put("inv_date", str(inv.get("inv_time")).substring(0, 10).replace('/', '-'));
        d.put("verified_time", "");
        d.put("encrypt", "");
        d.put("item_list", inv.getOrDefault("item_list", List.of()));
        d.put("mobile_barcode", "");
        d.put("carrier_name", str(inv.get("carrierName")));
        d.put("act_list", List.of());
        d.put("carrier_inv_bonus_status", 0);
        d.put("carrier_inv_coin", 0);
        d.put("carrier_inv_bonus_rate", 0);
        d.put("create_time", inv.getOrDefault("input_time", inv.get("inv_time")));
        d.put("carrier_bonus_visited_time", "");
        d.put("show_new_version", false);
        d.put("comment", str(inv.get("first_item")));
        return d;
    }

    /** A typed-in invoice corrected: number and date (and random number, or amount and note for paper), checked again. */
    Reply editInvoice(Call call, Map<String, Object> member, boolean paper) {
        Map<String, Object> inv = memberInvoice(member, call);
        if (inv == null) return Reply.error(NOT_FOUND, "查無發票");
        String invNum = call.str("inv_num").toUpperCase();
        if (!invNum.matches("[A-Z]{2}\\d{8}")) return Reply.error(BAD_REQUEST, "發票號碼格式錯誤");
        java.time.LocalDate date = parseDate(call.str("inv_date"));
        if (date == null) return Reply.error(BAD_REQUEST, "發票日期錯誤");
        String period = period(date);
        for (Map<String, Object> other : invoices(member)) {
            if (other != inv && invNum.equals(other.get("inv_num")) && period.equals(other.get("invperiod"))) return Reply.error(4091, "此發票已登錄過");
        }
        inv.put("inv_num", invNum);
        inv.put("inv_num_origin", invNum);
        inv.put("invperiod", period);
        inv.put("inv_time", date.atStartOfDay().format(INVOICE_TIME));
        if (paper) {
            inv.put("inv_amt", num(call.body().get("amount")));
            inv.put("first_item", call.str("comment"));
        } else {
            inv.put("random_number", call.str("random_number"));
        }
        int[] prize = prize(invNum.substring(2), period);
        inv.put("prize_type", prize[0] == 0 ? "" : PRIZE_NAMES[prize[0]]);
        inv.put("prize_amt", prize[1]);
        inv.put("won_prize_type", prize[0]);
        return Reply.ok(Map.of("inv_id", inv.get("inv_id"), "inv_source", inv.get("inv_source")));
    }

    /** The member's channel the call names (channel_id), with its onboarding text and messages from the seed, or null. */
    Map<String, Object> memberChannel(Map<String, Object> member, Call call) {
        boolean subscribed = list(pageOf(member, "v2/msg/getMemberChannels")).stream().anyMatch(ch -> str(map(ch).get("channel_id")).equals(call.str("channel_id")));
        Object channel = map(seed.get("message_channels")).get(call.str("channel_id"));
        return subscribed && channel != null ? map(channel) : null;
    }

    // ---------- Explore lists, campaign zone and quizzes (pages E01, E01-1, L01); monster guess ----------

    /** The entries of a paged list past the call's base_offset (the app asks next from the last offset it got). */
    static List<Object> afterOffset(Object entries, Call call) {
        return new ArrayList<>(list(entries).stream().filter(e -> num(map(e).get("offset")) > num(call.body().get("base_offset"))).toList());
    }

    /** The quiz choices (items_id) a member answered. */
    static List<Object> quizAnswers(Map<String, Object> member) {
        return list(member.getOrDefault("quiz_answers", List.of()));
    }

    Map<String, Object> guess(Call call) {
        return list(seed.get("guesses")).stream().map(BackendServer::map)
                .filter(g -> num(g.get("bet_id")) == num(call.body().get("bet_id"))).findFirst().orElse(null);
    }

    /** A member's bets on a guess: option id -> coins. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> guessBets(Map<String, Object> member, Map<String, Object> guess) {
        Map<String, Object> all = (Map<String, Object>) member.computeIfAbsent("guess_bets", k -> new LinkedHashMap<>());
        return (Map<String, Object>) all.computeIfAbsent(str(guess.get("bet_id")), k -> new LinkedHashMap<>());
    }

    /** How many members bet on a guess. */
    long guessPlays(Map<String, Object> guess) {
        return members.values().stream().filter(o -> !map(map(o.get("guess_bets")).get(str(guess.get("bet_id")))).isEmpty()).count();
    }

    void t24Routes() {
        // Members with missions done (mission records, E07), from the seed's t24_members.
        map(seed.get("t24_members")).forEach(this::addMember);
        // The Explore acts (E01's in-progress and closed tabs): those still running, and those ended.
        memberRoute("v2/explore/exploreActInProgress", (c, m) -> Reply.ok(afterOffset(page(c, m), c).stream()
                .filter(a -> num(map(a).get("end_time_timestamp")) * 1000L > System.currentTimeMillis()).toList()));
        memberRoute("v2/explore/exploreActClosed", (c, m) -> Reply.ok(afterOffset(pageOf(m, "v2/explore/exploreActInProgress"), c).stream()
                .filter(a -> num(map(a).get("end_time_timestamp")) * 1000L <= System.currentTimeMillis()).toList()));
        // The modules the member opened (exploreViewModule), latest first, as the seed's popular and zone pages hold them.
        memberRoute("v2/explore/exploreViewed", (c, m) -> {
            List<Object> modules = new ArrayList<>();
            for (Object category : list(map(pageOf(m, "v2/explore/explorePopular")).get("categories"))) modules.addAll(list(map(category).get("modules")));
            modules.addAll(list(map(pageOf(m, "v2/explore/exploreCampaignZone")).get("modules")));
            List<Object> viewed = new ArrayList<>(list(m.get("viewed_modules")));
            java.util.Collections.reverse(viewed);
            List<Object> items = new ArrayList<>();
            for (Object id : viewed) {
                modules.stream().map(BackendServer::map).filter(x -> num(x.get("module_id")) == num(id)).findFirst().ifPresent(x -> {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("offset", items.size() + 1);
                    for (String k : List.of("module_id", "module_title", "module_img", "content_type", "content_id", "event", "transfer", "hooks")) item.put(k, x.get(k));
                    items.add(item);
                });
            }
            return Reply.ok(afterOffset(items, c));
        });
        // The campaign zone: its name and image, and its modules after the call's offset.
        memberRoute("v2/explore/exploreCampaignZone", (c, m) -> {
            Map<String, Object> zone = map(page(c, m));
            zone.put("modules", afterOffset(zone.get("modules"), c));
            return Reply.ok(zone);
        });
        // The quizzes, each choice counting every member's answers, the calling member's own marked.
        memberRoute("v2/explore/quizList", (c, m) -> {
            List<Object> quizzes = afterOffset(page(c, m), c);
            for (Object quiz : quizzes) {
                for (Object item : list(map(quiz).get("items"))) {
                    Map<String, Object> choice = map(item);
                    Object id = num(choice.get("items_id"));
                    long others = members.values().stream().filter(o -> quizAnswers(o).contains(id)).count();
                    choice.put("answered_count", num(choice.get("answered_count")) + others);
                    choice.put("is_member_chose", quizAnswers(m).contains(id));
                    if (quizAnswers(m).contains(id)) map(quiz).put("is_answered", true);
                }
            }
            return Reply.ok(quizzes);
        });
        // An answer (quiz_items_id) to one of the quizzes, once per quiz and member.
        memberRoute("v2/explore/answerQuiz", (c, m) -> {
            int id = num(c.body().get("quiz_items_id"));
            List<Object> choices = list(pageOf(m, "v2/explore/quizList")).stream()
                    .map(q -> list(map(q).get("items")).stream().map(i -> (Object) num(map(i).get("items_id"))).toList())
                    .filter(ids -> ids.contains(id)).findFirst().orElse(null);
            if (choices == null) return Reply.error(NOT_FOUND, "查無此題目");
            if (quizAnswers(m).stream().anyMatch(choices::contains)) return Reply.error(BAD_REQUEST, "您已回答過此題");
            List<Object> answers = new ArrayList<>(quizAnswers(m));
            answers.add(id);
            m.put("quiz_answers", answers);
            return Reply.ok(null);
        });
        // Monster guess (pages E03, K01): the seed's guesses, each member's bets kept with the member.
        memberRoute("v2/guess/guessList", (c, m) -> Reply.ok(list(seed.get("guesses")).stream().map(BackendServer::map)
                .filter(g -> num(g.get("list_type")) == num(c.body().get("list_type"))).map(g -> {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("item_type", 1);
                    for (String k : List.of("bet_id", "img_url", "bet_end_time")) item.put(k, g.get(k));
                    item.put("bet_name", g.get("title"));
                    item.put("bet_items", list(g.get("options")).stream().map(o -> map(o).get("title")).toList());
                    item.put("mem_bet_amount", guessBets(m, g).values().stream().mapToInt(BackendServer::num).sum());
                    item.put("sum_bet_play_count", guessPlays(g));
                    return item;
                }).toList()));
        memberRoute("v2/guess/getGuessInfo", (c, m) -> {
            Map<String, Object> g = guess(c);
            if (g == null) return Reply.error(NOT_FOUND, "查無此猜猜");
            Map<String, Object> info = new LinkedHashMap<>();
            for (String k : List.of("title", "description", "img_url", "bet_end_time", "draw_time", "notice", "bet_amount",
                    "answer_option_id", "answer_description")) info.put(k, g.get(k));
            Map<String, Object> bets = guessBets(m, g);
            List<Object> options = new ArrayList<>();
            for (Object o : list(g.get("options"))) {
                Map<String, Object> option = map(copy(o));
                option.put("member_betted_amount", num(bets.get(str(option.get("option_id")))));
                options.add(option);
            }
            info.put("guess_option_list", options);
            info.put("coin", coin(m));
            info.put("inactive_coin", num(m.get("inactive_coin")));
            info.put("total_coin", coin(m));
            info.put("bet_play_count", guessPlays(g));
            info.put("is_end", num(g.get("list_type")) != 1);
            info.put("is_show_go_record_button", !bets.isEmpty());
            return Reply.ok(info);
        });
        // A bet: each option's amount (a multiple of the guess's bet_amount) leaves the member's coins; more than the
        // member has is refused.
        memberRoute("v2/guess/bettingGuess", (c, m) -> {
            Map<String, Object> g = guess(c);
            if (g == null) return Reply.error(NOT_FOUND, "查無此猜猜");
            if (num(g.get("list_type")) != 1) return Reply.error(BAD_REQUEST, "此猜猜已截止");
            int total = 0;
            Map<String, Object> placed = new LinkedHashMap<>();
            for (Object o : list(c.body().get("bet_options"))) {
                int amount = num(map(o).get("bet_amount"));
                String option = str(num(map(o).get("option_id")));
                boolean known = list(g.get("options")).stream().anyMatch(x -> str(num(map(x).get("option_id"))).equals(option));
                if (amount < 0 || amount % Math.max(1, num(g.get("bet_amount"))) != 0 || (amount > 0 && !known)) {
                    return Reply.error(BAD_REQUEST, "下注金額有誤");
                }
                if (amount > 0) placed.put(option, amount);
                total += amount;
            }
            if (total <= 0) return Reply.error(BAD_REQUEST, "請先選擇下注數量");
            if (total > coin(m)) return Reply.error(NOT_ENOUGH_COINS, "怪獸幣不足");
            m.put("coin", coin(m) - total);
            Map<String, Object> bets = guessBets(m, g);
            placed.forEach((k, v) -> bets.put(k, num(bets.get(k)) + num(v)));
            return Reply.ok(null);
        });
        // The member's bets: one record per guess bet on, with the amount on each option.
        memberRoute("v2/guess/getGuessRecordsV2", (c, m) -> {
            if (num(c.body().get("page")) > 0) return Reply.ok(List.of());
            List<Object> records = new ArrayList<>();
            for (Object o : list(seed.get("guesses"))) {
                Map<String, Object> g = map(o);
                Map<String, Object> bets = guessBets(m, g);
                if (bets.isEmpty() || (num(c.body().get("bet_id")) != 0 && num(c.body().get("bet_id")) != num(g.get("bet_id")))) continue;
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("bet_id", g.get("bet_id"));
                record.put("bet_name", g.get("title"));
                record.put("message", num(g.get("answer_option_id")) == 0 ? "等待開獎" : str(g.get("answer_description")));
                record.put("sum_prize_amount", 0);
                List<Object> items = new ArrayList<>();
                for (Object x : list(g.get("options"))) {
                    int amount = num(bets.get(str(num(map(x).get("option_id")))));
                    if (amount > 0) items.add(Map.of("title", str(map(x).get("title")), "amount", amount));
                }
                record.put("items", items);
                records.add(record);
            }
            return Reply.ok(records);
        });
    }

    // ---------- account transfer (page H05), widget styles (page 63) ----------

    void t27Routes() {
        // The transfer page of the calling member (its MemberApi header names it): a token for one transfer and the number.
        memberRoute("v2/member/accountTransferPage", (c, m) -> {
            String token = java.util.UUID.randomUUID().toString();
            m.put("transfer_token", token);
            return Reply.ok(Map.of("token", token, "cell_no", str(m.get("cell_no")), "new_cell_no", ""));
        });
        // Moves the member to the new number, which then signs in to the same account.
        memberRoute("v2/member/accountTransfer", (c, m) -> {
            if (!c.str("token").equals(str(m.get("transfer_token"))) || !c.str("cell_no").equals(str(m.get("cell_no")))) {
                return Reply.error(BAD_REQUEST, "帳號移轉驗證失敗");
            }
            if (!c.str("new_cell_no").matches("09\\d{8}")) return Reply.error(BAD_REQUEST, "請輸入正確的手機號碼");
            if (memberByCell(c.str("new_cell_no")) != null) return Reply.error(BAD_REQUEST, "此手機號碼已是會員");
            m.remove("transfer_token");
            m.put("cell_no", c.str("new_cell_no"));
            return Reply.ok(true);
        });
        // The widget styles of page 63 (G06-1): the seed's styles by name, example image and whether unlocked.
        memberRoute("v2/monster/monsterWidgetStyleList", (c, m) -> Reply.ok(list(seed.get("widget_styles")).stream().map(BackendServer::map)
                .map(w -> Map.of("monster_id", w.get("monster_id"), "scientific_name", w.get("name"),
                        "widget_barcode_example_image", text(w.get("image_android")), "unlocked", w.get("is_unlocked")))
                .toList()));
    }

    // ---------- Home tab: magic fruit ----------

    void homeRoutes() {
        // A magic fruit takes the monster to its last stage, the highest grade; each fruit is eaten once.
        memberRoute("v2/monster/feedMagicFruit", (c, m) -> {
            Map<String, Object> monster = monster(m, c.body().get("monster_id"));
            if (monster == null) return Reply.error(NOT_FOUND, "查無此怪獸");
            if (num(m.get("magic_fruit")) <= 0) return Reply.error(BAD_REQUEST, "魔法果實不足");
            m.put("magic_fruit", num(m.get("magic_fruit")) - 1);
            List<Object> stages = list(monster.get("stages"));
            for (int i = 0; i < stages.size(); i++) { map(stages.get(i)).put("current_stage", i == stages.size() - 1); map(stages.get(i)).put("is_unlock", true); }
            if (!stages.isEmpty()) monster.put("protagonist_url", map(stages.get(stages.size() - 1)).get("protagonist_url"));
            monster.put("is_max_grade", true);
            return Reply.ok(null);
        });
    }

    // ---------- NIQ product-barcode campaign (page I1; seed "u24"), u24 ----------

    /** Uploads of each campaign over all members (a campaign's product file is made once it has enough). */
    final Map<Integer, Integer> niqUploads = new ConcurrentHashMap<>();

    Map<String, Object> niqCampaign(Object id) {
        return list(map(seed.get("u24")).get("campaigns")).stream().map(BackendServer::map)
                .filter(c -> num(c.get("product_campaign_id")) == num(id)).findFirst().orElse(null);
    }

    /** The member's products bought in campaigns (its invoice pool), not yet uploaded, reported or deleted. */
    @SuppressWarnings("unchecked")
    static List<Object> niqPool(Map<String, Object> member) {
        return (List<Object>) member.computeIfAbsent("niq_pool", k -> new ArrayList<>());
    }

    static Object niqPoolEntry(Map<String, Object> member, Object campaignId) {
        return niqPool(member).stream().filter(p -> num(map(p).get("product_campaign_id")) == num(campaignId)).findFirst().orElse(null);
    }

    void u24Routes() {
        Map<String, Object> niq = map(seed.get("u24"));
        map(niq.get("members")).forEach(this::addMember);
        // A member with an approved and a refused upload (seed "i69f_members").
        map(seed.get("i69f_members")).forEach(this::addMember);
        // A member with two refused uploads, both appealed in one visit (seed "i73c_members").
        map(seed.get("i73c_members")).forEach(this::addMember);
        // The first announcement the member has not read, else none.
        memberRoute("v2/npBarcode/getAnnouncement", (c, m) -> Reply.ok(list(niq.get("announcements")).stream()
                .filter(a -> !list(m.get("niq_read")).contains(num(map(a).get("announcement_id")))).findFirst().orElse(null)));
        memberRoute("v2/npBarcode/readAnnouncement", (c, m) -> {
            @SuppressWarnings("unchecked")
            List<Object> read = (List<Object>) m.computeIfAbsent("niq_read", k -> new ArrayList<>());
            read.add(num(c.body().get("announcement_id")));
            return Reply.ok(null);
        });
        memberRoute("v2/npBarcode/addImpression", (c, m) -> {
            @SuppressWarnings("unchecked")
            List<Object> seen = (List<Object>) m.computeIfAbsent("niq_impressions", k -> new ArrayList<>());
            seen.add(Map.of("type", c.str("type"), "ids", list(c.body().get("product_campaign_id_list")), "at", c.str("exposed_at")));
            return Reply.ok(null);
        });
        endpoints.put("v2/npBarcode/getLotteryAwardForCurrentPeriod", authorized(c -> Reply.ok(niq.get("lottery"))));
        // The pool, a page at a time from base_offset (the number of items the app already has).
        memberRoute("v2/npBarcode/getProductCampaignByInvoicePool", (c, m) -> {
            List<Object> campaigns = new ArrayList<>();
            List<Object> pool = niqPool(m);
            int size = num(niq.get("page_size"));
            for (int i = num(c.body().get("base_offset")); i < pool.size() && campaigns.size() < size; i++) {
                Map<String, Object> entry = map(pool.get(i)), campaign = niqCampaign(entry.get("product_campaign_id"));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("offset", i + 1);
                item.put("product_campaign_id", campaign.get("product_campaign_id"));
                item.put("inv_time", entry.get("inv_time"));
                item.put("is_complete_soon", niqUploads.getOrDefault(num(campaign.get("product_campaign_id")), 0) + 1 >= num(campaign.get("needed_uploads")));
                item.put("product_name", campaign.get("product_name"));
                item.put("seller_name", entry.get("seller_name"));
                item.put("unit_price", campaign.get("unit_price"));
                item.put("coin_quantity", campaign.get("coin_quantity"));
                campaigns.add(item);
            }
            return Reply.ok(Map.of("campaigns", campaigns));
        });
        // Status 1: the product's file is made (enough uploads), so no more are taken.
        endpoints.put("v2/npBarcode/getProductCampaignStatus", authorized(c -> {
            Map<String, Object> campaign = niqCampaign(c.body().get("product_campaign_id"));
            if (campaign == null) return Reply.error(NOT_FOUND, "查無此活動");
            int uploads = niqUploads.getOrDefault(num(campaign.get("product_campaign_id")), 0), needed = num(campaign.get("needed_uploads"));
            return Reply.ok(Map.of("is_complete_soon", uploads + 1 >= needed, "status", uploads >= needed ? 1 : 0,
                    "is_enabled", Boolean.TRUE.equals(campaign.get("is_enabled"))));
        }));
        // A product's barcode (and its photos, base64): taken when it is the campaign's product, or, with the product's
        // photo, for review by hand; its rewards are given.
        memberRoute("v2/npBarcode/uploadBarcodeAndImage", (c, m) -> {
            Object entry = niqPoolEntry(m, c.body().get("product_campaign_id"));
            Map<String, Object> campaign = niqCampaign(c.body().get("product_campaign_id"));
            if (entry == null || campaign == null) return Reply.error(NOT_FOUND, "查無此商品");
            boolean byHand = !list(campaign.get("gs1_barcodes")).contains(c.str("gs1_barcode"));
            if (byHand && c.str("image_data_base64").isEmpty()) return Reply.error(4201, "條碼與商品不符");
            int photo = Base64.getDecoder().decode(c.str("image_data_base64")).length;
            int barcodeImage = Base64.getDecoder().decode(c.str("gs1_barcode_image_data_base64")).length;
            if (photo + barcodeImage == 0) return Reply.error(BAD_REQUEST, "請附上商品照片");
            niqPool(m).remove(entry);
            niqUploads.merge(num(campaign.get("product_campaign_id")), 1, Integer::sum);
            List<Object> given = new ArrayList<>(), shown = new ArrayList<>();
            for (Object r : list(campaign.get("rewards"))) {
                Map<String, Object> reward = map(r);
                if ("coin".equals(reward.get("icon_type"))) m.put("coin", coin(m) + num(reward.get("quantity")));
                given.add(Map.of("reward_display_name", reward.get("reward_display_name"), "quantity", num(reward.get("quantity"))));
                shown.add(Map.of("reward_display_name", reward.get("reward_display_name"), "icon_type", reward.get("icon_type"), "desc", reward.get("desc")));
            }
            @SuppressWarnings("unchecked")
            List<Object> records = (List<Object>) m.computeIfAbsent("niq_records", k -> new ArrayList<>());
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("upload_time", java.time.LocalDateTime.now().format(INVOICE_TIME));
            record.put("product_campaign_id", campaign.get("product_campaign_id"));
            record.put("product_name", campaign.get("product_name"));
            record.put("review_status", 0);
            record.put("manual_review", byHand);
            record.put("rewards", given);
            records.add(0, record);
            for (int i = 0; i < records.size(); i++) map(records.get(i)).put("offset", i + 1);
            System.out.println("NIQ UPLOAD " + c.str("member_id") + " " + num(campaign.get("product_campaign_id")) + " " + c.str("gs1_barcode") + " " + photo + "+" + barcodeImage + " bytes");
            return Reply.ok(Map.of("rewards", shown));
        });
        // The member's uploads, newest first, after base_offset (the offset of the last one the app has).
        memberRoute("v2/npBarcode/getMemberUploadRecords", (c, m) -> Reply.ok(Map.of("records", list(m.get("niq_records")).stream()
                .filter(r -> num(map(r).get("offset")) > num(c.body().get("base_offset"))).limit(num(niq.get("page_size"))).toList())));
        MemberEndpoint leavePool = (c, m) -> {
            Object entry = niqPoolEntry(m, c.body().get("product_campaign_id"));
            if (entry == null) return Reply.error(NOT_FOUND, "查無此商品");
            niqPool(m).remove(entry);
            return Reply.ok(null);
        };
        memberRoute("v2/npBarcode/softDeleteInvoicePool", leavePool);
        memberRoute("v2/npBarcode/reportNoBarcodePN", leavePool);
    }

    // ---------- the government e-invoice service and the SQS queue of the e-invoice sync (seed "u23_einvoice") ----------
    // Neither can be had here. The government's carrier queries (PB2CAPIVAN/invServ/InvServ, form fields in, JSON out)
    // answer from the invoices held for each mobile barcode, for the carrier's verify code only; the queue takes SQS
    // SendMessage in the AWS JSON protocol (X-Amz-Target AmazonSQS.SendMessage), signed (SigV4) with the credentials
    // frontendFetchInvInfo issued to the member, and files the invoices of the message for that member.

    interface RawEndpoint {
        void handle(HttpExchange exchange, Map<String, String> headers, byte[] raw) throws IOException;
    }

    /** Routes outside the app's envelope: by path, or by X-Amz-Target for the queue. */
    final Map<String, RawEndpoint> rawEndpoints = new HashMap<>();
    /** Queue credentials issued by frontendFetchInvInfo: access key -> member_id, secret. */
    final Map<String, Map<String, String>> queueKeys = new ConcurrentHashMap<>();
    static final java.time.format.DateTimeFormatter GOV_DATE = java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd");

    /** Days from today to a raffle's draw date (yyyy/MM/dd). */
    static long daysToDraw(String draw) {
        return java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.parse(draw, GOV_DATE));
    }

    /** A raffle's words for its draw: in how many days, or drawn. */
    static String drawWords(long days) {
        return days > 0 ? days + " 天後開獎" : "已開獎";
    }

    void einvoiceSyncRoutes() {
        Map<String, Object> gov = map(seed.get("u23_einvoice"));
        map(gov.get("members")).forEach(this::addMember);
        putCarriers(gov.get("carriers"));
        // What the app syncs: the member's carrier, the date ranges to fetch (last month and this one up to today),
        // the queue and its credentials (in the fixed key of AesCbcUtils.decryptFixedKey).
        memberRoute("v2/invoice/frontendFetchInvInfo", (c, m) -> {
            java.time.LocalDate today = java.time.LocalDate.now(), first = today.minusMonths(1).withDayOfMonth(1);
            List<Object> ranges = new ArrayList<>();
            ranges.add(Map.of("begin", first.format(GOV_DATE), "end", first.plusMonths(1).minusDays(1).format(GOV_DATE)));
            ranges.add(Map.of("begin", today.withDayOfMonth(1).format(GOV_DATE), "end", today.format(GOV_DATE)));
            byte[] secretBytes = new byte[30];
            random.nextBytes(secretBytes);
            String access = "AKIA" + String.format("%016X", random.nextLong()), secret = Base64.getEncoder().encodeToString(secretBytes);
            queueKeys.put(access, Map.of("member_id", text(m.get("member_id")), "secret", secret));
            String queueAccess = "";
            try {
                String key = setting("loyalty.aes.fixed.key", "LOYALTY_AES_FIXED_KEY"), iv = setting("loyalty.aes.fixed.iv", "LOYALTY_AES_FIXED_IV");
                if (key != null && iv != null) {
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
                    queueAccess = Base64.getEncoder().encodeToString(cipher.doFinal(Json.write(Map.of("accessKey", access, "secretKey", secret)).getBytes(StandardCharsets.UTF_8)));
                }
            } catch (GeneralSecurityException e) {
                // no fixed key: no queue credentials
            }
            boolean carrier = !text(m.get("card_no")).isEmpty();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("date_range_list", carrier ? ranges : List.of());
            data.put("card_type", "3J0002");
            data.put("card_no", text(m.get("card_no")));
            data.put("card_encrypt", text(m.get("card_encrypt")));
            data.put("queue_url", "http://" + c.header("Host") + "/queue/einvoice");
            data.put("is_do_fetch", carrier);
            data.put("retry_count", 1);
            data.put("queue_retry_count", 1);
            data.put("region", text(gov.get("region")));
            data.put("qrcode_retry_count", 1);
            data.put("unverified_qrcode_invoices", List.of());
            data.put("carrier_verify_code_status", num(m.get("carrier_verify_code_status")));
            data.put("app_id", "QMAPP" + text(gov.get("app_id")) + "01"); // the app drops the first 5 and last 2 characters
            data.put("queue_access", queueAccess);
            data.put("data_source", text(m.getOrDefault("data_source", gov.get("data_source")))); // a member's own first
            return Reply.ok(data);
        });
        rawEndpoints.put("PB2CAPIVAN/invServ/InvServ", (exchange, headers, raw) -> {
            Map<String, String> f = formFields(raw);
            Map<String, Object> carrier = carrierOfBarcode(f.getOrDefault("cardNo", ""));
            List<Map<String, Object>> held = list(map(gov.get("invoices")).get(f.getOrDefault("cardNo", ""))).stream().map(BackendServer::map).toList();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("v", f.get("version"));
            int code = 200;
            if (!text(gov.get("app_id")).equals(f.get("appID"))) code = 903;
            else if (carrier == null || !text(carrier.get("verify_code")).equals(f.get("cardEncrypt"))) code = 919;
            else if ("carrierInvChk".equals(f.get("action"))) {
                java.time.LocalDate from = parseDate(f.getOrDefault("startDate", "")), to = parseDate(f.getOrDefault("endDate", ""));
                List<Object> details = new ArrayList<>();
                for (Map<String, Object> inv : held) {
                    java.time.LocalDate day = java.time.LocalDate.now().minusDays(num(inv.get("days_ago")));
                    if (from == null || to == null || day.isBefore(from) || day.isAfter(to)) continue;
                    java.time.ZonedDateTime at = day.atTime(12, 0).atZone(java.time.ZoneId.systemDefault());
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("rowNum", details.size() + 1);
                    d.put("invNum", inv.get("invNum"));
                    d.put("cardType", f.get("cardType"));
                    d.put("cardNo", f.get("cardNo"));
                    d.put("sellerName", inv.get("sellerName"));
                    d.put("invStatus", "已確認");
                    d.put("invDonatable", false);
                    d.put("amount", String.valueOf(num(inv.get("amount"))));
                    d.put("invPeriod", period(day));
                    d.put("donateMark", 0);
                    d.put("invDate", Map.of("year", day.getYear() - 1900, "month", day.getMonthValue() - 1, "date", day.getDayOfMonth(),
                            "day", day.getDayOfWeek().getValue() % 7, "hours", 12, "minutes", 0, "seconds", 0,
                            "time", at.toInstant().toEpochMilli(), "timezoneOffset", -at.getOffset().getTotalSeconds() / 60));
                    d.put("sellerBan", inv.get("sellerBan"));
                    d.put("sellerAddress", "");
                    d.put("invoiceTime", "12:00:00");
                    details.add(d);
                }
                out.put("onlyWinningInv", "N");
                out.put("details", details);
            } else if ("carrierInvDetail".equals(f.get("action"))) {
                Map<String, Object> inv = held.stream().filter(i -> text(i.get("invNum")).equals(f.get("invNum"))).findFirst().orElse(null);
                if (inv == null) code = 904;
                else {
                    java.time.LocalDate day = java.time.LocalDate.now().minusDays(num(inv.get("days_ago")));
                    List<Object> items = new ArrayList<>();
                    for (Object o : list(inv.get("items"))) {
                        Map<String, Object> item = map(o);
                        items.add(Map.of("rowNum", String.valueOf(items.size() + 1), "description", text(item.get("description")),
                                "quantity", String.valueOf(num(item.get("quantity"))), "unitPrice", String.valueOf(num(item.get("unitPrice"))),
                                "amount", String.valueOf(num(item.get("quantity")) * num(item.get("unitPrice")))));
                    }
                    for (String k : List.of("invNum", "sellerName", "sellerBan")) out.put(k, inv.get(k));
                    out.put("invDate", day.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
                    out.put("amount", String.valueOf(num(inv.get("amount"))));
                    out.put("invStatus", "已確認");
                    out.put("invPeriod", period(day));
                    out.put("details", items);
                    out.put("invoiceTime", "12:00:00");
                }
            } else code = 904;
            out.put("code", code);
            out.put("msg", code == 200 ? "執行成功" : code == 919 ? "手機條碼驗證碼錯誤" : "參數錯誤");
            System.out.println("INVSERV " + f.get("action") + " " + f.get("cardNo") + " -> " + code);
            rawReply(exchange, 200, out);
        });
        rawEndpoints.put("AmazonSQS.SendMessage", (exchange, headers, raw) -> {
            Map<String, Object> body = map(Json.parse(new String(raw, StandardCharsets.UTF_8)));
            String auth = headers.getOrDefault("authorization", "");
            java.util.regex.Matcher a = java.util.regex.Pattern.compile("Credential=([^/]+)/([^,]+), ?SignedHeaders=([^,]+), ?Signature=(\\w+)").matcher(auth);
            Map<String, String> key = a.find() ? queueKeys.get(a.group(1)) : null;
            if (key == null || !a.group(4).equals(sigV4(exchange, headers, raw, a.group(2), a.group(3), key.get("secret")))) {
                System.out.println("SQS SendMessage refused: bad credentials");
                rawReply(exchange, 400, Map.of("__type", "com.amazon.coral.service#InvalidClientTokenId", "message", "The security token included in the request is invalid."));
                return;
            }
            if (!str(body.get("QueueUrl")).endsWith("/queue/einvoice")) {
                rawReply(exchange, 400, Map.of("__type", "com.amazonaws.sqs#QueueDoesNotExist", "message", "The specified queue does not exist."));
                return;
            }
            String message = str(body.get("MessageBody"));
            Map<String, Object> upload = map(Json.parse(message));
            Map<String, Object> member = members.get(key.get("member_id"));
            int filed = 0;
            if (member != null && key.get("member_id").equals(upload.get("memberID"))) {
                synchronized (member) {
                    for (Object o : list(map(upload.get("invHeader")).get("details"))) {
                        Map<String, Object> d = map(o);
                        java.time.LocalDate day = java.time.Instant.ofEpochMilli(Long.parseLong(str(map(d.get("invDate")).get("time"))))
                                .atZone(java.time.ZoneId.systemDefault()).toLocalDate();
                        if (addInvoice(member, text(d.get("invNum")), day, "", num(d.get("amount")), text(d.get("buyerBan")), text(d.get("sellerBan")), 3, false) instanceof Map<?, ?> inv) {
                            map(inv).put("carrierName", "手機條碼");
                            map(inv).put("seller_name", text(d.get("sellerName")));
                            filed++;
                        }
                    }
                    for (Object o : list(upload.get("invDetail"))) {
                        Map<String, Object> d = map(o);
                        List<Object> items = new ArrayList<>();
                        for (Object e : list(d.get("details"))) items.add(Map.of("item_no", items.size() + 1, "product_name", text(map(e).get("description")),
                                "quantity", num(map(e).get("quantity")), "unit_price", num(map(e).get("unitPrice")), "amount", num(map(e).get("amount")), "act_id", 0));
                        invoices(member).stream().filter(i -> text(i.get("inv_num")).equals(text(d.get("invNum")))).forEach(i -> {
                            i.put("first_item", text(map(list(d.get("details")).stream().findFirst().orElse(null)).get("description")));
                            i.put("item_list", items);
                        });
                    }
                }
            }
            System.out.println("SQS SendMessage " + upload.get("memberID") + " " + filed + " invoices");
            try {
                String md5 = String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(message.getBytes(StandardCharsets.UTF_8))));
                rawReply(exchange, 200, Map.of("MD5OfMessageBody", md5, "MessageId", java.util.UUID.randomUUID().toString()));
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
        });
    }

    /** The SigV4 signature of a request, for the scope (date/region/service/aws4_request) and signed headers it names. */
    static String sigV4(HttpExchange exchange, Map<String, String> headers, byte[] raw, String scope, String signed, String secret) {
        try {
            StringBuilder canonical = new StringBuilder(exchange.getRequestMethod() + "\n" + exchange.getRequestURI().getRawPath() + "\n"
                    + (exchange.getRequestURI().getRawQuery() == null ? "" : exchange.getRequestURI().getRawQuery()) + "\n");
            for (String h : signed.split(";")) canonical.append(h).append(':').append(headers.getOrDefault(h, "").trim().replaceAll(" +", " ")).append('\n');
            canonical.append('\n').append(signed).append('\n').append(hex(java.security.MessageDigest.getInstance("SHA-256").digest(raw)));
            String toSign = "AWS4-HMAC-SHA256\n" + headers.getOrDefault("x-amz-date", "") + "\n" + scope + "\n"
                    + hex(java.security.MessageDigest.getInstance("SHA-256").digest(canonical.toString().getBytes(StandardCharsets.UTF_8)));
            byte[] k = ("AWS4" + secret).getBytes(StandardCharsets.UTF_8);
            for (String part : scope.split("/")) k = hmac(k, part);
            return hex(hmac(k, toSign));
        } catch (GeneralSecurityException e) {
            return "";
        }
    }

    static byte[] hmac(byte[] key, String text) throws GeneralSecurityException {
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    static String hex(byte[] bytes) {
        StringBuilder b = new StringBuilder();
        for (byte x : bytes) b.append(String.format("%02x", x));
        return b.toString();
    }

    static void rawReply(HttpExchange exchange, int status, Object json) throws IOException {
        byte[] out = Json.write(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    // ---------- SecuX payment devices: a store coupon's check-in award, a voucher's redemption (seed "u25_secux") ----------

    /** Transactions made for a device, by redeem_secux_no; the awards they gave, by alloc_id. */
    final Map<Integer, Map<String, Object>> secuxTransactions = new ConcurrentHashMap<>();
    final Map<Integer, Map<String, Object>> secuxAwards = new ConcurrentHashMap<>();

    /** The seed's device that a store's QR code names (its deviceId), or null. */
    Map<String, Object> secuxDevice(Object qrCode) {
        for (Object d : list(map(seed.get("u25_secux")).get("devices"))) {
            if (str(map(d).get("device_id")).equals(str(map(qrCode).get("deviceId")))) return map(d);
        }
        return null;
    }

    void u25Routes() {
        // A member with a SecuX voucher.
        map(map(seed.get("u25_secux")).get("members")).forEach(this::addMember);
        // The device the QR code names: its BLE address, and how long the app looks for it and waits on it.
        endpoints.put("v2/member/getSecuxBluetoothParams", authorized(c -> {
            Map<String, Object> device = secuxDevice(c.body().get("qr_code"));
            if (device == null) return Reply.error(NOT_FOUND, "查無此裝置");
            Map<String, Object> data = new LinkedHashMap<>();
            for (String k : List.of("dev_id", "scan_timeout", "check_rssi", "connection_timeout")) data.put(k, device.get(k));
            return Reply.ok(data);
        }));
        // A coupon of that device: a transaction for it, encrypted in the device key with the IV key the device gave.
        memberRoute("v2/mission/getSecuXCipher", (c, m) -> {
            Map<String, Object> qr = map(c.body().get("qr_code")), device = secuxDevice(qr);
            Map<String, Object> coupon = device == null ? null : list(map(seed.get("u25_secux")).get("coupons")).stream().map(BackendServer::map)
                    .filter(k -> k.get("code").equals(qr.get("code")) && k.get("device_id").equals(device.get("device_id"))).findFirst().orElse(null);
            if (coupon == null) return Reply.error(NOT_FOUND, "查無此優惠");
            int no = secuxTransaction(Map.of("member_id", c.str("member_id"), "coupon", coupon));
            String encrypted = secuxCipher(device, no, qr, c.str("iv_key"));
            if (encrypted == null) return Reply.error(BAD_REQUEST, "裝置金鑰錯誤");
            return Reply.ok(Map.of("act_id", num(coupon.get("act_id")), "redeem_secux_no", no, "encrypted_str", encrypted));
        });
        // The device accepted the member's transaction (redeem_status 1): the coupon's award is given, once.
        memberRoute("v2/mission/checkInSecuXGetAward", (c, m) -> {
            Map<String, Object> t = secuxTransactions.get(num(c.body().get("redeem_secux_no")));
            if (t == null || !c.str("member_id").equals(t.get("member_id"))
                    || num(map(t.get("coupon")).get("act_id")) != num(c.body().get("act_id"))) return Reply.error(NOT_FOUND, "查無交易");
            if (num(c.body().get("redeem_status")) != 1) return Reply.error(BAD_REQUEST, "裝置驗證失敗");
            if (t.putIfAbsent("alloc_id", 0) != null) return Reply.error(BAD_REQUEST, "此優惠已領取");
            int alloc;
            synchronized (secuxAwards) {
                alloc = 70001 + secuxAwards.size();
                secuxAwards.put(alloc, new ConcurrentHashMap<>(t));
            }
            t.put("alloc_id", alloc);
            System.out.println("SECUX_AWARD " + c.str("member_id") + " no=" + c.str("redeem_secux_no") + " alloc=" + alloc + " " + map(t.get("coupon")).get("award_name"));
            return Reply.ok(Map.of("alloc_id", alloc, "open_type", 1));
        });
        // The award's box, opened once by its member: the award it holds.
        memberRoute("v2/member/box/OpenBox", (c, m) -> {
            Map<String, Object> award = secuxAwards.get(num(c.body().get("alloc_id")));
            if (award == null || !c.str("member_id").equals(award.get("member_id"))) return Reply.error(NOT_FOUND, "查無獎項");
            if (award.putIfAbsent("opened", true) != null) return Reply.error(BAD_REQUEST, "此獎項已開啟");
            Map<String, Object> coupon = map(award.get("coupon")), card = new LinkedHashMap<>();
            for (String k : List.of("award_type", "award_name", "notice", "image_url")) card.put(k, coupon.get(k));
            card.put("award_grade", 1);
            card.put("molecule", 1);
            card.put("denominator", 1);
            return Reply.ok(List.of(card));
        });
        // A SecuX voucher of the member's (its tran_no) at the store's device: the QR code names the voucher's kind
        // and the device; a transaction for it, encrypted as for a coupon. A voucher is redeemed once.
        memberRoute("v2/member/redeemSecuxAward", (c, m) -> {
            Map<String, Object> qr = map(c.body().get("qr_code")), device = secuxDevice(qr), v = voucherView(m, num(c.body().get("tran_no")));
            Map<String, Object> kind = device == null || v == null ? null : list(map(seed.get("u25_secux")).get("vouchers")).stream().map(BackendServer::map)
                    .filter(k -> k.get("code").equals(qr.get("code")) && k.get("device_id").equals(device.get("device_id"))
                            && num(k.get("commodity_id")) == num(v.get("award_id")) && "secux".equals(v.get("redeem_mode"))).findFirst().orElse(null);
            if (kind == null) return Reply.error(NOT_FOUND, "查無此兌換券");
            if (list(m.get("used_vouchers")).contains(num(v.get("tran_no")))) return Reply.error(BAD_REQUEST, "此兌換券已使用");
            int no = secuxTransaction(Map.of("member_id", c.str("member_id"), "tran_no", num(v.get("tran_no")), "voucher", kind));
            String encrypted = secuxCipher(device, no, qr, c.str("iv_key"));
            if (encrypted == null) return Reply.error(BAD_REQUEST, "裝置金鑰錯誤");
            return Reply.ok(Map.of("redeem_secux_no", no, "encrypted_str", encrypted));
        });
        // The device accepted it (redeem_status 1): the voucher is used, and what it gave is shown with the time.
        memberRoute("v2/member/confirmSecuxAward", (c, m) -> {
            Map<String, Object> t = secuxTransactions.get(num(c.body().get("redeem_secux_no")));
            if (t == null || !c.str("member_id").equals(t.get("member_id")) || num(t.get("tran_no")) != num(c.body().get("tran_no"))) return Reply.error(NOT_FOUND, "查無交易");
            if (num(c.body().get("redeem_status")) != 1) return Reply.error(BAD_REQUEST, "裝置驗證失敗");
            @SuppressWarnings("unchecked")
            List<Object> used = (List<Object>) m.computeIfAbsent("used_vouchers", k -> new ArrayList<>());
            if (used.contains(num(t.get("tran_no")))) return Reply.error(BAD_REQUEST, "此兌換券已使用");
            used.add(num(t.get("tran_no")));
            Map<String, Object> kind = map(t.get("voucher"));
            String at = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"));
            System.out.println("SECUX_VOUCHER " + c.str("member_id") + " tran_no=" + t.get("tran_no") + " no=" + c.str("redeem_secux_no") + " " + kind.get("title"));
            return Reply.ok(Map.of("title", kind.get("title"), "using_time", "兌換時間：" + at, "award_image_url", kind.get("image_url")));
        });
    }

    /** A new transaction for a device (its redeem_secux_no). */
    int secuxTransaction(Map<String, Object> transaction) {
        synchronized (secuxTransactions) {
            int no = secuxTransactions.size() + 1;
            secuxTransactions.put(no, new ConcurrentHashMap<>(transaction));
            return no;
        }
    }

    /** The transaction as the device reads it, encrypted in its key with the IV key it gave (16 bytes), or null. */
    static String secuxCipher(Map<String, Object> device, int no, Map<String, Object> qr, String ivKey) {
        byte[] iv = ivKey.getBytes(StandardCharsets.UTF_8);
        if (iv.length != 16) return null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(str(device.get("key")).getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
            String transaction = Json.write(Map.of("redeem_secux_no", no, "code", qr.get("code"), "iv_key", ivKey));
            return Base64.getEncoder().encodeToString(cipher.doFinal(transaction.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    // ---------- the sub-monster invite share picture (page 89) ----------

    void u26Routes() {
        // The picture a member shares to invite friends, and the text with the member's own invite code.
        memberRoute("v2/member/getSharingInviteCodeInfo", (c, m) -> Reply.ok(Map.of("share_image_url", "slave_share.png",
                "share_text", "一起來養發票怪獸！輸入我的邀請碼 " + str(m.get("invite_code")))));
        // The lines a member spurs their sub-monsters with (the spur dialog of page 47).
        memberRoute("v2/member/getSpurMonsterSlaveInfo", (c, m) -> Reply.ok(Map.of("spur_words_list", list(seed.get("u26_spur_words")))));
        // The monster day (D51): a kind of memory card shows once the member has one (a card unlocked by the invoices
        // fed, or a piece of a memory book).
        memberRoute("v2/member/getMonsterMemoryList", (c, m) -> Reply.ok(list(seed.get("u26_memory_cards")).stream().map(BackendServer::map)
                .filter(k -> k.get("from").equals("t26_memory_pieces")
                        ? map(map(seed.get("t26_memory_pieces")).get(c.str("member_id"))).values().stream().anyMatch(n -> num(n) > 0)
                        : list(seed.get(str(k.get("from")))).stream().anyMatch(o -> num(m.get("monster_inv_cnt")) >= num(map(o).get("unlock_inv_count"))))
                .map(k -> (Object) Map.of("type", k.get("type"), "title", k.get("title"), "icon", k.get("icon"))).toList()));
    }

    // ---------- web pages (seed "web_pages"): A02 pages, the bills' web payments (fee types 7 and 8), account transfer form ----------

    /** A page of web/ on this server, at the address the app called, for the calling member. */
    static String webUrl(Call c, String page) {
        return "http://" + c.header("Host") + "/" + page + (page.contains("?") ? "&" : "?") + "member_id=" + c.str("member_id");
    }

    void u27Routes() {
        // The account transfer form (More tab), which the app opens in the browser.
        memberRoute("v2/member/getAccountTransferFormUrl", (c, m) -> Reply.ok(Map.of("url", webUrl(c, "web/account-transfer.html"))));
    }

    /** GET web/<page>: the seed's page; POST web/pay: the web payment form's submission, kept in the member's payment history. */
    void serveWebPage(HttpExchange exchange, String page, byte[] raw) throws IOException {
        Map<String, Object> pages = map(seed.get("web_pages"));
        String html = str(pages.get(page));
        int status = html == null ? 404 : 200;
        if (page.equals("pay") && exchange.getRequestMethod().equals("POST")) {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(raw, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) form.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            Map<String, Object> member = members.get(form.getOrDefault("member_id", ""));
            String feeType = form.getOrDefault("fee_type", "");
            String name = str(map(map(seed.get("web_payments")).get("names")).get(feeType));
            int amount = form.getOrDefault("amount", "").matches("\\d{1,7}") ? Integer.parseInt(form.get("amount")) : 0;
            status = member == null || name == null || amount <= 0 || form.getOrDefault("account", "").isBlank() ? 400 : 200;
            html = status == 400 ? "<p>繳費資料不完整</p>" : "<p>繳費完成</p>";
            if (status == 200) synchronized (member) {
                int id = paymentIds.incrementAndGet();
                String order = String.format("W%s%06d", feeType, id);
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("fee_name", name);
                detail.put("fee_type", Integer.parseInt(feeType));
                detail.put("associated_account", form.get("account"));
                detail.put("bill_account_nickname", form.getOrDefault("nickname", ""));
                detail.put("bill_amount", amount);
                detail.put("real_bill_amount", amount);
                detail.put("bill_discount_amount", 0);
                detail.put("credit_card_fee_amount", 0);
                detail.put("order_id", order);
                detail.put("order_status", "繳費成功");
                detail.put("payment_id", String.valueOf(id));
                Map<String, Object> log = new LinkedHashMap<>();
                log.put("payment_id", id);
                log.put("payment_name", name);
                log.put("status_code", 0);
                log.put("datetime", java.time.LocalDateTime.now().format(INVOICE_TIME));
                log.put("amount", amount);
                log.put("fee_type", detail.get("fee_type"));
                log.put("detail", detail);
                List<Object> payments = billPayments(member);
                payments.add(0, log);
                for (int i = 0; i < payments.size(); i++) map(payments.get(i)).put("offset", i + 1);
            }
        }
        System.out.println(exchange.getRequestMethod() + " /web/" + page + " -> " + status);
        byte[] out = (html == null ? "" : html).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    // ---------- Home tab: the winning report and its wheel ----------

    /** The member's invoices of a period (named either way, e.g. 11405 or 11406). */
    static List<Map<String, Object>> periodInvoices(Map<String, Object> member, String period) {
        return invoices(member).stream().filter(i -> i.get("invperiod").equals(appPeriod(period)) || i.get("invperiod").equals(period)).toList();
    }

    /** The wheel awards a member won for a period, one per spin. */
    @SuppressWarnings("unchecked")
    static List<Object> wheelAwards(Map<String, Object> member, String period) {
        Map<String, Object> all = (Map<String, Object>) member.computeIfAbsent("wheel_awards", k -> new LinkedHashMap<>());
        return (List<Object>) all.computeIfAbsent(appPeriod(period), k -> new ArrayList<>());
    }

    void u21Routes() {
        Map<String, Object> wheel = map(seed.get("u21_wheel"));
        // The period's drawn state: the member has seen the draw, so its invoices no longer wait for it, nor its ad.
        memberRoute("v2/member/clearWinningInvPeriod", (c, m) -> {
            String period = c.str("invperiod").isEmpty() ? c.str("inv_period") : c.str("invperiod");
            periodInvoices(m, period).forEach(i -> i.put("drawn", true));
            m.put("cleared_inv_period", appPeriod(period));
            return Reply.ok(null);
        });
        // The report of a period: the member's invoices, those that won and the prize money.
        memberRoute("v2/member/invoiceWinningReport", (c, m) -> {
            List<Map<String, Object>> all = periodInvoices(m, c.str("invperiod"));
            List<Map<String, Object>> won = all.stream().filter(i -> num(i.get("prize_amt")) > 0).toList();
            Map<String, Object> sharing = new LinkedHashMap<>();
            sharing.put("totlaInv", all.size());
            sharing.put("winInvs", won.size());
            sharing.put("winMoney", won.stream().mapToInt(i -> num(i.get("prize_amt"))).sum());
            sharing.put("isCarrierWinningOpen", m.get("card_no") != null && !str(m.get("card_no")).isEmpty());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isWinning", !won.isEmpty());
            data.put("sharingV2", sharing);
            data.put("invWheelGroupCode", won.isEmpty() ? "" : "W" + appPeriod(c.str("invperiod")));
            return Reply.ok(data);
        });
        // The wheel of a period: one spin for a period with a winning invoice (play_sequence 1); the app offers a
        // second play (play_sequence 2) only for an award that was not issued, which this stand-in never fails.
        memberRoute("v2/wheel/getPlayableWheel", (c, m) -> {
            String period = c.str("inv_period");
            long winning = Math.min(1, periodInvoices(m, period).stream().filter(i -> num(i.get("prize_amt")) > 0).count());
            int spun = wheelAwards(m, period).size();
            boolean left = spun < winning;
            m.put("wheel_period", appPeriod(period));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("wheel_id", left ? wheel.get("wheel_id") : 0);
            data.put("wheel_name", wheel.get("wheel_name"));
            data.put("play_sequence", left ? spun + 1 : 0);
            data.put("is_transition_play", false);
            data.put("transition_lottie_url", "");
            data.put("spin_lottie_url", "");
            data.put("awards", list(wheel.get("awards")).stream().map(a -> Map.of("award_name", map(a).get("award_name"),
                    "award_title", map(a).get("award_title"), "image_url", "")).toList());
            return Reply.ok(data);
        });
        // A spin: the period's best winning invoice gives the best award its prize money reaches.
        memberRoute("v2/wheel/spinTheWheel", (c, m) -> {
            String period = str(m.get("wheel_period"));
            if (num(c.body().get("wheel_id")) != num(wheel.get("wheel_id")) || period == null) return Reply.error(NOT_FOUND, "查無此轉盤");
            List<Object> awards = wheelAwards(m, period);
            int prize = periodInvoices(m, period).stream().mapToInt(i -> num(i.get("prize_amt"))).max().orElse(0);
            if (!awards.isEmpty() || prize == 0) return Reply.error(BAD_REQUEST, "已無轉盤次數");
            Map<String, Object> award = list(wheel.get("awards")).stream().map(BackendServer::map)
                    .filter(a -> num(a.get("min_prize_amt")) <= prize).findFirst().orElseThrow();
            Map<String, Object> result = new LinkedHashMap<>();
            for (String k : List.of("award_id", "award_name", "award_title", "award_type", "redeem_mode")) result.put(k, award.get(k));
            result.put("tran_no", System.currentTimeMillis());
            result.put("image_url", "");
            result.put("cta", List.of());
            result.put("is_used", false);
            result.put("is_expired", false);
            awards.add(result);
            Map<String, Object> spin = new LinkedHashMap<>(result);
            spin.put("notice", award.get("notice"));
            spin.put("win_lottie_url", "");
            System.out.println("WHEEL " + c.str("member_id") + " " + period + " " + award.get("award_title"));
            return Reply.ok(spin);
        });
        // The awards the member won on the period's wheel.
        memberRoute("v2/member/wheelInvPeriodAwards", (c, m) -> Reply.ok(Map.of("award_list", wheelAwards(m, c.str("inv_period")))));
        // Members with pop-ups waiting on Home: their gifts (pages) and the boxes behind them.
        map(seed.get("u21_members")).forEach(this::addMember);
        // A treasure (VIP) box: its coins go to the member, once; the box's gift then leaves the member's gift list.
        memberRoute("v2/member/openMultiBox", (c, m) -> {
            Map<String, Object> box = list(m.get("boxes")).stream().map(BackendServer::map)
                    .filter(b -> num(b.get("box_id")) == num(c.body().get("box_id"))).findFirst().orElse(null);
            if (box == null) return Reply.error(NOT_FOUND, "此寶箱已開啟");
            list(m.get("boxes")).remove(box);
            list(map(m.get("pages")).get("v2/member/getGiftListV2")).removeIf(g -> num(map(g).get("type")) == 0);
            m.put("coin", coin(m) + num(box.get("gain_coin")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("gain_coin", box.get("gain_coin"));
            data.put("total_coin_count", coin(m));
            data.put("animation_url", "");
            data.put("box_info_list", List.of(Map.of("award_image", "", "award_name", box.get("award_name"),
                    "award_description", box.get("award_description"), "act_name", box.get("act_name"))));
            return Reply.ok(data);
        });
    }

    // ---------- Home's pop-up queue: unconfirmed eggs ----------

    void u21cRoutes() {
        map(seed.get("u21c_members")).forEach(this::addMember);
        // An egg hatches once into the monster it holds, which joins the member's monsters (the one in use when chosen);
        // the egg leaves the unconfirmed list, and the egg's gift leaves the gift list with the last egg.
        memberRoute("v2/member/hatchMonsterV2", (c, m) -> {
            List<Object> eggs = list(pageOf(m, "v2/member/getNotConfirmedEggsV2"));
            Map<String, Object> egg = eggs.stream().map(BackendServer::map)
                    .filter(e -> num(e.get("egg_owner_id")) == num(c.body().get("egg_owner_id"))).findFirst().orElse(null);
            if (egg == null) return Reply.error(NOT_FOUND, "此蛋已孵化");
            eggs.remove(egg);
            if (eggs.isEmpty()) list(pageOf(m, "v2/member/getGiftListV2")).removeIf(g -> num(map(g).get("type")) == 15);
            Map<String, Object> monster = map(copy(map(m.get("egg_monsters")).get(str(egg.get("egg_owner_id")))));
            boolean chosen = Boolean.TRUE.equals(c.body().get("select_the_monster"));
            if (chosen) list(switchPage(m).get("monsters")).forEach(x -> map(x).put("active", false));
            monster.put("active", chosen);
            list(switchPage(m).get("monsters")).add(monster);
            System.out.println("HATCH " + c.str("member_id") + " " + monster.get("nickname"));
            return Reply.ok(true);
        });
    }

    // ---------- members with a won carrier invoice, with and without a prize bank account (seed "u22c_members") ----------
    void u22cRoutes() {
        map(seed.get("u22c_members")).forEach((id, m) -> {
            Map<String, Object> c = addMember(id, m);
            // Their carrier invoices, filed as the e-invoice sync files them: source 3, checked against the winning numbers.
            for (Object o : list(c.remove("carrier_invoices"))) {
                Map<String, Object> d = map(o);
                if (addInvoice(c, text(d.get("inv_num")), parseDate(text(d.get("inv_date"))), "", num(d.get("amount")), "", "", 3, false) instanceof Map<?, ?> inv) {
                    map(inv).put("carrierName", "手機條碼");
                }
            }
        });
    }

    // ---------- Home's pop-up queue: unopened memory cards, a memory-piece gift ----------

    void u21dRoutes() {
        map(seed.get("u21d_members")).forEach(this::addMember);
        // Opening hands over all the member's unopened memory cards, which join the member's memory cards; the memory
        // gift (type 11 whose first entry is a card, 12 or 13) leaves the gift list.
        memberRoute("v2/member/openMultiMemoryCard", (c, m) -> {
            List<Object> unopened = list(pageOf(m, "v2/member/openMultiMemoryCard"));
            List<Object> opened = new ArrayList<>(unopened);
            unopened.clear();
            list(m.computeIfAbsent("memory_cards", k -> new ArrayList<>())).addAll(opened);
            list(pageOf(m, "v2/member/getGiftListV2")).removeIf(g -> num(map(g).get("type")) == 11
                    && list(map(g).get("list")).stream().limit(1).anyMatch(e -> num(map(e).get("type")) == 12 || num(map(e).get("type")) == 13));
            System.out.println("MEMORY CARDS " + c.str("member_id") + " " + opened.size());
            return Reply.ok(opened);
        });
    }

    // ---------- Feeding that levels the monster up (seed "u21e_members") ----------

    void u21eRoutes() {
        map(seed.get("u21e_members")).forEach(this::addMember);
    }

    /**
     * Once the member's monster invoices reach its stage's upper bound (as getMonsterGradeInfo counts it), the active
     * monster moves to its next stage, and the feeding's reply carries the upgrade: its title, and the new stage's
     * animation (the stand-in's Lottie file).
     */
    void levelUp(Call call, Map<String, Object> member, Map<String, Object> data) {
        Map<String, Object> monster = list(switchPage(member).get("monsters")).stream().map(BackendServer::map)
                .filter(x -> Boolean.TRUE.equals(x.get("active"))).findFirst().orElse(null);
        if (monster == null) return;
        List<Object> stages = list(monster.get("stages"));
        int gradeNo = 1;
        for (int i = 0; i < stages.size(); i++) if (Boolean.TRUE.equals(map(stages.get(i)).get("current_stage"))) gradeNo = i + 1;
        if (gradeNo >= stages.size() || num(member.get("monster_inv_cnt")) < num(monster.get("inv_count_of_full_level")) * gradeNo / stages.size()) return;
        Map<String, Object> next = map(stages.get(gradeNo));
        map(stages.get(gradeNo - 1)).put("current_stage", false);
        next.put("current_stage", true);
        next.put("is_unlock", true);
        monster.put("protagonist_url", next.get("protagonist_url"));
        monster.put("is_max_grade", gradeNo + 1 == stages.size());
        Map<String, Object> animation = new LinkedHashMap<>();
        animation.put("response", "");
        animation.put("monster_id", monster.get("monster_id"));
        animation.put("grade_id", next.get("grade_id"));
        animation.put("grade_no", gradeNo + 1);
        animation.put("protagonist_url", "monster_lottie.json");
        animation.put("background", List.of());
        animation.put("accessory", List.of());
        animation.put("background_img", monster.get("background_img"));
        animation.put("background_normal_color", "#FFF4D6");
        animation.put("background_dark_color", "#3A2E1F");
        animation.put("event_type", 1);
        Map<String, Object> upgrade = new LinkedHashMap<>();
        upgrade.put("upgrade_type", 1);
        upgrade.put("other_info", Map.of("upgrade_title", monster.get("scientific_name") + "升級了！", "upgrade_intro", "進化到第 " + (gradeNo + 1) + " 階", "freed_cnt", 0));
        upgrade.put("animations", List.of(animation));
        upgrade.put("is_max_grade", monster.get("is_max_grade"));
        data.put("upgrade", upgrade);
        System.out.println("LEVEL UP " + member.get("member_id") + " " + (gradeNo + 1));
    }

    // ---------- Home's pop-up queue: the member's pending guide missions (seed "u21g_members") ----------

    void u21gRoutes() {
        map(seed.get("u21g_members")).forEach(this::addMember);
        // A member with "guide_missions" gets the pending one the call names; other members keep the seed's page.
        memberRoute("v2/member/getGuideMission", (c, m) -> {
            if (!m.containsKey("guide_missions")) return Reply.ok(page(c, m));
            Object mission = guideMission(m, num(c.body().get("guide_id")));
            return mission == null ? Reply.error(NOT_FOUND, "查無任務") : Reply.ok(copy(mission));
        });
        // The call brings the guide and, as mission_id (the ad screens: is_apply), what the member did: 2 agreed to it,
        // 1 takes its coins, 0 skips it.
        // Taking or skipping ends the mission (its gift, type 2, leaves the gift list); taking grants its coins, once.
        memberRoute("v2/member/giveCoinByGuide", (c, m) -> {
            int guideId = num(c.body().get("guide_id"));
            Map<String, Object> mission = map(guideMission(m, guideId));
            if (mission.isEmpty()) return Reply.error(NOT_FOUND, "查無任務");
            int action = num(c.body().getOrDefault("mission_id", c.body().get("is_apply")));
            if (action == 2) {
                mission.put("agreed", true);
                return Reply.ok(null);
            }
            list(m.get("guide_missions")).remove(mission);
            list(pageOf(m, "v2/member/getGiftListV2")).removeIf(g -> num(map(g).get("type")) == 2 && num(map(g).get("guide_id")) == guideId);
            if (action == 1) m.put("coin", coin(m) + num(mission.get("coin")));
            System.out.println("GUIDE " + m.get("member_id") + " " + guideId + (action == 1 ? " +" + num(mission.get("coin")) : " skipped"));
            return Reply.ok(null);
        });
    }

    Object guideMission(Map<String, Object> member, int guideId) {
        return list(member.get("guide_missions")).stream().filter(g -> num(map(g).get("guideID")) == guideId).findFirst().orElse(null);
    }

    // ---------- Home's pop-up queue: lottery boxes and scratch cards (seed "u21f_members") ----------

    void u21fRoutes() {
        map(seed.get("u21f_members")).forEach(this::addMember);
        // The member's unopened lottery boxes (all opened at once) and drawn prizes' boxes (the drawing notice).
        memberRoute("v2/member/getLotteryBoxList", (c, m) -> u21fBoxes(c, m, "lottery_boxes"));
        memberRoute("v2/member/getLotteryDrawingNoticeList", (c, m) -> u21fBoxes(c, m, "drawing_boxes"));
        // Opening lottery boxes once: each box's raffle ticket joins the member's vouchers (a raffle entry); with the
        // last box the lottery ticket gift (type 9) leaves the gift list.
        memberRoute("v2/member/openLotteryBox", (c, m) -> {
            List<Integer> asked = list(c.body().get("alloc_id_list")).stream().map(BackendServer::num).toList();
            List<Map<String, Object>> opened = u21fOpen(m, "lottery_boxes", b -> asked.contains(num(b.get("alloc_id"))), 9);
            if (opened.isEmpty()) return Reply.error(NOT_FOUND, "此寶箱已開啟");
            List<String> names = opened.stream().map(b -> text(b.get("award_name"))).toList();
            System.out.println("LOTTERY BOX " + c.str("member_id") + " " + names);
            return Reply.ok(Map.of("boxopened_description", "恭喜獲得 " + String.join("、", names)));
        });
        // Opening a drawn prize's box once: the prize (a voucher) joins the member's vouchers; with the last box the
        // drawing notice gift (type 10) leaves the gift list. Other boxes are the SecuX awards'.
        Endpoint awardBox = endpoints.get("v2/member/box/OpenBox");
        memberRoute("v2/member/box/OpenBox", (c, m) -> {
            if (list(m.get("drawing_boxes")).stream().noneMatch(b -> num(map(b).get("alloc_id")) == num(c.body().get("alloc_id")))) return awardBox.handle(c);
            List<Map<String, Object>> opened = u21fOpen(m, "drawing_boxes", b -> num(b.get("alloc_id")) == num(c.body().get("alloc_id")), 10);
            if (opened.isEmpty()) return Reply.error(NOT_FOUND, "此寶箱已開啟");
            System.out.println("DRAWN BOX " + c.str("member_id") + " " + opened.get(0).get("award_name"));
            return Reply.ok(opened.stream().map(b -> (Object) Map.of("award_type", b.get("award_type"), "award_name", b.get("award_name"),
                    "notice", b.get("notice"), "image_url", "")).toList());
        });
        // The member's scratch cards of the asked gift type, without what they hold; a card's Lottie is of images/.
        memberRoute("v2/member/getCardList", (c, m) -> {
            if (!m.containsKey("scratch_cards")) return Reply.ok(page(c, m));
            return Reply.ok(list(m.get("scratch_cards")).stream().map(BackendServer::map).filter(s -> num(s.get("type")) == num(c.body().get("type")))
                    .map(s -> {
                        Map<String, Object> card = map(copy(s));
                        card.remove("award");
                        return (Object) card;
                    }).toList());
        });
        // Scratching a card opens it once: its coins go to the member; with the type's last card its gift leaves the list.
        memberRoute("v2/member/openScratch", (c, m) -> {
            Map<String, Object> card = list(m.get("scratch_cards")).stream().map(BackendServer::map)
                    .filter(s -> num(s.get("alloc_id")) == num(c.body().get("alloc_id"))).findFirst().orElse(null);
            if (card == null) return Reply.error(NOT_FOUND, "此刮刮卡已開啟");
            list(m.get("scratch_cards")).remove(card);
            if (list(m.get("scratch_cards")).stream().noneMatch(s -> num(map(s).get("type")) == num(card.get("type"))))
                list(pageOf(m, "v2/member/getGiftListV2")).removeIf(g -> num(map(g).get("type")) == num(card.get("type")));
            Map<String, Object> award = map(copy(card.get("award")));
            m.put("coin", coin(m) + num(award.remove("gain_coin")));
            System.out.println("SCRATCH " + c.str("member_id") + " " + award.get("award_name"));
            return Reply.ok(List.of(award));
        });
    }

    /** The member's unopened boxes under key: their ids, the Lottie they open with (images/box_opening.json), the first one's words. */
    Reply u21fBoxes(Call c, Map<String, Object> m, String key) {
        if (!m.containsKey(key)) return Reply.ok(page(c, m));
        List<Map<String, Object>> boxes = list(m.get(key)).stream().map(BackendServer::map).toList();
        return Reply.ok(Map.of("alloc_id_list", boxes.stream().map(b -> b.get("alloc_id")).toList(),
                "animation_url", boxes.isEmpty() ? "" : "box_opening.json",
                "openbox_description", boxes.isEmpty() ? "" : text(boxes.get(0).get("openbox_description"))));
    }

    /** Opens the member's boxes under key that match: each one's voucher goes to the member; with the last box the gift of giftType goes. */
    List<Map<String, Object>> u21fOpen(Map<String, Object> m, String key, java.util.function.Predicate<Map<String, Object>> match, int giftType) {
        List<Map<String, Object>> opened = list(m.get(key)).stream().map(BackendServer::map).filter(match).toList();
        list(m.get(key)).removeAll(opened);
        if (list(m.get(key)).isEmpty()) list(pageOf(m, "v2/member/getGiftListV2")).removeIf(g -> num(map(g).get("type")) == giftType);
        for (Map<String, Object> b : opened) vouchers(m).add(Map.of("commodity_id", b.get("commodity_id"), "name", b.get("award_name"),
                "acquired_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
        return opened;
    }

    // ---------- the monster day (D51): memory cards opened on Home ----------

    void u26dRoutes() {
        // Opening the memory card gift (type 11 whose first entry is a card, 12 or 13) gives the member that kind of
        // memory card (seed u26d_memory_card_kinds), which the monster day then lists.
        Endpoint open = endpoints.get("v2/member/openMultiMemoryCard");
        memberRoute("v2/member/openMultiMemoryCard", (c, m) -> {
            List<Object> kinds = list(m.computeIfAbsent("u26d_memory_kinds", k -> new ArrayList<>()));
            for (Object g : list(pageOf(m, "v2/member/getGiftListV2"))) {
                Object kind = list(map(g).get("list")).stream().limit(1).map(e -> map(seed.get("u26d_memory_card_kinds"))
                        .get(String.valueOf(num(map(e).get("type"))))).findFirst().orElse(null);
                if (num(map(g).get("type")) == 11 && kind != null && !kinds.contains(kind)) kinds.add(kind);
            }
            return open.handle(c);
        });
        Endpoint memories = endpoints.get("v2/member/getMonsterMemoryList");
        memberRoute("v2/member/getMonsterMemoryList", (c, m) -> {
            Reply reply = memories.handle(c);
            if (reply.code() != OK) return reply;
            List<Object> cards = new ArrayList<>(list(reply.data()));
            for (Object k : list(seed.get("u26_memory_cards"))) {
                Object type = map(k).get("type");
                if (list(m.get("u26d_memory_kinds")).contains(type) && cards.stream().noneMatch(o -> map(o).get("type").equals(type))) {
                    cards.add(Map.of("type", type, "title", map(k).get("title"), "icon", map(k).get("icon")));
                }
            }
            return Reply.ok(cards);
        });
    }

    void u21hRoutes() {
        // The seed's u21h members: their own banners join member_banners by phone; their today_invoices are entered
        // today (paper invoices), the fed ones already fed: dated and fed "days_ago" days before (else today).
        map(seed.get("u21h_members")).forEach((id, m) -> {
            Map<String, Object> c = addMember(id, m);
            map(seed.get("member_banners")).put(str(c.get("cell_no")), c.get("banners"));
            for (Object t : list(c.get("today_invoices"))) {
                java.time.LocalDate day = java.time.LocalDate.now().minusDays(num(map(t).get("days_ago")));
                Map<String, Object> inv = map(addInvoice(c, str(map(t).get("inv_num")), day, "", num(map(t).get("amount")), "", "", 4, false));
                inv.put("first_item", map(t).get("first_item"));
                if (Boolean.TRUE.equals(map(t).get("fed"))) { inv.put("fed", true); c.put("fed_on", day.toString()); }
            }
        });
        // A special event opened from Home is read: it no longer asks for a notification.
        memberRoute("v2/member/markSpecialEventRead", (c, m) -> {
            for (Object e : list(map(pageOf(m, "v2/member/specialEventList")).get("event_list"))) {
                if (num(map(e).get("event_id")) == num(c.body().get("event_id"))) map(e).put("show_notification", false);
            }
            return Reply.ok(null);
        });
        // A banner the member has seen on Home (a broadcast once shown, a cover not to be shown again) is not served again.
        memberRoute("v2/invoice/coverAdsNotShowNextTime", (c, m) -> {
            list(m.computeIfAbsent("hidden_ads", k -> new ArrayList<>())).add(num(c.body().get("ads_id")));
            return Reply.ok(Map.of());
        });
        Endpoint banners = endpoints.get("v2/invoice/getBannerV2");
        endpoints.put("v2/invoice/getBannerV2", call -> {
            Reply reply = banners.handle(call);
            List<Object> hidden = list(map(members.get(call.str("member_id"))).get("hidden_ads"));
            return reply.code() != OK ? reply : Reply.ok(list(reply.data()).stream().filter(b -> !hidden.contains(num(map(b).get("ads_id")))).toList());
        });
    }

    void u36bRoutes() {
        // The Store's banners (ad type mallHomeTop) and a second drawn commodity with its draw join the seed's.
        Map<String, Object> store = map(seed.get("u36b_store"));
        list(seed.get("banners")).addAll(list(store.get("banners")));
        list(seed.get("commodities")).addAll(list(store.get("commodities")));
        list(t25().get("draws")).addAll(list(store.get("draws")));
        // A draw's detail (page 16, by commodity id): the commodity, its draw time and its winners' nicknames and masked phones.
        endpoints.put("v2/store/getWinnerDetail", authorized(call -> {
            for (Object d : list(t25().get("draws"))) {
                Map<String, Object> commodity = commodity(str(map(d).get("commodity_id")));
                if (commodity == null || !str(commodity.get("commodity_id")).equals(call.str("id"))) continue;
                List<Object> winners = new ArrayList<>();
                for (Object id : list(map(d).get("winners"))) {
                    String phone = str(map(members.get(str(id))).get("cell_no"));
                    winners.add(Map.of("name", str(map(members.get(str(id))).get("nickname")), "phone", phone.substring(0, 4) + "***" + phone.substring(7)));
                }
                return Reply.ok(Map.of("commodity_id", commodity.get("commodity_id"), "commodity_name", commodity.get("name"),
                        "commodity_image", commodity.get("image_url"), "draw_time_text", map(d).get("draw_time_text"), "winners", winners));
            }
            return Reply.error(NOT_FOUND, "查無此開獎");
        }));
    }

    // ---------- members with invoices of the latest drawn period (seed "u35b_members") ----------

    /** Each member's invoices (number, date, amount) are filed as the app's manual entry files a paper invoice. */
    void u35bRoutes() {
        map(seed.get("u35b_members")).forEach((id, seeded) -> {
            Map<String, Object> m = addMember(id, seeded);
            for (Object o : list(m.remove("filed"))) addInvoice(m, str(map(o).get("inv_num")), java.time.LocalDate.parse(str(map(o).get("date"))),
                    "0000", num(map(o).get("amount")), "", "", 4, false);
        });
    }

    void u34cRoutes() {
        // The seed's u34c simple members run in simple mode (their phones join offline_phones); its web page (links
        // that the page asks the app's bridge to open) joins the served ones.
        Map<String, Object> u34c = map(seed.get("u34c"));
        map(u34c.get("simple_members")).forEach((id, m) -> map(seed.get("offline_phones")).put(str(addMember(id, m).get("cell_no")), "simple"));
        map(seed.get("web_pages")).putAll(map(u34c.get("web_pages")));
        // A member's carrier number that takes its carrier_lookup_ms to look up is answered on its own thread that
        // much later; other calls are answered meanwhile, as a server answers several calls at once.
        String carrierNo = "v2/member/getMemberCarrierCardNo";
        rawEndpoints.put(carrierNo, (exchange, headers, raw) -> {
            int lookup = num(map(members.get(headers.getOrDefault("qm-client-uuid", ""))).get("carrier_lookup_ms"));
            if (lookup == 0) {
                answer(exchange, carrierNo, headers, raw);
                return;
            }
            new Thread(() -> {
                try {
                    Thread.sleep(lookup);
                    answer(exchange, carrierNo, headers, raw);
                } catch (Exception e) {
                    e.printStackTrace();
                    exchange.close();
                }
            }).start();
        });
    }

    void u37aRoutes() {
        memberRoute("v2/member/getMemoryPieceList", (c, m) -> {
            String id = c.str("memory_id");
            int got = num(map(map(seed.get("t26_memory_pieces")).get(c.str("member_id"))).get(id));
            List<Object> pages = new ArrayList<>();
            for (int n = 1; n <= got; n++) pages.add(Map.of("image_url", "book.png")); // a page's picture, served by this stand-in
            return Reply.ok(Map.of("memory_piece_list", pages));
        });
    }

    void h49Routes() {
        // The magic fruit (award type magic_fruit), a Play product: bought, it joins the member's magic fruits.
        list(seed.get("commodities")).addAll(list(map(seed.get("h49_store")).get("commodities")));
    }

    void h65Routes() {
        memberRoute("v2/msg/getUnreadCount", (c, m) -> Reply.ok(Map.of("unread_count",
                list(pageOf(m, "v2/msg/getMemberChannels")).stream().mapToInt(ch -> num(map(ch).get("unread_count"))).sum())));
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
