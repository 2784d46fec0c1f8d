// Stand-in for com.secuxtech.secuxpaymentdevicendk.SecuXPaymentPeripheral (SecuX payment-device SDK, vendor,
// not served here): what the app reads of a payment device from its BLE manufacturer data.
// The stand-in reads the data as tag-length-value entries: tag 0x01 firmware version (one byte; 1 is the old
// protocol), tag 0x02 status (bit 0: activated), tag 0x03 the device's current code key. A pay code is valid when
// it carries that code key; an IV-key reply is valid when its first 4 bytes are the code key's first 4 bytes.
package com.secuxtech.secuxpaymentdevicendk;

import java.util.Arrays;

public class SecuXPaymentPeripheral {
    public boolean isOldVersion;
    private boolean activated;
    private byte[] codeKey = new byte[0];

    public SecuXPaymentPeripheral(byte[] manufacturerData) {
        int i = 0;
        while (manufacturerData != null && i + 1 < manufacturerData.length) {
            int tag = manufacturerData[i] & 0xFF;
            int len = manufacturerData[i + 1] & 0xFF;
            if (i + 2 + len > manufacturerData.length) break;
            byte[] value = Arrays.copyOfRange(manufacturerData, i + 2, i + 2 + len);
            if (tag == 0x01 && len > 0) isOldVersion = value[0] == 1;
            else if (tag == 0x02 && len > 0) activated = (value[0] & 0x01) != 0;
            else if (tag == 0x03) codeKey = value;
            i += 2 + len;
        }
    }

    public boolean isActivated() {
        return activated;
    }

    public boolean isValidCodeKey(byte[] payCode) {
        if (payCode == null || codeKey.length == 0 || payCode.length < codeKey.length) return false;
        for (int start = 0; start + codeKey.length <= payCode.length; start++) {
            if (Arrays.equals(Arrays.copyOfRange(payCode, start, start + codeKey.length), codeKey)) return true;
        }
        return false;
    }

    public boolean isValidPeripheralIvKey(byte[] response) {
        if (response == null || response.length <= 4 || codeKey.length < 4) return false;
        return Arrays.equals(Arrays.copyOfRange(response, 0, 4), Arrays.copyOfRange(codeKey, 0, 4));
    }
}
