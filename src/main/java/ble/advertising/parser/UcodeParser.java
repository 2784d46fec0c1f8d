/*
 * Delegates to Ucode.create with the payload and company ID; it is used inside both ucode chains
 * the registry registers.
 */
package ble.advertising.parser;

import com.neovisionaries.bluetooth.ble.advertising.ADManufacturerSpecific;
import com.neovisionaries.bluetooth.ble.advertising.Ucode;

public final class UcodeParser implements ManufacturerParser {

    @Override
    public ADManufacturerSpecific parse(int length, int type, int companyId, byte[] bytes) {
        return Ucode.create(length, type, bytes, companyId);
    }
}
