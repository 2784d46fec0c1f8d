/*
 * Delegates to IBeacon.create with the payload and company ID. A null result lets the enclosing
 * chain try its next parser.
 */
package ble.advertising.parser;

import com.neovisionaries.bluetooth.ble.advertising.ADManufacturerSpecific;
import com.neovisionaries.bluetooth.ble.advertising.IBeacon;

public final class IBeaconParser implements ManufacturerParser {


    @Override
    public ADManufacturerSpecific parse(int length, int type, int companyId, byte[] bytes) {
        return IBeacon.create(length, type, bytes, companyId);
    }

}
