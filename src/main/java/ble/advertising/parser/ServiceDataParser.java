/*
 * Wraps any payload as ServiceData. It is registered for types 22, 32 and 33, and for type 22 sits
 * behind EddystoneParser.
 */
package ble.advertising.parser;

import com.neovisionaries.bluetooth.ble.advertising.ADStructure;
import com.neovisionaries.bluetooth.ble.advertising.ServiceData;

public final class ServiceDataParser implements StructureParser {


    @Override
    public ADStructure parse(int length, int type, byte[] bytes) {
        return new ServiceData(length, type, bytes);
    }
}
