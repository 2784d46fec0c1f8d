/*
 * Splits a UUID list payload into fixed-size entries, choosing the entry width from the structure
 * type, and returns null for any type it does not handle.
 */
package ble.advertising.parser;

import com.neovisionaries.bluetooth.ble.util.UUIDCreator;

import com.neovisionaries.bluetooth.ble.advertising.ADStructure;
import com.neovisionaries.bluetooth.ble.advertising.UUIDs;

import java.util.UUID;

public final class UuidParser implements StructureParser {


    @Override
    public ADStructure parse(int length, int type, byte[] bytes) {
        UUID[] uuids;
        int i;
        switch(type) {
            case 2:
            case 3:
            case 20:
                // A null payload still yields a UUIDs structure, holding a null array.
                uuids = null;
                if (bytes != null) {
                    // Two bytes per entry; integer division drops a trailing odd byte, so 5 bytes
                    // give two UUIDs, read at offsets 0 and 2.
                    uuids = new UUID[bytes.length / 2];

                    for(i = 0; i < uuids.length; ++i) {
                        uuids[i] = UUIDCreator.from16(bytes, i * 2);
                    }
                }

                return new UUIDs(length, type, bytes, uuids);
            case 6:
            case 7:
            case 21:
                uuids = null;
                if (bytes != null) {
                    // Sixteen bytes per entry, so 40 bytes give two UUIDs and leave 8 bytes
                    // unused.
                    uuids = new UUID[bytes.length / 16];

                    for(i = 0; i < uuids.length; ++i) {
                        uuids[i] = UUIDCreator.from128(bytes, i * 16, true);
                    }
                }

                return new UUIDs(length, type, bytes, uuids);
            case 4:
            case 5:
            case 31:
                uuids = null;
                if (bytes != null) {
                    // Four bytes per entry, read at offsets 0, 4, 8 and so on; leftover bytes
                    // short of four are skipped.
                    uuids = new UUID[bytes.length / 4];

                    for(i = 0; i < uuids.length; ++i) {
                        uuids[i] = UUIDCreator.from32(bytes, i * 4);
                    }
                }

                return new UUIDs(length, type, bytes, uuids);
            default:
                return null;
        }
    }

}
