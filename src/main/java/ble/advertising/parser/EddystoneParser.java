/*
 * Recognizes frames in service data by two fixed leading bytes and picks the frame class from the
 * upper four bits of the third byte.
 */
package ble.advertising.parser;

import com.neovisionaries.bluetooth.ble.advertising.ADStructure;
import com.neovisionaries.bluetooth.ble.advertising.EddystoneEID;
import com.neovisionaries.bluetooth.ble.advertising.EddystoneTLM;
import com.neovisionaries.bluetooth.ble.advertising.EddystoneUID;
import com.neovisionaries.bluetooth.ble.advertising.EddystoneURL;

public final class EddystoneParser implements StructureParser {

    @Override
    public ADStructure parse(int length, int type, byte[] bytes) {
        // A null payload, fewer than three bytes, or a mismatch in the first two bytes all return
        // null.
        if (bytes != null && bytes.length >= 3) {
            if ((bytes[0] & 255) == 170 && (bytes[1] & 255) == 254) {
                // The low four bits are masked off: a third byte of 19 gives 19 & 240 = 16, a URL
                // frame. Values above 48 return null.
                int frameType = bytes[2] & 240;
                switch(frameType) {
                    case 0:
                        return new EddystoneUID(length, type, bytes);
                    case 16:
                        return new EddystoneURL(length, type, bytes);
                    case 32:
                        return new EddystoneTLM(length, type, bytes);
                    case 48:
                        return new EddystoneEID(length, type, bytes);
                    default:
                        return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }


}
