package popup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * A store's SecuX redeem QR code: a JSON object whose "code" is the coupon ("C" + digits) or
 * voucher ("V" + digits) number, "payCode" the hex payment code written to the device and
 * "deviceId" the payment device's id (read by the backend). Text that is not such an object throws, and the scanner
 * then reports an unsupported code.
 */
public final class QrCodeData {
    public final String code;
    public final String hexCode;
    public final String deviceCode;
    private final JsonObject json;

    public QrCodeData(String qrCode) {
        json = JsonParser.parseString(qrCode).getAsJsonObject();
        code = json.get("code").getAsString();
        hexCode = json.has("payCode") ? json.get("payCode").getAsString() : "";
        // The code the device exchange goes by: "C" + digits takes the coupon's cipher path (BluetoothIvKeyTask).
        deviceCode = code;
    }

    /** The scanned object as the qr_code parameter of getSecuxBluetoothParams. */
    public JsonObject buildParams() {
        return json.deepCopy();
    }
}
