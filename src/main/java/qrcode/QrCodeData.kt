package qrcode

import org.json.JSONObject

/**
 * The app's own QR code content (login "V…" and coupon "C…" codes), a JSON object whose "code"
 * field holds the code. Text that is not such an object (an invoice QR code, for example) throws
 * here, so callers fall through to their other formats.
 */
class QrCodeData(content: String) {
    @JvmField
    val code: String = JSONObject(content).getString("code")
}
